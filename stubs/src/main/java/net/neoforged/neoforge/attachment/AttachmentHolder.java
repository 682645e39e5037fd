// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.attachment;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private Map<AttachmentType<?>, Object> attachments;
    protected IAttachmentHolder getExposedHolder() { return this; }
    private Map<AttachmentType<?>, Object> map() { if (attachments == null) attachments = new IdentityHashMap<>(4); return attachments; }
    @Override public final boolean hasAttachments() { return attachments != null && !attachments.isEmpty(); }
    @Override public final boolean hasData(AttachmentType<?> type) { return attachments != null && attachments.containsKey(type); }
    @SuppressWarnings("unchecked")
    @Override public final <T> T getData(AttachmentType<T> type) {
        Object v = map().get(type);
        if (v == null) { v = type.defaultValueSupplier.apply(getExposedHolder()); Objects.requireNonNull(v, "Default value must not be null"); map().put(type, v); }
        return (T) v;
    }
    @SuppressWarnings("unchecked")
    @Override public final <T> T setData(AttachmentType<T> type, T data) {
        Objects.requireNonNull(data);
        T old = (T) map().put(type, data);
        if (type.streamCodec != null) syncData(type);
        return old;
    }
    /** Sends the new value of an attachment registered with sync() to the clients that see this holder; of the stand-in's holders only entities have any. */
    protected void syncData(AttachmentType<?> type) {}
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    /** The serializable attachments under their type ids; null when there is none to save. */
    @SuppressWarnings("unchecked") @Nullable
    public final CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = null;
        if (attachments != null) for (Map.Entry<AttachmentType<?>, Object> e : attachments.entrySet()) {
            AttachmentType<Object> type = (AttachmentType<Object>) e.getKey();
            if (type.codec == null || !type.shouldSerialize.test(e.getValue())) continue;
            if (tag == null) tag = new CompoundTag();
            tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), type.codec.encodeStart(NbtOps.INSTANCE, e.getValue()).getOrThrow());
        }
        return tag;
    }
    protected final void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            // Unknown, non-serializable and unparsable entries are all skipped silently here,
            // while NeoForge logs an error for unknown or non-serializable keys.
            if (type != null && type.codec != null) type.codec.parse(NbtOps.INSTANCE, tag.get(key)).result().ifPresent(v -> map().put(type, v));
        }
    }
    @SuppressWarnings("unchecked")
    @Override public final <T> T removeData(AttachmentType<T> type) { return attachments == null ? null : (T) attachments.remove(type); }
}
