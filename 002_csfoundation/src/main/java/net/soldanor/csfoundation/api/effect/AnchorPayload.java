/*
 * Converts effect anchors to and from a tagged network form. of() turns a live EffectAnchor into
 * the payload record of the same kind. STREAM_CODEC writes a one-byte tag followed by that
 * record's data. resolve() rebuilds an anchor on the receiving side. An entity is sent only as its
 * numeric id, so the rebuilt EntityAnchor looks the entity up in whichever Level it is later
 * queried against.
 */
package net.soldanor.csfoundation.api.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;

/**
 * Maps between the live {@link EffectAnchor} and its wire-friendly form. Entity anchors go out
 * by entity id and are resolved against the receiving level; block and world anchors carry
 * their data directly.
 */
public sealed interface AnchorPayload
        permits AnchorPayload.Entity, AnchorPayload.Block, AnchorPayload.World {

    StreamCodec<RegistryFriendlyByteBuf, AnchorPayload> STREAM_CODEC = StreamCodec.of(
            AnchorPayload::write,
            AnchorPayload::read);

    /**
     * Each EffectAnchor record maps to the payload of the same kind, copying its single field
     * across.
     */
    static AnchorPayload of(EffectAnchor anchor) {
        if (anchor instanceof EffectAnchor.EntityAnchor e) {
            return new Entity(e.entityId());
        } else if (anchor instanceof EffectAnchor.BlockAnchor b) {
            return new Block(b.pos());
        } else if (anchor instanceof EffectAnchor.WorldAnchor w) {
            return new World(w.point());
        }
        throw new IllegalArgumentException("Unknown anchor type: " + anchor.getClass());
    }

    /**
     * Tags 0, 1 and 2 mark entity, block and world payloads, and read switches on the same values,
     * so both methods must change together.
     */
    private static void write(RegistryFriendlyByteBuf buf, AnchorPayload payload) {
        if (payload instanceof Entity e) {
            buf.writeByte(0);
            buf.writeVarInt(e.entityId());
        } else if (payload instanceof Block b) {
            buf.writeByte(1);
            buf.writeBlockPos(b.pos());
        } else if (payload instanceof World w) {
            buf.writeByte(2);
            buf.writeDouble(w.point().x);
            buf.writeDouble(w.point().y);
            buf.writeDouble(w.point().z);
        }
    }

    private static AnchorPayload read(RegistryFriendlyByteBuf buf) {
        return switch (buf.readByte()) {
            case 0 -> new Entity(buf.readVarInt());
            case 1 -> new Block(buf.readBlockPos());
            // Java evaluates constructor arguments left to right, so the three doubles come back
            // as x, y, z in the order write emitted them. Any tag byte other than 0 to 2 fails the
            // decode.
            case 2 -> new World(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
            default -> throw new IllegalArgumentException("Bad anchor tag");
        };
    }

    EffectAnchor resolve();

    record Entity(int entityId) implements AnchorPayload {
        @Override
        public EffectAnchor resolve() {
            return new EffectAnchor.EntityAnchor(entityId);
        }
    }

    record Block(BlockPos pos) implements AnchorPayload {
        @Override
        public EffectAnchor resolve() {
            return new EffectAnchor.BlockAnchor(pos);
        }
    }

    record World(Vec3 point) implements AnchorPayload {
        @Override
        public EffectAnchor resolve() {
            return new EffectAnchor.WorldAnchor(point);
        }
    }
}
