package net.soldanor.csfoundation.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Stumps drawn in place of severed player limbs. Each part is posed at the origin, because
 * {@link SeveredLimbLayer} applies the matching player model part's pose before rendering it.
 * The cubes use the player skin layout (64x64, the same texture offsets as the player model's
 * arms and legs) but are cut short: arms reach 6 pixels below the shoulder pivot, legs 6 pixels
 * below the hip, so the stump end sits at Y 6 in both.
 */
public class SeveredLimbModel {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("csfoundation", "severed_limb"), "main");
    public static final ModelLayerLocation LAYER_SLIM =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("csfoundation", "severed_limb_slim"), "main");

    /** Stump length in model pixels, measured from the top of the arm cube (Y -2). */
    private static final float ARM_STUMP_LENGTH = 8.0F;
    /** Stump length in model pixels, measured from the top of the leg cube (Y 0). */
    private static final float LEG_STUMP_LENGTH = 6.0F;

    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    /**
     * Child names must match those added in createLayer; getChild throws on an unknown name.
     */
    public SeveredLimbModel(ModelPart root) {
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    /**
     * Layer definition for {@link #LAYER} (slim false) or {@link #LAYER_SLIM} (slim true, 3-pixel
     * wide arms); register both with EntityRenderersEvent.RegisterLayerDefinitions.
     */
    public static LayerDefinition createLayer(boolean slim) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        float armWidth = slim ? 3.0F : 4.0F;

        // Slim arms start at -2 instead of -3, so both widths end at X 1, the side toward the
        // body; the slim arm loses its outer pixel.
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(40, 16).addBox(slim ? -2.0F : -3.0F, -2.0F, -2.0F, armWidth, ARM_STUMP_LENGTH, 4.0F),
                PartPose.ZERO);
        // The left arm starts at -1 and widens outward, ending at X 3 (wide) or X 2 (slim).
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, armWidth, ARM_STUMP_LENGTH, 4.0F),
                PartPose.ZERO);
        // Legs start at the hip pivot (Y 0) and stop at Y 6, half of a full 12-pixel leg.
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, LEG_STUMP_LENGTH, 4.0F),
                PartPose.ZERO);
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(16, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, LEG_STUMP_LENGTH, 4.0F),
                PartPose.ZERO);

        // The texture size must match the 64x64 skin layout that the texture offsets assume.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
