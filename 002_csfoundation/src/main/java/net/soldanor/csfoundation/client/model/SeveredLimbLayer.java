package net.soldanor.csfoundation.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.mixin.LivingEntityRendererAccessor;
import net.soldanor.csfoundation.mixin.ModelPartAccessor;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.soldanor.csfoundation.registry.LibParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;

/**
 * Renders a player's severed limbs from a dedicated {@link SeveredLimbModel},
 * attached to the matching parts of the parent {@link PlayerModel}.
 *
 * <p>Limbs in the {@link InjuryStatus#SEVERED} state with {@code bleedingTicks > 0}
 * may spawn a blood particle at their stump on each render.
 */
public class SeveredLimbLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * Injury overlay drawn on top of the skin for the wide-arm model.
     */
    public static final ResourceLocation INJURIES_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/entity/injuries.png");

    public static final ResourceLocation INJURIES_TEXTURE_SLIM =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "textures/entity/injuries_slim.png");

    /** Probability per render that we spawn a blood particle at a bleeding stump. */
    protected static final float BLOOD_SPAWN_CHANCE = 0.35f;

    /** How far the stump end sits inside the original cube's max Y, in model pixels. */
    protected static final double STUMP_INSET = 0.5;

    /**
     * Baked once in the constructor, so a change to the model set needs a new layer instance.
     */
    private final SeveredLimbModel defaultModel;
    private final SeveredLimbModel slimModel;

    /**
     * {@code true} if any {@code SeveredLimbLayer} has already been installed on
     * this renderer.
     */
    public static boolean hasAnySeveredLayer(PlayerRenderer renderer) {
        LivingEntityRendererAccessor<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> accessor =
                (LivingEntityRendererAccessor<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>) renderer;
        for (RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer : accessor.csfoundation$getLayers()) {
            if (layer instanceof SeveredLimbLayer) return true;
        }
        return false;
    }

    /**
     * Removes every layer whose class is exactly {@code SeveredLimbLayer} (subclasses
     * are kept) and adds {@code replacement} to the renderer.
     */
    public static void replaceBaseLayer(PlayerRenderer renderer, SeveredLimbLayer replacement) {
        LivingEntityRendererAccessor<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> accessor =
                (LivingEntityRendererAccessor<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>) renderer;
        // The class is compared exactly, so only plain base layers are swapped out and subclass
        // layers stay installed.
        accessor.csfoundation$getLayers().removeIf(layer -> layer.getClass() == SeveredLimbLayer.class);
        renderer.addLayer(replacement);
    }

    /**
     * Constructs the layer, baking its own {@link SeveredLimbModel} instances from
     * the given {@link EntityModelSet} via the corresponding layer locations.
     */
    public SeveredLimbLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                             EntityModelSet modelSet) {
        super(parent);
        this.defaultModel = new SeveredLimbModel(modelSet.bakeLayer(SeveredLimbModel.LAYER));
        this.slimModel = new SeveredLimbModel(modelSet.bakeLayer(SeveredLimbModel.LAYER_SLIM));
    }

    /**
     * Hides the parent {@link PlayerModel}'s corresponding limb/leg {@code ModelPart}s
     * when the matching {@link LimbState} is {@link InjuryStatus#SEVERED}.
     *
     * @see SeveredLimbLayer
     */
    public static void applyBaseVisibility(PlayerModel<?> model, LibEntityData data) {
        // The sleeve and pants overlays are hidden along with the limb, so no floating skin layer
        // is left behind.
        model.rightArm.visible = !isSevered(data, "right_arm");
        model.rightSleeve.visible = !isSevered(data, "right_arm");
        model.leftArm.visible = !isSevered(data, "left_arm");
        model.leftSleeve.visible = !isSevered(data, "left_arm");
        model.rightLeg.visible = !isSevered(data, "right_leg");
        model.rightPants.visible = !isSevered(data, "right_leg");
        model.leftLeg.visible = !isSevered(data, "left_leg");
        model.leftPants.visible = !isSevered(data, "left_leg");
    }

    /**
     * Re-shows all limb/leg {@code ModelPart}s on the parent {@link PlayerModel}.
     * Call after {@link #applyBaseVisibility} so the changes don't leak to the next
     * entity that shares the same model instance.
     */
    public static void restoreBaseVisibility(PlayerModel<?> model) {
        // Every part is set back to visible, with no check on data, because renderers share the
        // model instance.
        model.rightArm.visible = true;
        model.rightSleeve.visible = true;
        model.leftArm.visible = true;
        model.leftSleeve.visible = true;
        model.rightLeg.visible = true;
        model.rightPants.visible = true;
        model.leftLeg.visible = true;
        model.leftPants.visible = true;
    }

    /** Returns {@code true} if the limb for {@code limbId} is severed in {@code data}. */
    public static boolean isSevered(LibEntityData data, String limbId) {
        LimbState limb = data.getLimb(limbId);
        // A limb id that is missing from the data counts as not severed.
        return limb != null && limb.getStatus() == InjuryStatus.SEVERED;
    }

    /** Packed overlay coordinates, showing the red hurt tint while the player is hurt or dying. */
    protected static int computeOverlay(AbstractClientPlayer player) {
        boolean hurt = player.hurtTime > 0 || player.deathTime > 0;
        // The v coordinate picks the red hurt row while hurt or dying; u stays at zero.
        return OverlayTexture.pack(OverlayTexture.u(0.0f), OverlayTexture.v(hurt));
    }

    /** White ARGB tint, made mostly transparent for invisible players. */
    protected static int computeTint(AbstractClientPlayer player) {
        float alphaMult = player.isInvisible() ? 0.15f : 1.0f;
        // Invisible players get alpha (int)(0.15*255)=38, so the tint is 0x26FFFFFF; everyone else
        // gets 0xFFFFFFFF.
        int alpha = (int)(alphaMult * 255.0f);
        return alpha << 24 | 0xFFFFFF;
    }

    /**
     * Returns the injury overlay texture matching the model variant.
     *
     * @param slim {@code true} for the Alex/slim model
     */
    public static ResourceLocation getInjuryTexture(boolean slim) {
        return slim ? INJURIES_TEXTURE_SLIM : INJURIES_TEXTURE;
    }

    /**
     * Returns the Y offset of the stump end in model pixels: the highest cube max Y
     * of {@code stump} less {@link #STUMP_INSET}, or 5.5 if it has no cubes.
     */
    protected static double deriveStumpEndOffset(ModelPart stump) {
        // Starts at negative infinity so any cube replaces it; if the value is unchanged, the part
        // had no cubes.
        double maxY = Double.NEGATIVE_INFINITY;
        for (ModelPart.Cube cube : ((ModelPartAccessor) (Object) stump).csfoundation$getCubes()) {
            if (cube.maxY > maxY) maxY = cube.maxY;
        }
        // Example: a cube with max Y 6.0 gives 6.0 - 0.5 = 5.5, which matches the no-cube default.
        return maxY == Double.NEGATIVE_INFINITY
                ? 5.5
                : (maxY - STUMP_INSET);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Players without entity data have no limb state, so nothing is drawn.
        if (!player.hasData(LibDataAttachmentRegistry.ENTITY_DATA.get())) return;
        if (Minecraft.getInstance().player == null) return;
        // Severed limbs stay hidden from viewers who cannot see the invisible player, but show
        // translucent to viewers who can.
        if (player.isInvisible() && player.isInvisibleTo(Minecraft.getInstance().player)) return;

        LibEntityData data = LibDataAttachmentRegistry.get(player);
        // The stump geometry must match the skin's arm width, otherwise it will not line up with
        // the parent parts.
        boolean slim = player.getSkin().model() == PlayerSkin.Model.SLIM;
        SeveredLimbModel model = slim ? slimModel : defaultModel;
        PlayerModel<AbstractClientPlayer> parent = this.getParentModel();

        int overlay = computeOverlay(player);
        int tint = computeTint(player);
        ResourceLocation skinTexture = player.getSkin().texture();
        ResourceLocation injuryTexture = getInjuryTexture(slim);

        renderLimbIfSevered(poseStack, buffer, packedLight, player, data, partialTick,
                "right_arm", parent.rightArm, model.rightArm, skinTexture, injuryTexture, overlay, tint);
        renderLimbIfSevered(poseStack, buffer, packedLight, player, data, partialTick,
                "left_arm", parent.leftArm, model.leftArm, skinTexture, injuryTexture, overlay, tint);
        renderLimbIfSevered(poseStack, buffer, packedLight, player, data, partialTick,
                "right_leg", parent.rightLeg, model.rightLeg, skinTexture, injuryTexture, overlay, tint);
        renderLimbIfSevered(poseStack, buffer, packedLight, player, data, partialTick,
                "left_leg", parent.leftLeg, model.leftLeg, skinTexture, injuryTexture, overlay, tint);
    }

    protected void renderLimbIfSevered(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                        AbstractClientPlayer player, LibEntityData data, float partialTick,
                                        String limbId, ModelPart parentPart, ModelPart severedPart,
                                        ResourceLocation skinTexture, ResourceLocation injuryTexture,
                                        int overlay, int tint) {
        LimbState limb = requireSevered(data, limbId);
        if (limb == null) return;
        renderLimb(poseStack, buffer, packedLight, parentPart, severedPart, skinTexture, injuryTexture, overlay, tint);
        if (limb.getBleedingTicks() > 0) {
            trySpawnBloodParticle(player, parentPart, severedPart, partialTick);
        }
    }

    protected void renderLimb(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ModelPart parentPart, ModelPart severedPart,
                               ResourceLocation skinTexture, ResourceLocation injuryTexture,
                               int overlay, int tint) {
        renderStump(poseStack, buffer, packedLight, parentPart, severedPart, skinTexture, injuryTexture, overlay, tint);
    }

    /** Draws {@code severedPart} on the pose of {@code parentPart}: the skin, then the injury overlay. */
    public static void renderStump(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ModelPart parentPart, ModelPart severedPart,
                                   ResourceLocation skinTexture, ResourceLocation injuryTexture,
                                   int overlay, int tint) {
        poseStack.pushPose();
        // The parent part's pose is applied first, so the severed model follows the arm or leg's
        // swing and rotation.
        parentPart.translateAndRotate(poseStack);
        // The skin pass goes first and the injury overlay is drawn over the same geometry; both
        // are translucent, so the tint alpha works.
        VertexConsumer skinVc = buffer.getBuffer(RenderType.entityTranslucent(skinTexture));
        severedPart.render(poseStack, skinVc, packedLight, overlay, tint);
        VertexConsumer injuryVc = buffer.getBuffer(RenderType.entityTranslucent(injuryTexture));
        severedPart.render(poseStack, injuryVc, packedLight, overlay, tint);
        poseStack.popPose();
    }

    /** Returns the {@link LimbState} if {@code limbId} is severed on {@code data}, else null. */
    private static LimbState requireSevered(LibEntityData data, String limbId) {
        LimbState limb = data.getLimb(limbId);
        return (limb != null && limb.getStatus() == InjuryStatus.SEVERED) ? limb : null;
    }

    private void trySpawnBloodParticle(AbstractClientPlayer player, ModelPart parentPart, ModelPart severedPart, float partialTick) {
        // This passes about 35% of the time; it runs per render frame, so the spawn rate rises
        // with frame rate.
        if (player.level().random.nextFloat() > BLOOD_SPAWN_CHANCE) return;

        double offsetY = deriveStumpEndOffset(severedPart);

        // Rebuilds the body transform the player renderer applies, so the particle lands where the
        // stump is drawn without needing the live pose stack.
        float yaw = Mth.lerp(partialTick, player.yBodyRotO, player.yBodyRot);
        PoseStack local = new PoseStack();
        local.mulPose(Axis.YP.rotationDegrees(180.0f - yaw));
        if (player.isFallFlying()) {
            float flyTicks = player.getFallFlyingTicks() + partialTick;
            // The elytra tilt eases in quadratically and reaches full after 10 ticks, since
            // 10*10/100 = 1.
            float tiltProgress = Mth.clamp(flyTicks * flyTicks / 100.0f, 0.0f, 1.0f);
            local.mulPose(Axis.XP.rotationDegrees(tiltProgress * (-90.0f - player.getXRot())));
            Vec3 view = player.getViewVector(partialTick);
            Vec3 vel = player.getDeltaMovementLerped(partialTick);
            double vH2 = vel.horizontalDistanceSqr();
            double vV2 = view.horizontalDistanceSqr();
            // Skipped when either horizontal vector is zero, which would otherwise divide by zero
            // in the normalisation.
            if (vH2 > 0.0 && vV2 > 0.0) {
                // Dot may drift slightly past ±1 from rounding, and acos then gives NaN.
                double dot = (vel.x * view.x + vel.z * view.z) / Math.sqrt(vH2 * vV2);
                double cross = vel.x * view.z - vel.z * view.x;
                local.mulPose(Axis.YP.rotationDegrees((float)(Math.signum(cross) * Math.acos(dot) * 180.0 / Mth.PI)));
            }
        } else if (player.isAutoSpinAttack()) {
            // Riptide spin turns a full 360 degrees every 20 ticks.
            local.mulPose(Axis.YP.rotationDegrees(player.tickCount * 360.0f / 20.0f));
        } else {
            float swim = player.getSwimAmount(partialTick);
            if (swim > 0.0f) {
                float targetPitch = player.isInWater() ? -90.0f - player.getXRot() : -90.0f;
                float swimPitch = Mth.lerp(swim, 0.0f, targetPitch);
                local.mulPose(Axis.XP.rotationDegrees(swimPitch));
                if (player.isVisuallySwimming()) {
                    local.translate(0.0f, -1.0f, 0.3f);
                }
            }
        }
        // Flips into model space and lifts by 1.501 blocks, the same as the living entity
        // renderer.
        local.scale(-1.0f, -1.0f, 1.0f);
        local.translate(0.0f, -1.501f, 0.0f);
        parentPart.translateAndRotate(local);
        // Model pixels are turned into blocks: 5.5/16 ≈ 0.344 blocks along the part's local Y.
        local.translate(0.0, offsetY / 16.0, 0.0);

        Vector4f origin = new Vector4f(0.0f, 0.0f, 0.0f, 1.0f);
        origin.mul(local.last().pose());

        // Interpolated by partial tick so the spawn point matches the rendered position and not
        // the last tick's position.
        double ex = Mth.lerp(partialTick, player.xOld, player.getX());
        double ey = Mth.lerp(partialTick, player.yOld, player.getY());
        double ez = Mth.lerp(partialTick, player.zOld, player.getZ());
        player.level().addParticle(LibParticles.BLOOD_PARTICLE.get(),
                ex + origin.x(), ey + origin.y(), ez + origin.z(),
                0.0, -0.02, 0.0);
    }

    protected SeveredLimbModel getModel(boolean slim) {
        return slim ? slimModel : defaultModel;
    }
}
