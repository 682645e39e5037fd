/*
 * Runs a fuel-less fermenting process on a six-slot item handler: slots 0 to 2 are inputs, 3 holds
 * yeast, 4 bottles and 5 the output. Each tick matches a fermenting recipe against a snapshot of
 * the slots, counted only if its result fits the output, and advances progress by one while that
 * holds. When progress reaches the recipe's crafting time, the result is placed, one item leaves
 * each non-empty input, yeast and bottle are taken as the recipe asks, and progress restarts.
 * progress and maxProgress reach the menu through the data object. The handler is offered as a
 * Forge item capability between onLoad and invalidateCaps.
 */
package net.soldanor.csfoundation.Blocks.BlockEntities;

import java.util.Optional;

import net.soldanor.csfoundation.Client.Menus.FermenterMenu;
import net.soldanor.csfoundation.Registry.LibBlockEntities;
import net.soldanor.csfoundation.Registry.LibRecipeTypes;
import net.soldanor.csfoundation.Registry.Recipes.FermenterRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FermenterBlockEntity extends BlockEntity implements MenuProvider {
    private static final int YEAST_SLOT = 3;
    private static final int BOTTLE_SLOT = 4;
    private static final int OUTPUT_SLOT = 5;

    /**
     * Indexes 0 and 1 expose progress and maxProgress to FermenterMenu; any other index reads 0
     * and ignores writes.
     */
    protected final ContainerData data;

    /**
     * Slots 0 to 2 are inputs, as consumeInputItems assumes, followed by the three slots named
     * above.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(6);

    private int progress = 0;
    /**
     * Replaced on each matching tick by the recipe's crafting time and never saved, so it is 72
     * after a load until a recipe matches.
     */
    private int maxProgress = 72;

    /**
     * Empty until onLoad, so capability requests made before then get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public FermenterBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(LibBlockEntities.FERMENTER_BE.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> FermenterBlockEntity.this.progress;
                    case 1 -> FermenterBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0:
                        FermenterBlockEntity.this.progress = value;
                        break;
                    case 1:
                        FermenterBlockEntity.this.maxProgress = value;
                        break;
                }
            }

            public int m_6499_() {
                // Must equal the number of indexes served above.
                return 2;
            }
        };
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.csfoundation.fermenter");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerID, Inventory inventory, Player player) {
        return new FermenterMenu(containerID, inventory, this, this.data);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        // Every side receives the same six-slot handler, so outside access is not held to the
        // rules in FermenterSlots.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void drops() {
        // All six slots, output, yeast and bottles included, are copied into a temporary container
        // and dropped at f_58857_ and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Only the inventory and progress are written, under the same keys m_142466_ reads back.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        pTag.m_128405_("fermenter.progress", progress);
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        progress = pTag.m_128451_("fermenter.progress");
    }

    /**
     * There is no fuel gate: each tick with a usable match adds one progress. A recipe with time
     * 100 crafts on the 100th matching tick in a row, and a single tick without a match, such as a
     * full output, sends progress back to 0.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        Optional<FermenterRecipe> match = hasRecipe();

        if (match.isPresent()) {
            FermenterRecipe recipe = match.get();
            // Read every tick so the current recipe decides when crafting finishes.
            maxProgress = recipe.getCraftingTime();

            increaseCraftingProgress();
            m_155232_(pLevel, pPos, pState);

            if (hasProgressFinished()) {
                // craftItem places the result and takes the inputs before consumeFuel takes from
                // slots 3 and 4, which consumeInputItems never touches.
                craftItem(recipe);
                consumeFuel(recipe);
                resetProgress();
            }
        } else {
            resetProgress();
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private Optional<FermenterRecipe> hasRecipe() {
        Level level = this.f_58857_;
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Optional<FermenterRecipe> match = level.m_7465_()
                .m_44015_(LibRecipeTypes.FERMENTING.get(), inventory, level);

        // A match whose result cannot join the output stack counts as no match.
        return match.isPresent() && canInsertItemIntoOutputSlot(inventory, match.get().m_8043_(level.m_9598_())) ? match : Optional.empty();
    }

    private boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack result) {
        ItemStack outputStack = inventory.m_8020_(OUTPUT_SLOT);
        // With an output whose m_41741_ is 16 and m_41613_ is 15, a result of 1 fits and a result
        // of 2 does not; an output passing m_41619_ takes anything.
        return outputStack.m_41619_() || (outputStack.m_41720_() == result.m_41720_() && outputStack.m_41613_() + result.m_41613_() <= outputStack.m_41741_());
    }

    private void craftItem(FermenterRecipe recipe) {
        Level level = this.f_58857_;
        ItemStack result = recipe.m_8043_(level.m_9598_()).m_41777_();
        ItemStack outputStack = itemHandler.getStackInSlot(OUTPUT_SLOT);

        // Mirrors canInsertItemIntoOutputSlot, which hasRecipe passed earlier in the same tick, so
        // one of these branches applies.
        if (outputStack.m_41619_()) {
            itemHandler.setStackInSlot(OUTPUT_SLOT, result);
        } else if (outputStack.m_41720_() == result.m_41720_() && outputStack.m_41613_() + result.m_41613_() <= outputStack.m_41741_()) {
            outputStack.m_41769_(result.m_41613_());
        }

        consumeInputItems();
        m_6596_();
    }

    private void consumeInputItems() {
        // Covers only slots 0 to 2, and one item leaves each of those that is not empty.
        for (int i = 0; i < 3; i++) {
            ItemStack slotStack = itemHandler.getStackInSlot(i);
            if (!slotStack.m_41619_()) {
                slotStack.m_41774_(1);
            }
        }
    }

    private boolean hasProgressFinished() {
        return progress >= maxProgress;
    }

    private void increaseCraftingProgress(){
        progress++;
    }

    private void consumeFuel(FermenterRecipe recipe) {
        // Yeast and bottle are each taken only when the recipe asks for them, and an empty slot is
        // skipped without error.
        if (recipe.needsYeast()) {
            ItemStack yeastStack = itemHandler.getStackInSlot(YEAST_SLOT);
            if (!yeastStack.m_41619_()) {
                consumeItem(yeastStack, YEAST_SLOT);
            }
        }
        if (recipe.needsBottle()) {
            ItemStack bottleStack = itemHandler.getStackInSlot(BOTTLE_SLOT);
            if (!bottleStack.m_41619_()) {
                consumeItem(bottleStack, BOTTLE_SLOT);
            }
        }
    }

    private void consumeItem(ItemStack stack, int slot) {
        stack.m_41774_(1);
        m_6596_();
    }
}
