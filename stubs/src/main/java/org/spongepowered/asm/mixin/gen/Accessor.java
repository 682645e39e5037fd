// Stand-in for Mixin: only the members this project calls.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
}
