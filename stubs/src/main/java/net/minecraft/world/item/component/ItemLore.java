// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.component;

import com.google.common.collect.ImmutableList;
import java.util.List;
import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> lines, List<Component> styledLines) {
    public static final ItemLore EMPTY = new ItemLore(List.of());
    public static final int MAX_LINES = 256;
    /**
     * Here the styled lines are the raw lines; Minecraft gives them its purple italic lore style.
     */
    public ItemLore(List<Component> lines) { this(lines, lines); }
    public ItemLore withLineAdded(Component line) { return new ItemLore(ImmutableList.<Component>builder().addAll(lines).add(line).build()); }
}
