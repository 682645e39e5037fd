package net.soldanor.csfoundation.utility.interfaces;

/**
 * Contract for components that can reset their internal state to defaults.
 */
public interface IResettable {
    /** Clear relevant runtime state back to initial defaults. */
    void reset();
}
