package net.soldanor.csfoundation.API.BlockEntities;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.World.INetworkInput;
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
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Block entity base class for blocks that assert a signal into the named-channel
 * network held by {@link NetworkChannelData}.
 *
 * <p>Unlike {@link NetworkOutputBlockEntity}, there is no {@code canEmit} gate --
 * input blocks always publish their configured signal.  However, they do support
 * <b>lockdown mode</b>: when enabled, the block casts a lock vote on its channel
 * instead of broadcasting a signal value.
 */
public abstract class NetworkInputBlockEntity extends BlockEntity implements INetworkInput {

	public static final ModelProperty<BlockState> MIMIC_STATE = new ModelProperty<>();

	private String channel = "";
	private int lastPushedSignal = 0;

	/** When {@code true}, this block asserts a lock vote instead of a normal signal. */
	private boolean lockdownMode = false;

	@Nullable
	private BlockState mimicState = null;

	/**
	 * Raw NBT cached during {@link #m_142466_} before the level is available.
	 * Deserialized in {@link #onLoad()} once {@code f_58857_} is set.
	 */
	@Nullable
	private CompoundTag pendingMimicTag = null;

	protected NetworkInputBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	// -------------------------------------------------------------------------
	// INetworkInput identity
	// -------------------------------------------------------------------------

	@Override
	public String getChannel() {
		return channel;
	}

