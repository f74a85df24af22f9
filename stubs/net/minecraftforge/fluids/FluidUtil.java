// Stand-in for Forge 1.12.2's FluidUtil: the fluid handler of a bucket, which holds exactly 1000 mB.
package net.minecraftforge.fluids;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidUtil {
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (item != Items.field_151133_ar && item != Items.field_151131_as && item != Items.field_151129_at) return null;
        return new IFluidHandlerItem() {
            // Wraps the given stack itself, where Forge wraps a copy holding one item.
            private ItemStack container = stack;

            private FluidStack contents() {
                Item held = container.func_77973_b();
                return held == Items.field_151131_as ? new FluidStack(FluidRegistry.WATER, 1000)
                        : held == Items.field_151129_at ? new FluidStack(FluidRegistry.LAVA, 1000) : null;
            }

            @Override public ItemStack getContainer() { return container; }

            @Override
            public IFluidTankProperties[] getTankProperties() {
                FluidTank tank = new FluidTank(1000);
                tank.setFluid(contents());
                return tank.getTankProperties();
            }

            @Override
            public int fill(FluidStack resource, boolean doFill) {
                // Ignores the stack's count, where Forge's bucket wrapper fills only a stack of
                // exactly one bucket.
                if (contents() != null || resource == null || resource.amount < 1000) return 0;
                Item filled = resource.getFluid() == FluidRegistry.WATER ? Items.field_151131_as
                        : resource.getFluid() == FluidRegistry.LAVA ? Items.field_151129_at : null;
                if (filled == null) return 0;
                if (doFill) container = new ItemStack(filled);
                return 1000;
            }

            @Override
            public FluidStack drain(FluidStack resource, boolean doDrain) {
                return resource != null && resource.isFluidEqual(contents()) ? drain(resource.amount, doDrain) : null;
            }

            @Override
            public FluidStack drain(int maxDrain, boolean doDrain) {
                FluidStack contents = contents();
                // Ignores the stack's count, where Forge's bucket wrapper drains only a stack of
                // exactly one bucket.
                if (contents == null || maxDrain < 1000) return null;
                if (doDrain) container = new ItemStack(Items.field_151133_ar);
                return contents;
            }
        };
    }
}
