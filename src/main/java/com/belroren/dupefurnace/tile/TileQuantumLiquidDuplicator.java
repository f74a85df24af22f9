/*
 * A block entity with two item slots and two fluid tanks that turns fluid from a 16000 mB input
 * tank into a multiplied amount in a 64000 mB output tank. On each tick, when field_145850_b is
 * non-null and field_72995_K is false, it first moves one container from slot 0 to slot 1. In
 * container-input mode the container is drained into the input tank; otherwise it is filled from
 * the output tank. It then converts up to 1000 mB of input fluid into that amount times the
 * multiplier. Outside fluid handlers see one combined handler that fills only the input tank and
 * drains only the output tank. Multiplier, mode, slots and tanks are written to one NBT tag, which
 * is also what update packets carry to clients.
 */
package com.belroren.dupefurnace.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TileQuantumLiquidDuplicator extends TileEntity implements IInventory, ISidedInventory, ITickable {
    
    /**
     * Slot 0 holds the container being processed and slot 1 receives the result; the container
     * routines and the NBT keys "Slot0"/"Slot1" rely on there being exactly two slots.
     */
    private NonNullList<ItemStack> inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a); // 0=input, 1=output
    /**
     * setMultiplier and the NBT load only keep 2, 4, 8 or 16, so the conversion step multiplies by
     * one of these unless func_174885_b sets it.
     */
    private int multiplier = 2; // 2, 4, 8, or 16
    /**
     * Chooses which container routine runs each tick; in fill mode nothing can pour fluid into the
     * input tank through the slots.
     */
    private boolean containerInputMode = true; // true = container input mode, false = fill mode
    /**
     * At multiplier 16 one 1000 mB step yields 16000 mB, so the 64000 mB output tank holds four
     * such steps before conversion stalls.
     */
    private final FluidTank inputTank = new FluidTank(16000); // 16 BUCKETS
    private final FluidTank outputTank = new FluidTank(64000); // 64 BUCKETS
    
    /**
     * Typed as IFluidHandler so the combined capability handler can route fill calls to one tank
     * and drain calls to the other.
     */
    private final IFluidHandler inputHandler = this.inputTank;
    private final IFluidHandler outputHandler = this.outputTank;

    /**
     * Every face reports both slots through func_180463_a, so the three wrappers expose the same
     * slots and the facing only picks which instance is returned.
     */
    private final IItemHandler handlerTop = new SidedInvWrapper(this, EnumFacing.UP);
    private final IItemHandler handlerBottom = new SidedInvWrapper(this, EnumFacing.DOWN);
    private final IItemHandler handlerSide = new SidedInvWrapper(this, EnumFacing.NORTH); // Arbitrary side
    
    /**
     * Pushes a block update for this position with the unchanged state, skipped when
     * field_145850_b is null or field_72995_K is true; called after any tank or slot change made
     * by the tick.
     */
    private void syncToClient() {
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            net.minecraft.block.state.IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }
    
    public FluidTank getInputTank() {
        return inputTank;
    }
    
    public FluidTank getOutputTank() {
        return outputTank;
    }
    
    public boolean isContainerInputMode() {
        return containerInputMode;
    }
    
    /**
     * Unlike cycleContainerMode, this does not push a block update itself.
     */
    public void setContainerInputMode(boolean containerInputMode) {
        this.containerInputMode = containerInputMode;
        func_70296_d();
    }
    
    /**
     * Pushes the update inline with the same guard and call as syncToClient.
     */
    public void cycleContainerMode() {
        this.containerInputMode = !this.containerInputMode;
        func_70296_d();
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            net.minecraft.block.state.IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }
    
    public int getMultiplier() {
        return multiplier;
    }
    
    /**
     * Any other value is ignored without error, leaving the current multiplier in place.
     */
    public void setMultiplier(int multiplier) {
        if (multiplier == 2 || multiplier == 4 || multiplier == 8 || multiplier == 16) {
            this.multiplier = multiplier;
            func_70296_d();
        }
    }
    
    /**
     * Cycles 2 → 4 → 8 → 16 → 2; any value not in the first three cases also falls back to 2.
     */
    public void cycleMultiplier() {
        if (multiplier == 2) {
            multiplier = 4;
        } else if (multiplier == 4) {
            multiplier = 8;
        } else if (multiplier == 8) {
            multiplier = 16;
        } else {
            multiplier = 2;
        }
        func_70296_d();
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            net.minecraft.block.state.IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }
    
    /**
     * Tries to drain fluid from the input slot container and add it to the input tank.
     */
    private void tryDrainContainer() {
        // The tank fill and slot changes happen only after every check passes, so a failed check
        // leaves the tank and both slots untouched.
        ItemStack containerInput = inventory.get(0);
        ItemStack containerOutput = inventory.get(1);

        if (containerInput.func_190926_b()) return;
        
        // A one-item copy is queried so a stack of several containers is handled one at a time,
        // and the real stack is unchanged if a later check fails.
        ItemStack singleContainer = containerInput.func_77946_l();
        singleContainer.func_190920_e(1);

        IFluidHandlerItem fluidHandlerItem = FluidUtil.getFluidHandler(singleContainer);
        if (fluidHandlerItem == null) return;
        
        // A simulated drain of everything tells how much fluid and which fluid the container
        // holds.
        FluidStack contained = fluidHandlerItem.drain(Integer.MAX_VALUE, false);
        if (contained == null || contained.amount <= 0) return;
        if (inputTank.getFluid() != null && !inputTank.getFluid().isFluidEqual(contained)) return;
        // The whole content must fit: with 15500 mB stored, a 1000 mB container gives 16500 >
        // 16000, so nothing moves until conversion frees space.
        if (inputTank.getFluidAmount() + contained.amount > inputTank.getCapacity()) return;
        
        // Drain the single-container copy to get the empty container
        fluidHandlerItem.drain(contained.amount, true);
        // After the real drain on the copy, the handler's container is the emptied item that will
        // go to slot 1.
        ItemStack emptyContainer = fluidHandlerItem.getContainer();
        
        // Check that the output slot can take the empty container
        if (!containerOutput.func_190926_b()) {
            // Both ItemStack comparisons between the occupied output stack and the emptied
            // container must pass before they can be merged.
            if (!ItemStack.func_179545_c(containerOutput, emptyContainer)
                    || !ItemStack.func_77970_a(containerOutput, emptyContainer)) {
                return;
            }
            // The limit is the smaller of 64 and func_77976_d of the output stack, so with a limit
            // of 16, an output of 16 plus 1 more fails.
            int max = Math.min(64, containerOutput.func_77976_d());
            if (containerOutput.func_190916_E() + emptyContainer.func_190916_E() > max) {
                return;
            }
        }
        
        // If the checks pass, fill the tank and swap the container
        inputTank.fill(contained.copy(), true);
        // One container leaves slot 0; when the count reaches zero the slot is reset to the shared
        // empty stack.
        containerInput.func_190918_g(1);
        if (containerInput.func_190916_E() <= 0) {
            inventory.set(0, ItemStack.field_190927_a);
        }
        
        // An empty output slot gets a fresh copy of the result; otherwise the existing stack grows
        // by the result's count.
        if (containerOutput.func_190926_b()) {
            inventory.set(1, emptyContainer.func_77946_l());
        } else {
            containerOutput.func_190917_f(emptyContainer.func_190916_E());
        }
        
        func_70296_d();
        syncToClient();
    }
    
    /**
     * Tries to fill the container in the input slot with fluid from the output tank.
     */
    private void tryFillContainer() {
        // Mirrors tryDrainContainer, but takes fluid from the output tank, and it also changes
        // nothing until every check passes.
        ItemStack containerInput = inventory.get(0);
        ItemStack containerOutput = inventory.get(1);

        if (containerInput.func_190926_b()) return;
        
        // Fill mode needs converted fluid; an empty output tank ends the step before any container
        // is examined.
        if (outputTank.getFluid() == null || outputTank.getFluidAmount() <= 0) return;
        
        ItemStack singleContainer = containerInput.func_77946_l();
        singleContainer.func_190920_e(1);

        IFluidHandlerItem fluidHandlerItem = FluidUtil.getFluidHandler(singleContainer);
        if (fluidHandlerItem == null) return;
        
        FluidStack available = outputTank.getFluid().copy();
        // Offering the whole output content in a simulated fill shows how much this container will
        // take, for example 1000 mB for a bucket.
        int fillAmount = fluidHandlerItem.fill(available, false);
        if (fillAmount <= 0) return; // Container cannot hold any of the *current* output tank fluid
        if (outputTank.getFluidAmount() < fillAmount) return; // Not enough fluid in tank
        
        // A simulated drain of that amount confirms the tank can supply it, and a copy of what it
        // returns is what the container is filled with.
        FluidStack drained = outputTank.drain(fillAmount, false);
        if (drained == null || drained.amount <= 0) return;
        
        // Fill the single-container copy
        int actuallyFilled = fluidHandlerItem.fill(drained.copy(), true);
        if (actuallyFilled <= 0) return;
        
        // Check that the output slot can take the filled container
        ItemStack filledContainer = fluidHandlerItem.getContainer();
        // If the output slot cannot take the filled container, returning here discards the filled
        // copy, and neither the tank nor the slots have changed.
        if (!containerOutput.func_190926_b()) {
            if (!ItemStack.func_179545_c(containerOutput, filledContainer)
                    || !ItemStack.func_77970_a(containerOutput, filledContainer)) {
                return;
            }
            int max = Math.min(64, containerOutput.func_77976_d());
            if (containerOutput.func_190916_E() + filledContainer.func_190916_E() > max) {
                return;
            }
        }
        
        // If the checks pass, drain the tank and swap the container
        outputTank.drain(actuallyFilled, true);
        containerInput.func_190918_g(1);
        if (containerInput.func_190916_E() <= 0) {
            inventory.set(0, ItemStack.field_190927_a);
        }
        
        if (containerOutput.func_190926_b()) {
            inventory.set(1, filledContainer.func_77946_l());
        } else {
            containerOutput.func_190917_f(filledContainer.func_190916_E());
        }
        
        func_70296_d();
        syncToClient();
    }
    
    /**
     * Runs the container step before conversion, so fluid poured in on this tick can be converted
     * in the same tick.
     */
    @Override
    public void func_73660_a() {
        if (field_145850_b == null || field_145850_b.field_72995_K) return;

        // Handle Container Logic
        if (containerInputMode) {
            tryDrainContainer();
        } else {
            tryFillContainer();
        }
        
        // If input tank is empty, do nothing.
        FluidStack inputFluid = inputTank.getFluid();
        if (inputFluid == null || inputFluid.amount <= 0) {
            return;
        }
        
        // Consume up to 1000 mB from the input tank.
        int processAmount = Math.min(1000, inputFluid.amount);
        int resultAmount = processAmount * multiplier;
        
        // An empty output tank starts with the input fluid, a matching fluid is added to, and a
        // different fluid leaves both tanks unchanged until the output is drained.
        FluidStack outputFluid = outputTank.getFluid();
        
        // Check if the output tank has the same fluid type.
        if (outputFluid == null) {
            // If the output tank is empty, create a new output.
            if (resultAmount > outputTank.getCapacity()) return;
                
            // Copying keeps the input fluid's identity, and only the amount is replaced.
            FluidStack result = inputFluid.copy();
            result.amount = resultAmount;
                
            // setFluid skips fill, so the capacity check above is what keeps this within 64000 mB.
            outputTank.setFluid(result);
            
            // The input is drained only after the output holds the full result, so conversion is
            // all or nothing.
            inputTank.drain(processAmount, true);
            func_70296_d();
            syncToClient();
            
        } else if (outputFluid.isFluidEqual(inputFluid)) {
            // If the output tank already has the same fluid type, check capacity.
            int space = outputTank.getCapacity() - outputFluid.amount;
            // For example, 50000 mB stored leaves 14000 mB of space, which is less than the 16000
            // mB from a 1000 mB step at multiplier 16, so the tick does nothing.
            if (space < resultAmount) return;
                
            // The new stack takes its fluid type from inputFluid, which already matched
            // outputFluid above.
            outputTank.fill(new FluidStack(inputFluid, resultAmount), true);
            
            inputTank.drain(processAmount, true);
            func_70296_d();
            syncToClient();
            
        }
    }

    /**
     * Every face exposes both slots; the two checks that follow admit only index 0 and only index
     * 1 respectively.
     */
    @Override public int[] func_180463_a(EnumFacing side) { return new int[]{0, 1}; }
    @Override public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) { return index == 0; }
    @Override public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return index == 1; }

    /**
     * Both capabilities are reported for every facing, including null, matching getCapability,
     * which never falls through to the parent for them.
     */
    @Override
    public boolean hasCapability(net.minecraftforge.common.capabilities.Capability<?> capability, EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return true; // Input and output tanks
        }
        if (capability == net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            // A new combined handler is built on each call; external fills reach only the input
            // tank and drains only the output tank, so unconverted fluid cannot be pulled out.
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(new IFluidHandler() {
                @Override
                public IFluidTankProperties[] getTankProperties() {
                    // Each FluidTank reports a single property entry, so the combined list is
                    // input first, then output.
                    return new IFluidTankProperties[]{
                        inputHandler.getTankProperties()[0],
                        outputHandler.getTankProperties()[0]
                    };
                }
                @Override
                public int fill(FluidStack resource, boolean doFill) {
                    return inputHandler.fill(resource, doFill);
                }
                @Override
                public FluidStack drain(FluidStack resource, boolean doDrain) {
                    return outputHandler.drain(resource, doDrain);
                }
                @Override
                public FluidStack drain(int maxDrain, boolean doDrain) {
                    return outputHandler.drain(maxDrain, doDrain);
                }
            });
        }
        // DOWN and UP get their own wrappers; every other facing, including null, gets the side
        // wrapper.
        if (capability == net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            if (facing == EnumFacing.DOWN) {
                return net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handlerBottom);
            }
            if (facing == EnumFacing.UP) {
                return net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handlerTop);
            }
            return net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handlerSide);
        }
        return super.getCapability(capability, facing);
    }

    /**
     * The update tag is the full save tag, so clients receive slots, tanks, mode and multiplier.
     */
    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }
    
    @Override
    public net.minecraft.network.play.server.SPacketUpdateTileEntity func_189518_D_() {
        return new net.minecraft.network.play.server.SPacketUpdateTileEntity(field_174879_c, 1, func_189517_E_());
    }
    
    /**
     * The client loads the packet tag through func_145839_a, which rebuilds the slot list and
     * reads both tanks.
     */
    @Override
    public void onDataPacket(net.minecraft.network.NetworkManager net, net.minecraft.network.play.server.SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
    }
    
    @Override
    public int func_70302_i_() { return inventory.size(); }
    
    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public ItemStack func_70301_a(int index) { return inventory.get(index); }
    
    /**
     * When count covers the whole stack, the stored stack itself is returned and the slot cleared;
     * otherwise a split part is returned.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = inventory.get(index);
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190916_E() <= count) {
            inventory.set(index, ItemStack.field_190927_a);
            func_70296_d();
            return stack;
        }
        ItemStack result = stack.func_77979_a(count);
        if (stack.func_190916_E() <= 0) {
            inventory.set(index, ItemStack.field_190927_a);
        }
        func_70296_d();
        return result;
    }
    
    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = inventory.get(index);
        inventory.set(index, ItemStack.field_190927_a);
        func_70296_d();
        return stack;
    }
    
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        inventory.set(index, stack);
        func_70296_d();
    }
    
    @Override public String func_70005_c_() { return "container.quantum_liquid_duplicator"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return 64; }
    /**
     * Requires this object to still be at field_174879_c and player.func_70092_e to the block
     * centre to be at most 64.0.
     */
    @Override public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b.func_175625_s(field_174879_c) == this && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }
    @Override public void func_174889_b(EntityPlayer player) {}
    @Override public void func_174886_c(EntityPlayer player) {}
    @Override public boolean func_94041_b(int index, ItemStack stack) { return index == 0; }
    
    /**
     * Field id 0 is the multiplier, the only field, as func_174890_g reports 1.
     */
    @Override
    public int func_174887_a_(int id) {
        if (id == 0) return multiplier;
        return 0;
    }
    
    /**
     * Writes the multiplier directly, without the 2/4/8/16 filter that setMultiplier applies.
     */
    @Override
    public void func_174885_b(int id, int value) {
        if (id == 0) multiplier = value;
    }
    
    @Override public int func_174890_g() { return 1; }
    /**
     * Clears only the item slots; both tanks keep their fluid.
     */
    @Override public void func_174888_l() { 
        for (int i = 0; i < inventory.size(); i++) {
            inventory.set(i, ItemStack.field_190927_a);
        }
        func_70296_d();
    }
    
    /**
     * Empty slots write no key, so reading back leaves them empty; each tank is stored as a nested
     * compound.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("Multiplier", multiplier);
        compound.func_74757_a("ContainerInputMode", containerInputMode);
        for (int i = 0; i < inventory.size(); i++) {
            if (!inventory.get(i).func_190926_b()) {
                NBTTagCompound itemTag = new NBTTagCompound();
                inventory.get(i).func_77955_b(itemTag);
                compound.func_74782_a("Slot" + i, itemTag);
            }
        }
        compound.func_74782_a("InputTank", inputTank.writeToNBT(new NBTTagCompound()));
        compound.func_74782_a("OutputTank", outputTank.writeToNBT(new NBTTagCompound()));
        return compound;
    }
    
    /**
     * A stored multiplier outside 2, 4, 8 and 16, such as 0 or 3, is reset to 2.
     */
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        multiplier = compound.func_74762_e("Multiplier");
        if (multiplier != 2 && multiplier != 4 && multiplier != 8 && multiplier != 16) {
            multiplier = 2;
        }
        containerInputMode = compound.func_74767_n("ContainerInputMode");
        // When a tank key is missing, that tank keeps whatever it held before.
        if (compound.func_74764_b("InputTank")) {
            inputTank.readFromNBT(compound.func_74775_l("InputTank"));
        }
        if (compound.func_74764_b("OutputTank")) {
            outputTank.readFromNBT(compound.func_74775_l("OutputTank"));
        }
        // The list is rebuilt before reading, so any slot without a "Slot" key ends up empty.
        inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
        for (int i = 0; i < inventory.size(); i++) {
            if (compound.func_74764_b("Slot" + i)) {
                inventory.set(i, new ItemStack(compound.func_74775_l("Slot" + i)));
            }
        }
    }
}
