// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.serialization;

public class MapCodec<T> {
}
