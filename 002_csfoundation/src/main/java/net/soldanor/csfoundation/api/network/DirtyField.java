/*
 * Holds one synced value of type T together with a dirty flag and caller-supplied serializers for
 * network buffers and NBT. setField marks the field dirty only when the new value differs,
 * forceSetField always does, and setFieldFromNet and markClean clear the flag. With trackMutations
 * on, every path that stores a value replaces a Map or HashSet with a copy whose mutating methods
 * mark the field dirty, so in-place edits are caught as well as replacements.
 */
package net.soldanor.csfoundation.api.network;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import net.soldanor.csfoundation.api.network.interfaces.BufDeserializer;
import net.soldanor.csfoundation.api.network.interfaces.BufSerializer;
import net.soldanor.csfoundation.api.network.interfaces.NBTDeserializer;
import net.soldanor.csfoundation.api.network.interfaces.NBTSerializer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class DirtyField<T> {
    /**
     * Starts false and is set by setField, forceSetField, markDirty and the wrapped collections.
     * markClean and setFieldFromNet clear it, and deserializeNBT leaves it as it was.
     */
    private boolean dirty;
    private T field;
    private final BufSerializer<T> bufSerializer;
    private final BufDeserializer<T> bufDeserializer;
    private final NBTSerializer<T> nbtSerializer;
    private final NBTDeserializer<T> nbtDeserializer;
    private final boolean trackMutations;

    public DirtyField(T value, BufSerializer<T> bufSerializer, BufDeserializer<T> bufDeserializer, NBTSerializer<T> nbtSerializer, NBTDeserializer<T> nbtDeserializer) {
        this(value, bufSerializer, bufDeserializer, nbtSerializer, nbtDeserializer, true);
    }

    public DirtyField(T value, BufSerializer<T> bufSerializer, BufDeserializer<T> bufDeserializer, NBTSerializer<T> nbtSerializer, NBTDeserializer<T> nbtDeserializer, boolean trackMutations) {
        field = value;

        this.bufSerializer = bufSerializer;
        this.bufDeserializer = bufDeserializer;

        this.nbtSerializer = nbtSerializer;
        this.nbtDeserializer = nbtDeserializer;

        this.trackMutations = trackMutations; //aka turn on/off mutation wrapping on map/set

        // The held value is a copy, not the object passed in, so later edits to the caller's
        // original are not seen. Any Map becomes a HashMap, losing a TreeMap's order, while only
        // HashSet and its subclasses are wrapped; any other Set type is kept as is.
        if(this.trackMutations && field != null && field instanceof Map<?, ?>) {
            field = (T) wrapMap((Map<?, ?>) field);
        } else if(this.trackMutations && field != null && field instanceof HashSet<?>) {
            field = (T) wrapSet((HashSet<?>) field);
        }

        // Do NOT set `dirty` to true here! That would cause a field to immediately cause a sync
        // to happen as soon as it's initialized!
    }

    /**
     * Only put, remove(key), putAll and clear are overridden, and each marks dirty before
     * delegating, even when the call changes nothing, such as removing an absent key.
     */
    private <K, V> Map<K, V> wrapMap(Map<K, V> map) {
        return new HashMap<>(map) {
            @Override
            public V put(K key, V value) {
                markDirty();
                return super.put(key, value);
            }
            @Override
            public V remove(Object key) {
                markDirty();
                return super.remove(key);
            }
            @Override
            public void putAll(Map<? extends K, ? extends V> m) {
                markDirty();
                super.putAll(m);
            }
            @Override
            public void clear() {
                markDirty();
                super.clear();
            }
        };
    }
    private <E> HashSet<E> wrapSet(HashSet<E> set) {
        // Copying the elements goes through the add override below; wrapping alone is no change.
        boolean wasDirty = dirty;
        HashSet<E> wrapped = new HashSet<>(set) {
            @Override
            public boolean add(E e) {
                // Unlike the map wrapper, add and remove mark dirty only when the set actually
                // changed, so adding an element already present leaves the flag alone; clear marks
                // dirty even on an empty set.
                boolean result = super.add(e);
                if(result) {
                    markDirty();
                }
                return result;
            }

            @Override
            public boolean remove(Object o) {
                boolean result = super.remove(o);
                if(result) {
                    markDirty();
                }
                return result;
            }

            @Override
            public void clear() {
                markDirty();
                super.clear();
            }
        };
        // Restoring the flag keeps a newly constructed field clean; setField and forceSetField set
        // dirty afterwards anyway.
        dirty = wasDirty;
        return wrapped;
    }

    /**
     * The value is cast to T without a check and written as given rather than the held field, and
     * the dirty flag is not touched.
     */
    public void serialize(FriendlyByteBuf buf, Object value) {
        bufSerializer.serialize(buf, (T) value);
    }

    public Object deserialize(FriendlyByteBuf buf) {
        return bufDeserializer.deserialize(buf);
    }

    public void serializeNBT(CompoundTag tag, String name, T value) {
        nbtSerializer.serialize(tag, name, value);
    }

    /**
     * Unlike deserialize, which only returns the decoded value, this replaces the held value and
     * rewraps it.
     */
    public void deserializeNBT(CompoundTag tag, String name) {
        field = nbtDeserializer.deserialize(tag, name);

        if(trackMutations && field != null && field instanceof Map<?, ?>) {
            field = (T) wrapMap((Map<?, ?>) field);
        } else if(trackMutations && field != null && field instanceof HashSet<?>) {
            field = (T) wrapSet((HashSet<?>) field);
        }
    }

    public T getField() {
        return field;
    }

    /**
     * Objects.equals compares map and set contents, so passing a new HashMap with the same entries
     * returns early and keeps the old wrapped copy and the flag; null replacing null also returns
     * early.
     */
    public void setField(T field) {
        //don't do anything if it is the exact same field...shallow comparison.
        //our wrappers as of now dont track when a key is set back to its origin
        //which has no change.
        //to override this, use forceSetField() to force an update,
        //or markDirty() to mark the data as dirty.
        //this is not good to use without good reason of a force set or mark dirty.
        if(Objects.equals(this.field, field)) return;

        this.field = field;

        if(this.trackMutations && this.field != null && this.field instanceof Map<?,?>) {
            this.field = (T) wrapMap((Map<?, ?>) this.field);
        } else if(this.trackMutations && this.field != null && this.field instanceof HashSet<?>) {
            this.field = (T) wrapSet((HashSet<?>) this.field);
        }
        dirty = true;
    }

    /**
     * Skips the equality check, so it marks dirty even for an equal value, and passing the held
     * wrapped map back in still makes a fresh copy.
     */
    public void forceSetField(T field) {
        this.field = field;

        if(this.trackMutations && this.field != null && this.field instanceof Map<?,?>) {
            this.field = (T) wrapMap((Map<?, ?>) this.field);
        } else if(this.trackMutations && this.field != null && this.field instanceof HashSet<?>) {
            this.field = (T) wrapSet((HashSet<?>) this.field);
        }
        dirty = true;
    }

    public void setFieldFromNet(T field) {
        this.field = field;

        if(this.trackMutations && this.field != null && this.field instanceof Map<?,?>) {
            this.field = (T) wrapMap((Map<?, ?>) this.field);
        } else if(this.trackMutations && this.field != null && this.field instanceof HashSet<?>) {
            this.field = (T) wrapSet((HashSet<?>) this.field);
        }
        // Leaves the field clean, so a value just received from the network does not read as a
        // local change.
        markClean();
    }

    public DirtyField<T> createTemplate() {
        // The template starts clean with a null value, so nothing is wrapped; only the serializers
        // and the trackMutations setting carry over.
        return new DirtyField<>(null, bufSerializer, bufDeserializer, nbtSerializer, nbtDeserializer, trackMutations);
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markClean() {
        dirty = false;
    }

    public void markDirty() {
        dirty = true;
    }
}
