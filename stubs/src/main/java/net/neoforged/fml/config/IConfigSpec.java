// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.fml.config;

public interface IConfigSpec {
    boolean isEmpty();
}
