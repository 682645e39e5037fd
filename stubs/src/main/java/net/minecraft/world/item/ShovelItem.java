// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Item.Properties properties) { super(tier, BlockTags.MINEABLE_WITH_SHOVEL, properties); }
}
