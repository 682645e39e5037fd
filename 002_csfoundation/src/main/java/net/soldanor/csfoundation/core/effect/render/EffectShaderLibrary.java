package net.soldanor.csfoundation.core.effect.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

/**
 * The particle shaders used by HDR particles and their emissive cores. Shaders are loaded lazily with the
 * particle vertex format and cached by id; a shader that fails to load is remembered and yields {@code null}
 * until {@link #unload()}.
 */
public final class EffectShaderLibrary {

    /** The shader when a material names none: the plain HDR particle path. */
    public static final ResourceLocation DEFAULT_HDR = ResourceLocation.fromNamespaceAndPath("csfoundation", "particle_hdr");

    private static final Logger LOGGER = LogManager.getLogger();

    private static final Map<ResourceLocation, ShaderInstance> PARTICLE_SHADERS = new HashMap<>();
    private static final Set<ResourceLocation> FAILED_PARTICLE = new HashSet<>();

    private EffectShaderLibrary() {
    }

    /**
     * The particle shader named by this id (see {@link #DEFAULT_HDR}); {@code null} if it failed to load.
     */
    public static @Nullable ShaderInstance getParticleShader(final Optional<ResourceLocation> shader) {
        // An empty Optional and an explicit DEFAULT_HDR resolve to the same id and therefore to
        // one cache entry and one failure record.
        final ResourceLocation id = shader.orElse(DEFAULT_HDR);
        // Checked first so that a shader that failed is not re-read and re-logged on every frame.
        if (FAILED_PARTICLE.contains(id)) {
            return null;
        }
        final ShaderInstance cached = PARTICLE_SHADERS.get(id);
        if (cached != null) {
            return cached;
        }
        try {
            final var shaderInstance = new ShaderInstance(Minecraft.getInstance().getResourceManager(), id.toString(), DefaultVertexFormat.PARTICLE);
            PARTICLE_SHADERS.put(id, shaderInstance);
            return shaderInstance;
        } catch (final IOException e) {
            // Only IOException is caught; any other exception from the constructor propagates, and
            // nothing is cached or marked failed for that id.
            LOGGER.error("Failed to load particle shader '{}'.", id, e);
            FAILED_PARTICLE.add(id);
            return null;
        }
    }

    /** Closes the loaded shaders and forgets failures; shaders load again lazily on next use. */
    public static void unload() {
        // Closing frees the GL program; the map is cleared straight after so no closed instance is
        // ever handed out.
        PARTICLE_SHADERS.values().forEach(ShaderInstance::close);
        PARTICLE_SHADERS.clear();
        FAILED_PARTICLE.clear();
    }
}
