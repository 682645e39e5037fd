// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.datafixers.types;

/**
 * Empty in this stub, unlike the library's Type, which has many members.
 */
public abstract class Type<A> {
}
