/*
 * Holds the shared drawing routine for the energy shield, a translucent textured box that the
 * world render event draws for each shield. The entity's own render method draws nothing.
 * renderShieldCube fetches the translucent buffer once and emits six faces through drawFace.
 * drawFace passes four corners with fixed texture coordinates to vertex, which writes position,
 * color, UV, overlay, light and normal.
 */
package net.mcreator.energisia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.energisia.EnergyShieldEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EnergyShieldRenderer extends EntityRenderer<EnergyShieldEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("energisia", "textures/entities/shield_bubble_side.png");
    private static final RenderType RENDER_TYPE = RenderType.entityTranslucent(TEXTURE);
    /**
     * These box bounds are relative to the shield's position: 3 blocks wide and centered on X and
     * Z, and 3 blocks tall, from 0.35 below to 2.65 above.
     */
    private static final float MIN_X = -1.5f;
    private static final float MAX_X = 1.5f;
    private static final float MIN_Y = -0.35f;
    private static final float MAX_Y = 2.65f;
    private static final float MIN_Z = -1.5f;
    private static final float MAX_Z = 1.5f;

    public EnergyShieldRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(
            EnergyShieldEntity entity,
            float entityYaw,
            float partialTicks,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight
    ) {
        // Rendering is handled by EnergyShieldWorldRenderEvents.
    }

    /**
     * Exposed so the render event can flush exactly this render type's batch after it has drawn
     * all shields.
     */
    public static RenderType getShieldRenderType() {
        return RENDER_TYPE;
    }

    public static void renderShieldCube(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The buffer comes from the caller's source, so the vertices stay queued until that source
        // ends the batch.
        VertexConsumer builder = bufferSource.getBuffer(RENDER_TYPE);
        PoseStack.Pose pose = poseStack.last();

        // The faces come in the order -Z, +Z, -X, +X, top, bottom, and the last three arguments of
        // each call give that face's outward normal.
        drawFace(builder, pose, packedLight,
                MIN_X, MIN_Y, MIN_Z,
                MAX_X, MIN_Y, MIN_Z,
                MAX_X, MAX_Y, MIN_Z,
                MIN_X, MAX_Y, MIN_Z,
                0, 0, -1);

        drawFace(builder, pose, packedLight,
                MAX_X, MIN_Y, MAX_Z,
                MIN_X, MIN_Y, MAX_Z,
                MIN_X, MAX_Y, MAX_Z,
                MAX_X, MAX_Y, MAX_Z,
                0, 0, 1);

        drawFace(builder, pose, packedLight,
                MIN_X, MIN_Y, MAX_Z,
                MIN_X, MIN_Y, MIN_Z,
                MIN_X, MAX_Y, MIN_Z,
                MIN_X, MAX_Y, MAX_Z,
                -1, 0, 0);

        drawFace(builder, pose, packedLight,
                MAX_X, MIN_Y, MIN_Z,
                MAX_X, MIN_Y, MAX_Z,
                MAX_X, MAX_Y, MAX_Z,
                MAX_X, MAX_Y, MIN_Z,
                1, 0, 0);

        drawFace(builder, pose, packedLight,
                MIN_X, MAX_Y, MIN_Z,
                MAX_X, MAX_Y, MIN_Z,
                MAX_X, MAX_Y, MAX_Z,
                MIN_X, MAX_Y, MAX_Z,
                0, 1, 0);

        drawFace(builder, pose, packedLight,
                MIN_X, MIN_Y, MAX_Z,
                MAX_X, MIN_Y, MAX_Z,
                MAX_X, MIN_Y, MIN_Z,
                MIN_X, MIN_Y, MIN_Z,
                0, -1, 0);
    }

    private static void drawFace(
            VertexConsumer builder,
            PoseStack.Pose pose,
            int packedLight,
            float x0, float y0, float z0,
            float x1, float y1, float z1,
            float x2, float y2, float z2,
            float x3, float y3, float z3,
            float normalX, float normalY, float normalZ
    ) {
        // The corners take the UVs (0,1), (1,1), (1,0) and (0,0), so the whole texture covers each
        // face. On the four side faces the first two corners lie on the bottom edge, so v runs
        // from 1 at the bottom to 0 at the top.
        vertex(builder, pose, packedLight, x0, y0, z0, 0, 1, normalX, normalY, normalZ);
        vertex(builder, pose, packedLight, x1, y1, z1, 1, 1, normalX, normalY, normalZ);
        vertex(builder, pose, packedLight, x2, y2, z2, 1, 0, normalX, normalY, normalZ);
        vertex(builder, pose, packedLight, x3, y3, z3, 0, 0, normalX, normalY, normalZ);
    }

    private static void vertex(
            VertexConsumer builder,
            PoseStack.Pose pose,
            int packedLight,
            float x,
            float y,
            float z,
            float u,
            float v,
            float normalX,
            float normalY,
            float normalZ
    ) {
        // Each vertex is white with alpha 90 out of 255, so the texture keeps its own colors at
        // about 35% opacity. packedLight is passed through unchanged, and the render event
        // supplies full brightness.
        builder.addVertex(pose.pose(), x, y, z)
                .setColor(255, 255, 255, 90)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight)
                .setNormal(pose, normalX, normalY, normalZ);
    }

    @Override
    public ResourceLocation getTextureLocation(EnergyShieldEntity entity) {
        return TEXTURE;
    }
}
