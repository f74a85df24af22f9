/*
 * Block entity that copies items: each server tick it takes one item from input slot 0 and puts
 * multiplier copies (2, 4, 8 or 16) into output slot 1. Items whose max stack size is 1 go first
 * into nonStackableBuffer as separate single copies, and one of them moves into slot 1 on each
 * tick that slot is empty; this drain is checked before any new input. Automation reaches the
 * slots through three SidedInvWrapper handlers, with insertion only into slot 0 and extraction
 * only from slot 1. Slots, multiplier and buffer are saved to NBT and sent to clients through the
 * update tag and packet.
 */
package com.belroren.dupefurnace.tile;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class TileQuantumDuplicator extends TileEntity implements IInventory, ISidedInventory, ITickable {
    

    
	private final IItemHandler handlerTop = new SidedInvWrapper(this,
			EnumFacing.UP);
	private final IItemHandler handlerBottom = new SidedInvWrapper(this,
			EnumFacing.DOWN);
	/**
	 * Used for every facing other than UP and DOWN, including null, so all four horizontal sides
	 * behave alike.
	 */
	private final IItemHandler handlerSide = new SidedInvWrapper(this,
			EnumFacing.NORTH);
	
	@Override
	public int[] func_180463_a(EnumFacing side) {
        // Every face exposes both slots; direction is instead limited by the two insert and
        // extract checks below.
        return new int[]{0, 1};
    }

    @Override
    public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
        return index == 0;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
        return index == 1;
    }
	
	@Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
    {
        // Claims the item capability for every facing, including null, matching getCapability,
        // which always returns a handler.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
        {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
    {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
        {
        	if (facing == EnumFacing.DOWN) {
                return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(this.handlerBottom);
            } else if (facing == EnumFacing.UP) {
                return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(this.handlerTop);
            } else {
                return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(this.handlerSide);
            }
        }
        return super.getCapability(capability, facing);
    }

    public List<ItemStack> getNonStackableBuffer() {
        // Returns the live list rather than a copy, so callers who change it change the pending
        // output.
        return nonStackableBuffer;
    }

    private void addNonStackableCopiesToBuffer(ItemStack original, int amount) {
        // Adds amount separate one-item copies, for example 8 entries for multiplier 8; an amount
        // of 0 adds nothing.
        for (int i = 0; i < amount; i++) {
            ItemStack copy = original.func_77946_l();
            copy.func_190920_e(1);
            nonStackableBuffer.add(copy);
        }
    }

    private List<ItemStack> nonStackableBuffer = new ArrayList<>();

    @Override
    public void func_73660_a() {
        // Runs on the server only; clients learn the result through the update packet.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            ItemStack inputStack = inventory.get(0);
            ItemStack outputStack = inventory.get(1);
            
            // Draining the buffer takes priority: one pending copy per tick, and no new input is
            // taken on that tick.
            if (outputStack.func_190926_b() && !nonStackableBuffer.isEmpty()) {
                inventory.set(1, nonStackableBuffer.remove(0));
                func_70296_d();
                return;
            }
            
            if (inputStack.func_190926_b()) {
                return;
            }
            // A one-item copy of the input serves as the template for every result, so the input's
            // own count is never copied.
            ItemStack inputCopy = inputStack.func_77946_l();
            inputCopy.func_190920_e(1);
            
            int produce = multiplier;
            if (isNonStackable(inputCopy)) {
                // Example: with 50 entries buffered and multiplier 16, 66 exceeds 64, so the input
                // waits untouched until the buffer drains.
                if (!canFitNonStackableResult(produce)) {
                    return;
                }
                addNonStackableCopiesToBuffer(inputCopy, produce);
                // One input item pays for all the buffered copies, which reach slot 1 on later
                // ticks.
                inputStack.func_190918_g(1);
                if (inputStack.func_190916_E() <= 0) {
                    inventory.set(0, ItemStack.field_190927_a);
                }
                func_70296_d();
                return;
            }
            if (outputStack.func_190926_b()) {
                ItemStack newStack = inputCopy.func_77946_l();
                // Example: multiplier 4 and an empty output give a new stack of 4 for one input
                // item.
                newStack.func_190920_e(produce);
                inventory.set(1, newStack);
                inputStack.func_190918_g(1);
                func_70296_d();
                return;
            }
            // Results merge only into an output with the same item and NBT tags; a different item
            // blocks the machine until slot 1 is emptied.
            if (ItemStack.func_179545_c(outputStack, inputCopy) && ItemStack.func_77970_a(outputStack, inputCopy)) {
                int max = Math.min(64, outputStack.func_77976_d());
                int spaceLeft = max - outputStack.func_190916_E();
                // Example: 56 of a 64-stack item leaves 8 free, so multiplier 8 fits, while
                // multiplier 16 waits and consumes nothing.
                if (spaceLeft >= produce) {
                    outputStack.func_190917_f(produce);
                    inputStack.func_190918_g(1);
                    func_70296_d();
                }
            }
        }
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full saved state, so clients receive slots, multiplier and buffer.
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 1, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Applies the server's tag through the normal NBT reader, which also validates the
        // multiplier.
        func_145839_a(pkt.func_148857_g());
    }

    public void cycleMultiplier() {
        // Cycles 2, 4, 8, 16 and back to 2; any other stored value also resets to 2.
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
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // Notifies with the same old and new state and flags 3, which prompts the update
            // packet so clients see the new multiplier.
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    private int multiplier = 2;
    
    public int getMultiplier() {
        return this.multiplier;
    }

    public void setMultiplier( int multiplier ) {
        // Values other than 2, 4, 8 or 16 are ignored silently and the current multiplier is kept;
        // unlike cycleMultiplier, no block update is sent.
        switch(multiplier) {
            case 2:
            case 4:
            case 8:
            case 16:
                this.multiplier = multiplier;
                func_70296_d();
                break;
            default:
                // invalid multiplier
        }
    }
    
    /**
     * Slot 0 holds the input and slot 1 the output; empty slots hold the empty stack, never null.
     */
    private NonNullList<ItemStack> inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

    @Override
    public int func_70302_i_() {
        return inventory.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : inventory) {
            if (!stack.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return inventory.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = inventory.get(index);
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        // Asking for at least the whole stack hands back the stored stack itself and empties the
        // slot.
        if (stack.func_190916_E() <= count) {
            inventory.set(index, ItemStack.field_190927_a);
            func_70296_d();
            return stack;
        }
        ItemStack splitStack = stack.func_77979_a(count);
        if (stack.func_190916_E() <= 0) {
            inventory.set(index, ItemStack.field_190927_a);
        }
        func_70296_d();
        return splitStack;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = inventory.get(index);
        // The slot is emptied even when it was already empty, and the previous stack is returned
        // either way.
        inventory.set(index, ItemStack.field_190927_a);
        func_70296_d();
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        inventory.set(index, stack);
        func_70296_d();
    }

    @Override
    public String func_70005_c_() { return "container.quantum_duplicator"; }

    @Override
    public boolean func_145818_k_() { return false; }

    @Override
    public int func_70297_j_() { return 64; }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this instance is still the tile at its position and the player is
        // within squared distance 64, that is 8 blocks, of the block's centre.
        return field_145850_b.func_175625_s(field_174879_c) == this &&
               player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5) <= 64.0;
    }

    @Override
    public void func_174889_b(EntityPlayer player) { }
    @Override
    public void func_174886_c(EntityPlayer player) { }

    private boolean isNonStackable(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77976_d() == 1;
    }

    private boolean canFitNonStackableResult(int amount) {
        // The limit of 64 counts copies already waiting plus the new ones.
        return nonStackableBuffer.size() + amount <= 64;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Only the input slot accepts items; slot 1 is filled solely by the tick.
        if (index != 0) return false;
        if (stack.func_190926_b()) return false;
        if (stack.func_77976_d() == 1) {
            // Accepted while fewer than 64 copies wait, even though the tick also needs room for
            // the multiplier's worth of copies.
            return nonStackableBuffer.size() < 64;
        } else {
            ItemStack outputStack = inventory.get(1);
            if (outputStack.func_190926_b()) {
                return true;
            } else if (ItemStack.func_179545_c(outputStack, stack) && ItemStack.func_77970_a(outputStack, stack)) {
                int max = Math.min(64, outputStack.func_77976_d());
                int spaceLeft = max - outputStack.func_190916_E();
                // Uses the same space rule as the tick, so a stackable input is accepted only when
                // one cycle's output would fit.
                return spaceLeft >= multiplier;
            }
            return false;
        }
    }

    @Override
    public int func_174887_a_(int id) { return 0; }

    @Override
    public void func_174885_b(int id, int value) { }

    @Override
    public int func_174890_g() { return 0; }

    @Override
    public void func_174888_l() {
        // Empties both slots but leaves nonStackableBuffer, so pending copies still drain
        // afterward.
        for (int i = 0; i < inventory.size(); i++) inventory.set(i, ItemStack.field_190927_a);
        func_70296_d();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // Empty slots are skipped, so a missing "Slot<i>" key means that slot is empty when read
        // back.
        for (int i = 0; i < inventory.size(); i++) {
            if (!inventory.get(i).func_190926_b()) {
                NBTTagCompound tag = new NBTTagCompound();
                inventory.get(i).func_77955_b(tag);
                compound.func_74782_a("Slot" + i, tag);
            }
        }
        compound.func_74768_a("Multiplier", multiplier);
        NBTTagCompound bufferTag = new NBTTagCompound();
        // Each buffer entry is stored under its list index; canFitNonStackableResult keeps the
        // indices within 0 to 63.
        for (int i = 0; i < nonStackableBuffer.size(); i++) {
            ItemStack stack = nonStackableBuffer.get(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound itemTag = new NBTTagCompound();
                stack.func_77955_b(itemTag);
                bufferTag.func_74782_a("BufferSlot" + i, itemTag);
            }
        }
        compound.func_74782_a("NonStackableBuffer", bufferTag);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        multiplier = compound.func_74762_e("Multiplier");
		// A missing "Multiplier" key reads as 0 and falls back to 2, as does any other invalid
		// value.
		if (multiplier != 2 && multiplier != 4 && multiplier != 8 && multiplier != 16) {
            multiplier = 2;
        }

        // Rebuilding the list from scratch makes any slot absent from the tag come back empty
        // instead of keeping old contents.
        inventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
        for (int i = 0; i < inventory.size(); i++) {
            if (compound.func_74764_b("Slot" + i)) {
                inventory.set(i, new ItemStack(compound.func_74775_l("Slot" + i)));
            }
        }
        nonStackableBuffer = new ArrayList<>();
        if (compound.func_74764_b("NonStackableBuffer")) {
            NBTTagCompound bufferTag = compound.func_74775_l("NonStackableBuffer");
            // Scans indices 0 to 63, the range the buffer limit allows, and keeps the saved order
            // while skipping gaps.
            for (int i = 0; i < 64; i++) {
                if (bufferTag.func_74764_b("BufferSlot" + i)) {
                    nonStackableBuffer.add(new ItemStack(bufferTag.func_74775_l("BufferSlot" + i)));
                }
            }
        }
    }
}
