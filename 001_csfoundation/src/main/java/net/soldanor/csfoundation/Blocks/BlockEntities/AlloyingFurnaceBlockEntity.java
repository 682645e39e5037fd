/*
 * Runs a two-input, fuel-burning alloying process on a four-slot item handler: slots 0 and 1 are
 * inputs, 2 is fuel and 3 is output. Each tick first burns down fuelTime, then matches an alloying
 * recipe against a snapshot of the slots, lights new fuel when needed, advances progress and
 * crafts once progress reaches the recipe's time. A match counts only if its result fits the
 * output. progress, maxProgress, fuelTime and maxFuelTime reach the open menu through the data
 * object, and all but maxProgress are saved to NBT. The item handler is offered as a Forge item
 * capability from onLoad until invalidateCaps.
 */
package net.soldanor.csfoundation.Blocks.BlockEntities;

import java.util.Optional;

import net.soldanor.csfoundation.Blocks.AlloyingFurnaceBlock;
import net.soldanor.csfoundation.Client.Menus.AlloyingFurnaceMenu;
import net.soldanor.csfoundation.Registry.LibBlockEntities;
import net.soldanor.csfoundation.Registry.LibRecipeTypes;
import net.soldanor.csfoundation.Registry.Recipes.AlloyingFurnaceRecipe;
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
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AlloyingFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    private static final int INPUT_SLOT_1 = 0;
    private static final int INPUT_SLOT_2 = 1;
    private static final int FUEL_SLOT = 2;
    private static final int OUTPUT_SLOT = 3;

    /**
     * Live view over the four counters: indexes 0 to 3 map to progress, maxProgress, fuelTime and
     * maxFuelTime in that order, and because the menu receives this same object, writes through it
     * change the entity's own fields.
     */
    protected final ContainerData data;

    /**
     * Sole storage for all four slots; drops, saving, recipe lookup and the capability all work on
     * this handler.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4);

    private int progress = 0;
    /**
     * Overwritten on each matching tick by the recipe's crafting time and never saved, so after a
     * load it holds 72 until a recipe matches again.
     */
    private int maxProgress = 72;
    /**
     * Ticks of burn left; the furnace counts as burning while this is above zero, and maxFuelTime
     * keeps the full duration of the last fuel lit for the menu.
     */
    private int fuelTime = 0;
    private int maxFuelTime = 0;

    /**
     * Empty until onLoad, so capability requests made before then get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public AlloyingFurnaceBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(LibBlockEntities.ALLOYING_FURNACE_BE.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                // Any index outside 0 to 3 reads as 0.
                return switch (index) {
                    case 0 -> AlloyingFurnaceBlockEntity.this.progress;
                    case 1 -> AlloyingFurnaceBlockEntity.this.maxProgress;
                    case 2 -> AlloyingFurnaceBlockEntity.this.fuelTime;
                    case 3 -> AlloyingFurnaceBlockEntity.this.maxFuelTime;
                    default -> 0;
                };
            }

            public void m_8050_(int index, int value) {
                // Writes to any other index are ignored.
                switch(index) {
                    case 0: AlloyingFurnaceBlockEntity.this.progress = value; break;
                    case 1: AlloyingFurnaceBlockEntity.this.maxProgress = value; break;
                    case 2: AlloyingFurnaceBlockEntity.this.fuelTime = value; break;
                    case 3: AlloyingFurnaceBlockEntity.this.maxFuelTime = value; break;
                }
            }

            public int m_6499_() {
                // Must equal the number of indexes handled in the two methods above.
                return 4;
            }
        };
    }

    public ItemStackHandler getItemHandler() {
        return  itemHandler;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.csfoundation.alloying_furnace");
    }

    @Nullable @Override
    public AbstractContainerMenu m_7208_(int containerID, Inventory inventory, Player player) {
        // The menu gets this.data itself, so it reads and writes the entity's live counters.
        return new AlloyingFurnaceMenu(containerID, inventory, this, this.data);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // A new LazyOptional is made on each load because invalidateCaps invalidates the previous
        // one.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps(){
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        // Every side, and the sideless query, get the same handler with all four slots, so outside
        // inserts and extracts are not held to the menu rules in AlloyingFurnaceSlots.
        if (cap == ForgeCapabilities.ITEM_HANDLER){
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER){
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void drops() {
        // All four slots, fuel and output included, are copied into a temporary container and
        // dropped at f_58857_ and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++){
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Keys must match those read in m_142466_; maxProgress is left out because tick recomputes
        // it from the recipe.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());

        pTag.m_128405_("alloying_furnace.progress", progress);
        pTag.m_128405_("alloying_furnace.fuelTime", fuelTime);
        pTag.m_128405_("alloying_furnace.maxFuelTime", maxFuelTime);

        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));

        progress = pTag.m_128451_("alloying_furnace.progress");
        fuelTime = pTag.m_128451_("alloying_furnace.fuelTime");
        maxFuelTime = pTag.m_128451_("alloying_furnace.maxFuelTime");
    }

    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        // One unit of burn is spent before anything else, so a fuel with burn time 200 lit on tick
        // 1 gives progress on ticks 1 to 200, reaches zero on tick 201, and a new fuel item can be
        // lit in that same call.
        boolean wasBurning = isBurning();

        if (wasBurning) {
            fuelTime--;
        }

        // Empty both when no recipe matches and when the result would not fit the output slot.
        Optional<AlloyingFurnaceRecipe> match = hasRecipe();

        if (match.isPresent()) {
            AlloyingFurnaceRecipe recipe = match.get();
            // With a crafting time of 72, the 72nd burning tick in a row on this recipe crafts.
            maxProgress = recipe.getCraftingTime();

            // With a match but no burn left and no fuel, neither branch runs and progress is kept
            // as it is.
            if (isBurning() || hasFuelInSlot()) {
                // Fuel is lit only while a recipe matches, so nothing is burned when there is
                // nothing to craft; the duration uses the same ForgeHooks measure the fuel slot
                // uses to accept items.
                if (!isBurning() && hasFuelInSlot()) {
                    fuelTime = getBurnDuration(itemHandler.getStackInSlot(FUEL_SLOT));
                    maxFuelTime = fuelTime;
                    itemHandler.getStackInSlot(FUEL_SLOT).m_41774_(1);
                }

                if (isBurning()) {
                    increaseCraftingProgress();
                    // m_155232_ runs on every tick that advances progress.
                    m_155232_(pLevel, pPos, pState);

                    if (hasProgressFinished()) {
                        craftItem(recipe);
                        resetProgress();
                    }
                } else {
                    // Reached when the fuel just lit had a burn time of zero, which can happen for
                    // items inserted through the capability.
                    resetProgress();
                }
            }
        } else {
            // Without a usable recipe progress goes back to 0, while any current burn keeps
            // counting down.
            resetProgress();
        }

        boolean isBurning = isBurning();
        // The LIT state is rewritten only when burning changed during this tick, so a steady burn
        // causes no block update.
        if (wasBurning != isBurning) {
            pLevel.m_7731_(pPos, pState.m_61124_(AlloyingFurnaceBlock.LIT, isBurning), 3);
        }
    }

    private Optional<AlloyingFurnaceRecipe> hasRecipe() {
        Level level = this.f_58857_;
        // The recipe lookup is given this SimpleContainer snapshot of the slots rather than the
        // item handler.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Optional<AlloyingFurnaceRecipe> match = level.m_7465_()
                .m_44015_(LibRecipeTypes.ALLOYING.get(), inventory, level);

        // A match whose result cannot join the current output stack is reported as empty, which
        // resets progress in tick.
        return match.isPresent() && canInsertItemIntoOutputSlot(inventory, match.get().m_8043_(level.m_9598_())) ? match : Optional.empty();
    }

    private void craftItem(AlloyingFurnaceRecipe recipe) {
        Level level = this.f_58857_;
        ItemStack result = recipe.m_8043_(level.m_9598_()).m_41777_();
        ItemStack outputStack = itemHandler.getStackInSlot(OUTPUT_SLOT);

        // These branches mirror canInsertItemIntoOutputSlot, which hasRecipe already passed
        // earlier in this tick, so one of them applies.
        if (outputStack.m_41619_()) {
            itemHandler.setStackInSlot(OUTPUT_SLOT, result);
        } else if (outputStack.m_41720_() == result.m_41720_() && outputStack.m_41613_() + result.m_41613_() <= outputStack.m_41741_()) {
            outputStack.m_41769_(result.m_41613_());
        }

        // Inputs are taken after the result is placed; each non-empty input slot gives up exactly
        // one item.
        consumeInputItems();
        m_6596_();
    }

    private boolean isBurning() {
        return fuelTime > 0;
    }

    private boolean hasFuelInSlot() {
        return !itemHandler.getStackInSlot(FUEL_SLOT).m_41619_();
    }

    private int getBurnDuration(ItemStack fuel) {
        return ForgeHooks.getBurnTime(fuel, null);
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack result) {
        // With an output whose m_41741_ is 64 and m_41613_ is 62, a result of 2 fits (64) and a
        // result of 3 does not (65); an output passing m_41619_ takes anything.
        ItemStack outputStack = inventory.m_8020_(OUTPUT_SLOT);

        return outputStack.m_41619_() || (outputStack.m_41720_() == result.m_41720_() && outputStack.m_41613_() + result.m_41613_() <= outputStack.m_41741_());
    }

    private void consumeInputItems() {
        ItemStack inputStack1 = itemHandler.getStackInSlot(INPUT_SLOT_1);
        ItemStack inputStack2 = itemHandler.getStackInSlot(INPUT_SLOT_2);

        if (!inputStack1.m_41619_()) {
            inputStack1.m_41774_(1);
        }

        if (!inputStack2.m_41619_()) {
            inputStack2.m_41774_(1);
        }
    }

    private boolean hasProgressFinished() {
        // Using >= means that after switching to a recipe with a smaller time than the progress
        // already made, the craft finishes on the next burning tick.
        return progress >= maxProgress;
    }

    private void increaseCraftingProgress(){
        progress++;
    }
}
