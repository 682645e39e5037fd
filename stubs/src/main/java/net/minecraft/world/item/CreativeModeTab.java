// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    @Nullable private ItemStack iconItemStack;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final Row row; private final int column; private final Type type;
    private final boolean canScroll, showTitle, alignedRight;
    private final List<ResourceLocation> tabsBefore, tabsAfter;
    private Collection<ItemStack> displayItems = new ArrayList<>();
    private Set<ItemStack> displayItemsSearchTab = new LinkedHashSet<>();

    CreativeModeTab(Row row, int column, Type type, Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator generator,
                    boolean canScroll, boolean showTitle, boolean alignedRight, List<ResourceLocation> tabsBefore, List<ResourceLocation> tabsAfter) {
        this.row = row; this.column = column; this.type = type; this.displayName = displayName; this.iconGenerator = iconGenerator; this.displayItemsGenerator = generator;
        this.canScroll = canScroll; this.showTitle = showTitle; this.alignedRight = alignedRight; this.tabsBefore = tabsBefore; this.tabsAfter = tabsAfter;
    }
    public static Builder builder(Row row, int column) { return new Builder(row, column); }
    public static Builder builder() { return new Builder(Row.TOP, 0); }

    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { if (iconItemStack == null) iconItemStack = iconGenerator.get(); return iconItemStack; }
    public boolean showTitle() { return showTitle; }
    public boolean canScroll() { return canScroll; }
    public int column() { return column; }
    public Row row() { return row; }
    public Type getType() { return type; }
    public boolean isAlignedRight() { return alignedRight; }
    public List<ResourceLocation> getTabsBefore() { return tabsBefore; }
    public List<ResourceLocation> getTabsAfter() { return tabsAfter; }
    public boolean hasAnyItems() { return !displayItems.isEmpty(); }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    public Collection<ItemStack> getSearchTabDisplayItems() { return displayItemsSearchTab; }
    public boolean contains(ItemStack stack) { for (ItemStack s : displayItemsSearchTab) if (ItemStack.isSameItemSameComponents(s, stack)) return true; return false; }
    public void buildContents(ItemDisplayParameters parameters) {
        // Minecraft throws IllegalStateException here for a tab missing from the creative tab
        // registry; this does not check.
        ItemDisplayBuilder b = new ItemDisplayBuilder(this);
        displayItemsGenerator.accept(parameters, b);
        displayItems = b.tabContents; displayItemsSearchTab = b.searchTabContents;
    }

    public enum Row { TOP, BOTTOM }
    public enum Type { CATEGORY, INVENTORY, HOTBAR, SEARCH }
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
        public boolean needsUpdate(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
            return !this.enabledFeatures.equals(enabledFeatures) || this.hasPermissions != hasPermissions || this.holders != holders;
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public interface Output {
        void accept(ItemStack stack, TabVisibility tabVisibility);
        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void accept(ItemLike item, TabVisibility tabVisibility) { accept(new ItemStack(item), tabVisibility); }
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void acceptAll(Collection<ItemStack> stacks, TabVisibility tabVisibility) { stacks.forEach(s -> accept(s, tabVisibility)); }
        default void acceptAll(Collection<ItemStack> stacks) { acceptAll(stacks, TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    static class ItemDisplayBuilder implements Output {
        final Collection<ItemStack> tabContents = new ArrayList<>();
        final Set<ItemStack> searchTabContents = new LinkedHashSet<>();
        private final CreativeModeTab tab;
        ItemDisplayBuilder(CreativeModeTab tab) { this.tab = tab; }
        @Override
        public void accept(ItemStack stack, TabVisibility vis) {
            // Minecraft skips stacks whose item is not enabled by the display parameters' feature
            // flags; here every stack is added.
            if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            for (ItemStack s : tabContents) if (ItemStack.isSameItemSameComponents(s, stack) && vis != TabVisibility.SEARCH_TAB_ONLY)
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + tab.getDisplayName().getString());
            switch (vis) {
                case PARENT_AND_SEARCH_TABS -> { tabContents.add(stack); searchTabContents.add(stack); }
                case PARENT_TAB_ONLY -> tabContents.add(stack);
                case SEARCH_TAB_ONLY -> searchTabContents.add(stack);
            }
        }
    }

    public static class Builder {
        private static final DisplayItemsGenerator EMPTY_GENERATOR = (p, o) -> {};
        private final Row row; private final int column;
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = EMPTY_GENERATOR;
        private boolean canScroll = true, showTitle = true, alignedRight;
        private Type type = Type.CATEGORY;
        private final List<ResourceLocation> tabsBefore = new ArrayList<>(), tabsAfter = new ArrayList<>();
        public Builder(Row row, int column) { this.row = row; this.column = column; }
        public Builder title(Component title) { displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public Builder alignedRight() { alignedRight = true; return this; }
        public Builder hideTitle() { showTitle = false; return this; }
        public Builder noScrollBar() { canScroll = false; return this; }
        protected Builder type(Type type) { this.type = type; return this; }
        public Builder withTabsBefore(ResourceLocation... tabs) { tabsBefore.addAll(List.of(tabs)); return this; }
        public Builder withTabsAfter(ResourceLocation... tabs) { tabsAfter.addAll(List.of(tabs)); return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { for (ResourceKey<CreativeModeTab> k : tabs) tabsBefore.add(k.location()); return this; }
        @SafeVarargs public final Builder withTabsAfter(ResourceKey<CreativeModeTab>... tabs) { for (ResourceKey<CreativeModeTab> k : tabs) tabsAfter.add(k.location()); return this; }
        public CreativeModeTab build() {
            if ((type == Type.HOTBAR || type == Type.INVENTORY) && displayItemsGenerator != EMPTY_GENERATOR) throw new IllegalStateException("Special tabs can't have display items");
            return new CreativeModeTab(row, column, type, displayName, iconGenerator, displayItemsGenerator, canScroll, showTitle, alignedRight, List.copyOf(tabsBefore), List.copyOf(tabsAfter));
        }
    }
}
