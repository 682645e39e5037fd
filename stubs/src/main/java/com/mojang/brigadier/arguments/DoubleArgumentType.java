// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.arguments;

public class DoubleArgumentType {
}
