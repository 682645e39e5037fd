package net.soldanor.csfoundation.core.effect;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectDefinition;
import net.soldanor.csfoundation.api.effect.EffectParams;
import net.soldanor.csfoundation.api.effect.EmitterDefinition;
import net.soldanor.csfoundation.api.effect.PhaseDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/**
 * One active effect on the client. Holds lifecycle state (current phase,
 * timers, drain bookkeeping) and owns one {@link ClientEmitterState} per
 * emitter in the current phase. On phase transitions the existing emitters
 * are dropped and a new set constructed from the new phase's definition.
 */
public final class ClientEffectInstance {
    private final UUID id = UUID.randomUUID();
    private final EffectDefinition definition;
    private final EffectAnchor anchor;
    private final EffectParams params;
    private final RandomSource random;

    private final List<ClientEmitterState> emitters = new ArrayList<>();
    private int phaseIndex;
    private int phaseTicks;
    private int delayTicksRemaining;

    private boolean ended;
    private boolean draining;
    /** Set once any phase has been entered. */
    private boolean started;
    /** Phase tick at which a drain ends the effect; -1 until a drain is requested. */
    private int drainAtPhaseTick = -1;

    /**
     * The seed comes from the play packet, so emitters draw from a seeded random sequence instead
     * of an unseeded one.
     */
    ClientEffectInstance(EffectDefinition definition, EffectAnchor anchor, EffectParams params, int seed) {
        this.definition = definition;
        this.anchor = anchor;
        this.params = params;
        this.random = RandomSource.create(seed);
        // The delay counts down before the anchor is checked or any phase is entered, so a delayed
        // effect costs nothing until it starts.
        this.delayTicksRemaining = params.delayTicks();
    }

    public UUID id() {
        return id;
    }

    public boolean isEnded() {
        return ended;
    }

    public void tick(ClientLevel level) {
        if (ended) return;

        // A delay of 3 skips three ticks; the fourth tick enters phase 0.
        if (delayTicksRemaining > 0) {
            delayTicksRemaining--;
            return;
        }

        if (!anchor.isAlive(level)) {
            ended = true;
            return;
        }

        // The first live tick enters phase 0, unless a drain already entered the end phase.
        if (!started) {
            enterPhase(0);
        }
        phaseTicks++;

        for (ClientEmitterState emitter : emitters) {
            emitter.tick(level, anchor, params, random);
        }

        // Drain bookkeeping: once a drain was requested, end when the drain's
        // tick budget is exhausted.
        if (draining && drainAtPhaseTick >= 0 && phaseTicks >= drainAtPhaseTick) {
            ended = true;
            return;
        }

        PhaseDefinition phase = currentPhase();
        // Looping phases never advance on their own; only a drain, stop or anchor death ends them.
        if (!phase.looping() && phaseTicks >= phase.durationTicks()) {
            advancePhase();
        }
    }

    /**
     * Begin draining. If the definition's {@code end_phase} points at a
     * different phase, jump there first. Either way the effect ends after one
     * full duration of the (then) current phase.
     */
    public void requestEnd() {
        if (draining || ended) return;
        draining = true;

        // A missing end_phase gives -1, which means draining stays in the current phase.
        int target = definition.endPhase().orElse(-1);
        if (target >= 0 && target != phaseIndex) {
            enterPhase(target);
        }
        // One full phase tick budget from now; phase.looping is ignored on drain.
        drainAtPhaseTick = phaseTicks + Math.max(1, currentPhase().durationTicks());
    }

    /** Hard stop — the instance counts as ended immediately. */
    public void stop() {
        ended = true;
    }

    /**
     * Dropping the emitters resets their spawn counters and active/sleep clocks for the new phase.
     */
    private void enterPhase(int newIndex) {
        started = true;
        phaseIndex = newIndex;
        phaseTicks = 0;
        emitters.clear();
        PhaseDefinition phase = definition.phases().get(newIndex);
        for (EmitterDefinition e : phase.emitters()) {
            emitters.add(new ClientEmitterState(e, id));
        }
    }

    private void advancePhase() {
        int next = phaseIndex + 1;
        // Advancing past the last phase ends the effect instead of wrapping back to phase 0.
        if (next >= definition.phases().size()) {
            ended = true;
        } else {
            enterPhase(next);
        }
    }

    private PhaseDefinition currentPhase() {
        return definition.phases().get(phaseIndex);
    }
}
