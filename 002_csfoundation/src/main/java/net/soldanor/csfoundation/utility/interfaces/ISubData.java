/*
 * Links a sub-object to a parent of type T and lets it flag changes.
 */
package net.soldanor.csfoundation.utility.interfaces;

public interface ISubData<T> {
    void setParent(T parent);
    T getParent();
    void markDirty();
}
