/*
 * Writes two item tags: bleeding cures, which holds both golden apples and the cotton bandage, and
 * a configuration tools tag holding one item.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibItemTagGenerator;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.world.item.Items;

/**
 * Miscellaneous item tags for custom gameplay features.
 */
public final class LibMiscItemTags {
    private LibMiscItemTags() {}

    /**
     * Both tag keys come from LibTags, and both tags are filled in one pass on the shared
     * provider.
     */
    public static void generate(LibItemTagGenerator provider) {
        provider.tag(LibTags.Items.BLEEDING_CURES).add(
            Items.GOLDEN_APPLE,
            Items.ENCHANTED_GOLDEN_APPLE,
            LibItems.COTTON_BANDAGE.get()
        );
        provider.tag(LibTags.Items.CONFIGURATION_TOOLS).add(LibItems.CONFIGURATION_TOOL.get());
    }
}
