package net.soldanor.csfoundation.API.BlockEntities;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.World.INetworkLockable;
import net.soldanor.csfoundation.World.INetworkOutput;
import net.soldanor.csfoundation.World.NetworkChannelData;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Block entity base class for blocks that hold the power read from their channel
 * in their block state's power property.
 *
 * <p>Owns a configurable {@link #channel} name and optional {@link #mimicState}.
 * Output positions are registered in {@link NetworkChannelData}, either as normal
 * outputs or, in lockdown mode, as lockdown outputs.
 */
public abstract class NetworkOutputBlockEntity extends BlockEntity implements INetworkOutput, INetworkLockable {

	public static final ModelProperty<BlockState> MIMIC_STATE = new ModelProperty<>();

	/** The named channel this block reads its signal from and outputs it to. */
	private String channel = "";

	/**
	 * When {@code true}, this block is locked by the network and emits 0.
	 */
	private boolean networkLocked = false;

	/** When {@code true}, this block is registered as a lockdown output instead of a normal output. */
	private boolean lockdownMode = false;

	@Nullable
	private BlockState mimicState = null;

	@Nullable
	private CompoundTag pendingMimicTag = null;

	protected NetworkOutputBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	// -------------------------------------------------------------------------
	// INetworkOutput identity
	// -------------------------------------------------------------------------

	@Override
	public String getChannel() {
		return this.channel;
	}

	/**
	 * Updates this block's channel, re-registers it, and immediately syncs the
	 * current source signal to block state.
	 */
	public void setChannel(String newChannel) {
		// Unregistering must happen under the old channel name before the field is replaced.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			retractFromNetwork(sl);
		}
		this.channel = newChannel == null ? "" : newChannel;
		// A lock applied on the old channel does not carry over. The lock state is recomputed from
		// the new channel's votes below.
		this.networkLocked = false; // reset on channel change
		if (this.f_58857_ instanceof ServerLevel sl) {
			if (!this.channel.isEmpty()) {
				assertToNetwork(sl);
				// Lockdown outputs are never marked locked; only normal outputs react to lock
				// votes on their channel.
				if (!this.lockdownMode) {
					this.networkLocked = NetworkChannelData.get(sl).hasLockVotes(this.channel);
				}
				// Immediately apply the current source signal to block state.
			applyInitialPower(sl);
			} else {
				// Leaving every channel drives the block's power to 0, so a stale value from the
				// old channel does not persist.
				applyPowerToBlockState(sl, 0);
			}
		}
		m_6596_();
	}

	// -------------------------------------------------------------------------
	// INetworkOutput type-specific methods
	// -------------------------------------------------------------------------

	@Override
	public boolean canEmit() {
		return !isNetworkLocked();
	}

	public boolean isLockdownMode() {
		return this.lockdownMode;
	}

	/**
	 * Switches this block between normal signal mode and lockdown mode.
	 * <p>The registration under the old mode is removed and the block is
	 * registered under the new mode.  Block state power is reset to 0 during
	 * the transition.
	 */
	public void setLockdownMode(boolean newMode) {
		if (this.lockdownMode == newMode) return;
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			// Remove old registration before flipping mode.
			retractFromNetwork(sl);
			// Power is zeroed while the old registration is gone, so no value from the old mode
			// survives the switch if the channel later turns out to be empty.
			applyPowerToBlockState(sl, 0);
		}
		this.lockdownMode = newMode;
		// This is reset because lock state only applies to normal outputs; it is recomputed below
		// from the channel's votes for normal outputs.
		this.networkLocked = false; // reset on mode change
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			// Re-register under the new mode.
			assertToNetwork(sl);
			if (!this.lockdownMode) {
				this.networkLocked = NetworkChannelData.get(sl).hasLockVotes(this.channel);
			}
			applyInitialPower(sl);
		}
		m_6596_();
	}

	@Override
	public boolean isNetworkLocked() {
		return this.networkLocked;
	}

	@Override
	public void setNetworkLocked(boolean locked) {
		this.networkLocked = locked;
		if (this.f_58857_ instanceof ServerLevel sl) {
			// The channel signal is re-applied in both directions. Locking forces 0 through
			// canEmit(), and unlocking restores the current signal.
			applyPowerToBlockState(sl, NetworkChannelData.get(sl).getSignal(this.channel));
		}
		m_6596_();
	}

	// -------------------------------------------------------------------------
	// Mimic state
	// -------------------------------------------------------------------------

	@Nullable
	public BlockState getMimicState() {
		return this.mimicState;
	}

	public void setMimicState(@Nullable BlockState state) {
		this.mimicState = state;
		this.pendingMimicTag = null;
		m_6596_();
		if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
			this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 2);
		}
		requestModelDataUpdate();
	}

	public boolean hasMimic() {
		return this.mimicState != null;
	}

	// -------------------------------------------------------------------------
	// INetworkOutput signal plane
	// -------------------------------------------------------------------------

	public int resolveSignal() {
		// Both an empty channel and a client-side call yield 0 rather than a lookup.
		if (this.channel.isEmpty() || !(this.f_58857_ instanceof ServerLevel sl)) return 0;
		return readSignal(sl);
	}

	public void applyPowerToBlockState(ServerLevel level, int power) {
		BlockState current = m_58900_();
		// Emit nothing while locked.
		int clamped = canEmit() ? Math.max(0, Math.min(15, power)) : 0;
		// The state is only written when the power actually changes, which avoids needless block
		// updates and neighbour notifications.
		if (current.m_61143_(BlockStateProperties.f_61426_) != clamped) {
			level.m_7731_(this.f_58858_, current.m_61124_(BlockStateProperties.f_61426_, clamped), 3);
		}
	}

	// -------------------------------------------------------------------------
	// Shared transport helpers
	// -------------------------------------------------------------------------

	/** Register the appropriate output list (normal or lockdown) for the current mode. */
	private void assertToNetwork(ServerLevel sl) {
		// Each position lives in exactly one of the two lists, chosen by lockdownMode.
		// retractFromNetwork must see the same mode to find it.
		if (this.lockdownMode) NetworkChannelData.get(sl).registerLockdownOutput(this.channel, this.f_58858_);
		else                  NetworkChannelData.get(sl).registerOutput(this.channel, this.f_58858_);
	}

	/** Remove from whichever list corresponds to the current mode. */
	private void retractFromNetwork(ServerLevel sl) {
		if (this.lockdownMode) NetworkChannelData.get(sl).unregisterLockdownOutput(this.channel, this.f_58858_);
		else                   NetworkChannelData.get(sl).unregisterOutput(this.channel, this.f_58858_);
	}

	/** Apply correct initial power -- includes lock vote check in lockdown mode. */
	private void applyInitialPower(ServerLevel sl) {
		NetworkChannelData data = NetworkChannelData.get(sl);
		if (this.lockdownMode) {
			// A lockdown output carries no channel signal. It shows full power (15) while any lock
			// vote exists on the channel, and 0 otherwise.
			applyPowerToBlockState(sl, data.hasLockVotes(this.channel) ? 15 : 0);
		} else {
			applyPowerToBlockState(sl, data.getSignal(this.channel));
		}
	}

	// -------------------------------------------------------------------------
	// Model data
	// -------------------------------------------------------------------------

	@Override
	public ModelData getModelData() {
		return ModelData.builder().with(MIMIC_STATE, this.mimicState).build();
	}

	// -------------------------------------------------------------------------
	// Chunk load restoration
	// -------------------------------------------------------------------------

	@Override
	public void onLoad() {
		super.onLoad();
		if (this.pendingMimicTag != null && this.f_58857_ != null) {
			this.mimicState = NbtUtils.m_247651_(
					this.f_58857_.m_246945_(Registries.f_256747_), this.pendingMimicTag);
			if (this.mimicState.m_60795_()) this.mimicState = null;
			this.pendingMimicTag = null;
			requestModelDataUpdate();
			if (this.f_58857_ instanceof ServerLevel) {
				this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 2);
			}
		}
		// The output is re-registered on every load, because registration is keyed by position and
		// channel rather than saved with the block entity.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			assertToNetwork(sl);
			if (!this.lockdownMode) {
				// The saved NetworkLocked flag may be out of date after the chunk was unloaded, so
				// it is reconciled against the channel's current votes.
				boolean shouldBeLocked = NetworkChannelData.get(sl).hasLockVotes(this.channel);
				if (this.networkLocked != shouldBeLocked) {
					this.networkLocked = shouldBeLocked;
					m_6596_();
				}
			}
			// This must follow the lock reconciliation above, because the power written depends on
			// canEmit().
			applyInitialPower(sl);
		}
	}

	/** Clean up the channel and output registry when removed from the world. */
	@Override
	public void m_7651_() {
		// The output is unregistered before super runs, while the level and channel are still
		// readable, so no stale position stays in the channel registry.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			retractFromNetwork(sl);
		}
		super.m_7651_();
	}

	// -------------------------------------------------------------------------
	// NBT
	// -------------------------------------------------------------------------

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128359_("Channel", this.channel);
		tag.m_128379_("NetworkLocked", this.networkLocked);
		tag.m_128379_("LockdownMode", this.lockdownMode);
		if (this.mimicState != null) {
			tag.m_128365_("MimicState", NbtUtils.m_129202_(this.mimicState));
		}
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.channel       = tag.m_128461_("Channel");
		// The saved lock flag is only a starting point; onLoad overrides it from live vote data
		// for normal outputs.
		this.networkLocked = tag.m_128471_("NetworkLocked");
		this.lockdownMode  = tag.m_128471_("LockdownMode");
		if (tag.m_128441_("MimicState")) {
			this.pendingMimicTag = tag.m_128469_("MimicState");
		}
	}

	// -------------------------------------------------------------------------
	// Network sync
	// -------------------------------------------------------------------------

	@Override
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		if (this.mimicState != null) {
			tag.m_128365_("MimicState", NbtUtils.m_129202_(this.mimicState));
		} else {
			tag.m_128379_("MimicAbsent", true);
		}
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		if (tag.m_128441_("MimicState") && this.f_58857_ != null) {
			this.mimicState = NbtUtils.m_247651_(
					this.f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimicState"));
			if (this.mimicState.m_60795_()) this.mimicState = null;
		} else {
			this.mimicState = null;
		}
		requestModelDataUpdate();
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Nullable
	@Override
	public Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_58483_() {
		return getUpdatePacket();
	}

	@Override
	public void onDataPacket(
			Connection connection,
			ClientboundBlockEntityDataPacket packet) {
		CompoundTag tag = packet.m_131708_();
		// A packet without a tag keeps the current mimic, whereas a tag lacking "MimicState"
		// clears it.
		if (tag == null) return;
		if (tag.m_128441_("MimicState") && this.f_58857_ != null) {
			this.mimicState = NbtUtils.m_247651_(
					this.f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimicState"));
			if (this.mimicState.m_60795_()) this.mimicState = null;
		} else {
			this.mimicState = null;
		}
		requestModelDataUpdate();
		// Only this block's position is marked for re-render; this path runs on the client only.
		Minecraft.m_91087_().f_91060_.m_109494_(
				this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(),
				this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_());
	}
}
