package net.soldanor.csfoundation.utility.helpers;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Small helpers for the recurring "variant item" patterns in
 * {@code buildContents} listeners.
 *
 * <p>Unless a visibility is passed explicitly, items are added with
 * {@link CreativeModeTab.TabVisibility#PARENT_AND_SEARCH_TABS}, so they show
 * both in the main tab and in the search tab.</p>
 */
public class CreativeModeHelper {

    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private CreativeModeHelper() {
    }

    /**
     * Add a {@link Block} item to the creative tab with a set of pre-applied
     * {@link DataComponents#BLOCK_STATE BLOCK_STATE} overrides and a translated
     * gold tooltip line.
     *
     * @param output               the tab output
     * @param block                the block to wrap
     * @param modeTranslationKey   translation key for the gold tooltip line
     * @param stateOverrides       map of blockstate property names to string
     *                             encodings; pass an empty map to leave the
     *                             stack without a block state component
     */
    public static void addWithBlockState(
            CreativeModeTab.Output output,
            Block block,
            String modeTranslationKey,
            Map<String, String> stateOverrides
    ) {
        // Delegates with the default visibility, so the stack appears in both the parent tab and
        // the search tab.
        addWithBlockState(output, block, modeTranslationKey, stateOverrides,
                CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }

    /**
     * Overload that lets callers pick a non-default {@link CreativeModeTab.TabVisibility}.
     */
    public static void addWithBlockState(
            CreativeModeTab.Output output,
            Block block,
            String modeTranslationKey,
            Map<String, String> stateOverrides,
            CreativeModeTab.TabVisibility visibility
    ) {
        ItemStack stack = new ItemStack(block);
        // An empty map adds no BLOCK_STATE component at all, leaving a plain stack that matches
        // the block's ordinary item.
        if (!stateOverrides.isEmpty()) {
            stack.set(DataComponents.BLOCK_STATE, new BlockItemStateProperties(stateOverrides));
        }
        // The tooltip is set after the state so the LORE component is the only lore on the stack;
        // any earlier lore would be replaced.
        applyModeTooltip(stack, modeTranslationKey);
        output.accept(stack, visibility);
    }

    /**
     * Add a block item whose underlying {@link net.minecraft.world.level.block.entity.BlockEntity}
     * should be pre-seeded with a default NBT payload.
     * The helper sets {@link DataComponents#BLOCK_ENTITY_DATA} on the stack
     * from a copy of {@code beTag}, with {@code id} set to {@code beTypeId}.
     */
    public static void addWithBEData(
            CreativeModeTab.Output output,
            Block block,
            ResourceLocation beTypeId,
            String modeTranslationKey,
            CompoundTag beTag
    ) {
        addWithBEData(output, block, beTypeId, modeTranslationKey, beTag,
                CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }

    /**
     * Overload that lets callers pick a non-default {@link CreativeModeTab.TabVisibility}.
     */
    public static void addWithBEData(
            CreativeModeTab.Output output,
            Block block,
            ResourceLocation beTypeId,
            String modeTranslationKey,
            CompoundTag beTag,
            CreativeModeTab.TabVisibility visibility
    ) {
        ItemStack stack = new ItemStack(block);
        // copy so we don't mutate the caller's tag, then set the `id` that
        // identifies the block entity type
        CompoundTag tag = beTag.copy();
        // Written after the copy, so a stray "id" in the caller's tag is overwritten by beTypeId.
        tag.putString("id", beTypeId.toString());
        stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
        applyModeTooltip(stack, modeTranslationKey);
        output.accept(stack, visibility);
    }

    /**
     * Generic version: add one stack per {@code values} entry, overriding
     * {@code component} with that value. The stack matching {@code tabValue}
     * goes to {@link CreativeModeTab.TabVisibility#PARENT_AND_SEARCH_TABS};
     * the rest go to {@link CreativeModeTab.TabVisibility#SEARCH_TAB_ONLY}.
     */
    public static <T> void addVariants(
            CreativeModeTab.Output output,
            ItemLike item,
            DataComponentType<T> component,
            Collection<T> values,
            T tabValue
    ) {
        // An empty collection adds nothing; duplicate values add duplicate stacks.
        for (T value : values) {
            ItemStack stack = new ItemStack(item);
            stack.set(component, value);
            // Equality is by equals, so several values equal to tabValue each go to the parent
            // tab; if none match, every stack is search-only.
            if (value.equals(tabValue)) {
                output.accept(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            } else {
                output.accept(stack, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
            }
        }
    }

    /**
     * Wraps the key as a translatable component so the text is resolved on the client in its
     * language.
     */
    private static void applyModeTooltip(ItemStack stack, String translationKey) {
        applyModeTooltip(stack, Component.translatable(translationKey));
    }

    private static void applyModeTooltip(ItemStack stack, Component label) {
        // The gold style sits on an empty parent so the label inherits it without its own style
        // being changed.
        Component styled = Component.empty()
                .withStyle(ChatFormatting.GOLD)
                .append(label);
        // Replaces any existing lore with a single line.
        stack.set(DataComponents.LORE, new ItemLore(List.of(styled)));
    }
}
