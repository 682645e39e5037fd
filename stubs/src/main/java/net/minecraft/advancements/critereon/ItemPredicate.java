// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

/** {@code enchantments}: the least level of each enchantment the stack must carry (the game's enchantments sub-predicate). */
public record ItemPredicate(List<Item> items, @Nullable TagKey<Item> tag, Map<ResourceKey<Enchantment>, Integer> enchantments) implements Predicate<ItemStack> {
    /**
     * The stub checks only the tag, the items and the least enchantment levels; the game's
     * predicate also checks count and components.
     */
    @Override public boolean test(ItemStack stack) {
        if (tag != null && !stack.is(tag)) return false;
        for (Map.Entry<ResourceKey<Enchantment>, Integer> e : enchantments.entrySet())
            if (stack.getEnchantments().keySet().stream().filter(h -> h.is(e.getKey())).mapToInt(stack::getEnchantmentLevel).max().orElse(0) < e.getValue()) return false;
        return items.isEmpty() || items.contains(stack.getItem());
    }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (tag != null) o.addProperty("items", "#" + tag.location());
        else if (items.size() == 1) o.addProperty("items", BuiltInRegistries.ITEM.getKey(items.get(0)).toString());
        else if (!items.isEmpty()) { JsonArray a = new JsonArray(); items.forEach(i -> a.add(BuiltInRegistries.ITEM.getKey(i).toString())); o.add("items", a); }
        if (!enchantments.isEmpty()) {
            JsonArray list = new JsonArray(); JsonObject predicates = new JsonObject();
            enchantments.forEach((key, min) -> { JsonObject e = new JsonObject(), levels = new JsonObject(); e.addProperty("enchantments", key.location().toString()); levels.addProperty("min", min); e.add("levels", levels); list.add(e); });
            predicates.add("minecraft:enchantments", list); o.add("predicates", predicates);
        }
        return o;
    }
    public static ItemPredicate fromJson(JsonObject o) {
        List<Item> items = new ArrayList<>(); TagKey<Item> tag = null; Map<ResourceKey<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
        JsonElement i = o.get("items");
        if (i != null && i.isJsonPrimitive() && i.getAsString().startsWith("#")) tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(i.getAsString().substring(1)));
        else if (i != null) for (JsonElement e : i.isJsonArray() ? i.getAsJsonArray().asList() : List.of(i)) items.add(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(e.getAsString())).orElseThrow());
        if (o.has("predicates")) for (JsonElement e : o.getAsJsonObject("predicates").getAsJsonArray("minecraft:enchantments")) {
            JsonObject levels = e.getAsJsonObject().getAsJsonObject("levels");
            // Only a min level is read here and a max is ignored, though the game checks it.
            enchantments.put(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(e.getAsJsonObject().get("enchantments").getAsString())), levels != null && levels.has("min") ? levels.get("min").getAsInt() : 1);
        }
        return new ItemPredicate(List.copyOf(items), tag, Map.copyOf(enchantments));
    }

    public static class Builder {
        private final List<Item> items = new ArrayList<>(); @Nullable private TagKey<Item> tag;
        private Builder() {}
        public static Builder item() { return new Builder(); }
        /**
         * Here items add to earlier calls and stay apart from the tag, so both are tested; in the
         * game each of call replaces the one item set.
         */
        public Builder of(ItemLike... items) { for (ItemLike i : items) this.items.add(i.asItem()); return this; }
        public Builder of(TagKey<Item> tag) { this.tag = tag; return this; }
        public ItemPredicate build() { return new ItemPredicate(List.copyOf(items), tag, Map.of()); }
    }
}
