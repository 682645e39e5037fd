// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record ItemPredicate(List<Item> items, @Nullable TagKey<Item> tag) implements Predicate<ItemStack> {
    @Override public boolean test(ItemStack stack) {
        if (tag != null && !stack.is(tag)) return false;
        return items.isEmpty() || items.contains(stack.getItem());
    }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (tag != null) o.addProperty("items", "#" + tag.location());
        else if (items.size() == 1) o.addProperty("items", BuiltInRegistries.ITEM.getKey(items.get(0)).toString());
        else if (!items.isEmpty()) { JsonArray a = new JsonArray(); items.forEach(i -> a.add(BuiltInRegistries.ITEM.getKey(i).toString())); o.add("items", a); }
        return o;
    }

    public static class Builder {
        private final List<Item> items = new ArrayList<>(); @Nullable private TagKey<Item> tag;
        private Builder() {}
        public static Builder item() { return new Builder(); }
        public Builder of(ItemLike... items) { for (ItemLike i : items) this.items.add(i.asItem()); return this; }
        public Builder of(TagKey<Item> tag) { this.tag = tag; return this; }
        public ItemPredicate build() { return new ItemPredicate(List.copyOf(items), tag); }
    }
}