	/**
	 * Updates this block's channel.  If the block was already pushing a signal
	 * on the old channel it is retracted first; the signal is re-submitted on the
	 * new channel if {@code lastPushedSignal > 0}.
	 */
	public void setChannel(String newChannel) {
		// Remove from old channel before switching.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			retractFromNetwork(sl);
		}
		// A null channel is stored as "", and "" means "no channel": every network call in this
		// class is skipped while the channel is empty.
		this.channel = newChannel == null ? "" : newChannel;
		// Re-submit on the new channel.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty() && this.lastPushedSignal > 0) {
			assertToNetwork(this.lastPushedSignal, sl);
		}
		m_6596_();
	}

	public boolean isLockdownMode() {
		return this.lockdownMode;
	}

	/**
	 * Switches this block between normal signal mode and lockdown mode.
	 * <p>The vote of the old mode is retracted and, if {@code lastPushedSignal > 0},
	 * a vote of the new mode is asserted.  The signal value is preserved in
	 * {@code lastPushedSignal} across mode switches.
	 */
	public void setLockdownMode(boolean newMode) {
		// Returning early on an unchanged mode avoids a retract/assert round-trip that would
		// briefly drop this block's vote from the channel.
		if (this.lockdownMode == newMode) return;
		// The retract must happen before lockdownMode flips. retractFromNetwork picks the
		// lock-vote or signal list from the current mode, so flipping first would remove from the
		// wrong list.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			// Remove old vote before flipping mode.
			retractFromNetwork(sl);
		}
		this.lockdownMode = newMode;
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			// Apply new vote under the new mode.
			if (this.lastPushedSignal > 0) assertToNetwork(this.lastPushedSignal, sl);
		}
		m_6596_();
	}

	// -------------------------------------------------------------------------
	// INetworkInput signal plane
	// -------------------------------------------------------------------------

	@Override
	public int getCurrentSignal() {
		return this.lastPushedSignal;
	}

	/**
	 * Stores {@code strength} and broadcasts it (or a lock vote, when
	 * {@link #lockdownMode} is {@code true}) to {@link NetworkChannelData}.
	 */
	public void applySignal(int strength) {
		// Only a server level holds NetworkChannelData, so client calls change nothing, not even
		// lastPushedSignal.
		if (!(this.f_58857_ instanceof ServerLevel sl)) return;
		// The value is clamped to 0..15, for example 20 -> 15 and -3 -> 0. It is stored even when
		// the channel is empty, so a later setChannel can re-submit it.
		this.lastPushedSignal = Math.max(0, Math.min(15, strength));
		// With no channel there is nothing to broadcast. The clamped value has still been recorded
		// above.
		if (this.channel.isEmpty()) return;

		assertToNetwork(this.lastPushedSignal, sl);
		m_6596_();
	}

	/**
	 * Removes this block's signal contribution from the channel.
	 */
	public void removeFromNetwork() {
		if (!(this.f_58857_ instanceof ServerLevel sl)) return;
		if (this.channel.isEmpty()) return;
		retractFromNetwork(sl);
	}

	// -------------------------------------------------------------------------
	// Shared transport helpers
	// -------------------------------------------------------------------------

	/** Assert the appropriate vote (signal or lock) for the current {@link #lockdownMode}. */
	private void assertToNetwork(int strength, ServerLevel sl) {
		NetworkChannelData data = NetworkChannelData.get(sl);
		if (this.lockdownMode) {
			// In lockdown mode the strength only decides presence. Any positive value adds a lock
			// vote and 0 withdraws it, so 1 and 15 have the same effect.
			if (strength > 0) data.addLockVote(this.channel, this.f_58858_, sl);
			else             data.removeLockVote(this.channel, this.f_58858_, sl);
		} else {
			// In normal mode a strength of 0 is still sent as a signal entry, not treated as a
			// removal.
			data.setInputSignal(this.channel, this.f_58858_, strength, sl);
		}
	}

	/** Retract whichever vote type is currently active. */
	private void retractFromNetwork(ServerLevel sl) {
		NetworkChannelData data = NetworkChannelData.get(sl);
		// This must run under the same lockdownMode that was used when the vote was asserted,
		// otherwise the entry stays behind in the other list.
		if (this.lockdownMode) data.removeLockVote(this.channel, this.f_58858_, sl);
		else                   data.removeInputSignal(this.channel, this.f_58858_, sl);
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
		// Dropping the pending tag stops a later onLoad from overwriting a state set explicitly
		// here.
		this.pendingMimicTag = null;
		m_6596_();
		// The block update is sent only from the server side so clients receive the new mimic. On
		// the client, only the model data is refreshed.
		if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
			this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 2);
		}
		requestModelDataUpdate();
	}

	public boolean hasMimic() {
		return this.mimicState != null;
	}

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
		// The mimic tag cannot be resolved in the NBT load method because it needs the level's
		// block registry. It is therefore resolved here, once, and then cleared.
		if (this.pendingMimicTag != null && this.f_58857_ != null) {
			this.mimicState = NbtUtils.m_247651_(
					this.f_58857_.m_246945_(Registries.f_256747_), this.pendingMimicTag);
			// A state that resolves to air is treated as "no mimic", so an unresolvable tag does
			// not render as an invisible block.
			if (this.mimicState.m_60795_()) this.mimicState = null;
			this.pendingMimicTag = null;
			requestModelDataUpdate();
			if (this.f_58857_ instanceof ServerLevel) {
				this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 2);
			}
		}
		// Re-submit the last signal/lock vote to the channel after chunk reload.
		if (this.f_58857_ instanceof ServerLevel sl && !this.channel.isEmpty()) {
			assertToNetwork(this.lastPushedSignal, sl);
		}
	}

	// -------------------------------------------------------------------------
	// NBT
	// -------------------------------------------------------------------------

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128359_("Channel", this.channel);
		tag.m_128379_("LockdownMode", this.lockdownMode);
		tag.m_128405_("LastPushedSignal", this.lastPushedSignal);
		if (this.mimicState != null) {
			tag.m_128365_("MimicState", NbtUtils.m_129202_(this.mimicState));
		}
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// A missing key reads as "" and false, which leaves the block unconnected and in normal
		// mode.
		this.channel      = tag.m_128461_("Channel");
		this.lockdownMode = tag.m_128471_("LockdownMode");
		this.lastPushedSignal = tag.m_128451_("LastPushedSignal");
		if (tag.m_128441_("MimicState")) {
			// The tag is only cached here; onLoad resolves it once the level is available.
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
			// The receiving side clears the mimic whenever "MimicState" is absent, so this marker
			// just keeps the absence explicit in the tag.
			tag.m_128379_("MimicAbsent", true);
		}
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		// Without a level there is no registry to resolve against. That case falls through to
		// clearing the mimic.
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
		// A packet without a tag leaves the current mimic untouched, unlike a tag without
		// "MimicState", which clears it.
		if (tag == null) return;
		if (tag.m_128441_("MimicState") && this.f_58857_ != null) {
			this.mimicState = NbtUtils.m_247651_(
					this.f_58857_.m_246945_(Registries.f_256747_), tag.m_128469_("MimicState"));
			if (this.mimicState.m_60795_()) this.mimicState = null;
		} else {
			this.mimicState = null;
		}
		requestModelDataUpdate();
		// The re-render range starts and ends at the same coordinates, so only this one block is
		// redrawn. This runs on the client only, because it reaches the client game instance.
		Minecraft.m_91087_().f_91060_.m_109494_(
				this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(),
				this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_());
	}
}
