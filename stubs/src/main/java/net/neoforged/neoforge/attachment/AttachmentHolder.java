// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.attachment;

import java.util.*;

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
    @Override public final <T> T setData(AttachmentType<T> type, T data) { Objects.requireNonNull(data); return (T) map().put(type, data); }
    @SuppressWarnings("unchecked")
    @Override public final <T> T removeData(AttachmentType<T> type) { return attachments == null ? null : (T) attachments.remove(type); }
}
