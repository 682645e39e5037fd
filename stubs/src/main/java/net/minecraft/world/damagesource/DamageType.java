// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects, DeathMessageType deathMessageType) {
    /**
     * An unknown name makes Enum.valueOf throw from inside xmap, whereas the game's enum codecs
     * return an error result.
     */
    private static <E extends Enum<E>> com.mojang.serialization.Codec<E> named(Class<E> type) { return com.mojang.serialization.Codec.STRING.xmap(n -> Enum.valueOf(type, n.toUpperCase(java.util.Locale.ROOT)), e -> e.name().toLowerCase(java.util.Locale.ROOT)); }
    public static final com.mojang.serialization.Codec<DamageType> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(
            com.mojang.serialization.Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
            named(DamageScaling.class).fieldOf("scaling").forGetter(DamageType::scaling),
            com.mojang.serialization.Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion),
            named(DamageEffects.class).optionalFieldOf("effects", DamageEffects.HURT).forGetter(DamageType::effects),
            named(DeathMessageType.class).optionalFieldOf("death_message_type", DeathMessageType.DEFAULT).forGetter(DamageType::deathMessageType)
    ).apply(i, DamageType::new));
    public DamageType(String msgId, DamageScaling scaling, float exhaustion) { this(msgId, scaling, exhaustion, DamageEffects.HURT, DeathMessageType.DEFAULT); }
    public DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects) { this(msgId, scaling, exhaustion, effects, DeathMessageType.DEFAULT); }
    public DamageType(String msgId, float exhaustion, DamageEffects effects) { this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion, effects); }
    public DamageType(String msgId, float exhaustion) { this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion); }
}
