// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.bus.api;

public abstract class Event {
    boolean canceled;
    protected Event() {}
}
