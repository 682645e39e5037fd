// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.datafixers.util;

public class Either {
}
