package net.soldanor.csfoundation.API.Entities;

import java.util.List;

import net.soldanor.csfoundation.Registry.LibEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * Invisible seat entity a player rides while sitting on a block; it removes itself once it is
 * empty or its block is gone.
 */
public class ChairEntity extends Entity {

    public ChairEntity(Level level) {
        super(LibEntities.CHAIR.get(), level);
        this.f_19794_ = true;
    }

    public ChairEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }

    /**
     * Centres the seat on the block's X and Z and raises it by yOffset from the block's bottom, so
     * 0.5 puts it mid-block.
     */
    private ChairEntity(Level level, BlockPos blockPos, double yOffset, Direction direction) {
        this(level);
        this.m_6034_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + yOffset, blockPos.m_123343_() + 0.5);
        this.m_19915_(direction.m_122435_(), 0);
    }

    /**
     * Server-side only; returns SUCCESS on both sides even when nothing is spawned, so the client
     * does not go on to try other actions.
     */
    public static InteractionResult create(Level level, BlockPos blockPos, double yOffset, Player player, Direction direction) {
        if (!level.f_46443_) {
            List<ChairEntity> entityList = level.m_45976_(ChairEntity.class,
                    new AABB(blockPos.m_123341_(),
                            blockPos.m_123342_(),
                            blockPos.m_123343_(),
                            blockPos.m_123341_() + 1.0,
                            blockPos.m_123342_() + 1.0,
                            blockPos.m_123343_() + 1.0));

            // Any existing seat inside the block's 1x1x1 box blocks a second one, so two players
            // can never share a chair.
            if (entityList.isEmpty()) {
                ChairEntity chairEntity = new ChairEntity(level, blockPos, yOffset, direction);
                level.m_7967_(chairEntity);
                player.m_7998_(chairEntity, false);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Checked every server tick, so the seat goes away on the tick after its rider dismounts
        // or its block turns to air.
        if (!this.m_9236_().f_46443_ &&
                (this.m_20197_().isEmpty() || this.m_9236_().m_8055_(this.m_20183_()).m_60795_())) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
            // Sends a neighbour update for the block at the seat's position once the seat is
            // removed.
            this.m_9236_().m_46717_(this.m_20183_(), this.m_9236_().m_8055_(this.m_20183_()).m_60734_());
        }
    }

    /**
     * The seat has no synced data and saves no NBT, so nothing about it survives a reload.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    /**
     * Zero keeps the rider at the seat's own height, so yOffset alone sets the sitting height.
     */
    @Override
    public double m_6048_() {
        return 0.0;
    }

    @Override
    protected boolean m_7341_(Entity passenger) {
        return true;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Tries the block in front first, then each side, then behind, and uses the first spot the
     * rider fits in; it is lifted 0.25 so they land on top instead of inside the floor.
     */
    @Override
    public Vec3 m_7688_(LivingEntity entity) {
        Direction direction = this.m_6350_();
        Direction[] offsets = {direction, direction.m_122427_(), direction.m_122428_(), direction.m_122424_()};
        for (Direction dir : offsets) {
            Vec3 safeVec = DismountHelper.m_38441_(
                    entity.m_6095_(), this.m_9236_(),
                    this.m_20183_().m_121945_(dir), false);
            if (safeVec != null) return safeVec.m_82520_(0.0, 0.25, 0.0);
        }
        return super.m_7688_(entity);
    }

    /**
     * Turns the rider to face the way the seat faces whenever the seat repositions them.
     */
    @Override
    protected void m_20348_(Entity passenger) {
        super.m_20348_(passenger);
        passenger.m_5618_(this.m_146908_());
    }
}
