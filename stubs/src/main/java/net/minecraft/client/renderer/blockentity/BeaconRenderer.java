// Minecraft 1.21.1 stand-in: draws a beam as a plain square column, four sides of beamRadius from
// yOffset to yOffset + height, through the current pose.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public final class BeaconRenderer {
    /**
     * partialTick, textureScale, gameTime and glowRadius are ignored here; Minecraft spins the
     * beam with game time and adds a translucent glow column of glowRadius.
     */
    public static void renderBeaconBeam(PoseStack poseStack, MultiBufferSource bufferSource, ResourceLocation beamLocation, float partialTick,
            float textureScale, long gameTime, int yOffset, int height, int color, float beamRadius, float glowRadius) {
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.beaconBeam(beamLocation, false));
        Matrix4f pose = poseStack.last().pose();
        float[][] corners = {{-beamRadius, -beamRadius}, {beamRadius, -beamRadius}, {beamRadius, beamRadius}, {-beamRadius, beamRadius}};
        for (int side = 0; side < 4; side++) {
            float[] from = corners[side];
            float[] to = corners[(side + 1) % 4];
            for (float[] corner : new float[][] {{from[0], yOffset, from[1]}, {to[0], yOffset, to[1]}, {to[0], yOffset + height, to[1]}, {from[0], yOffset + height, from[1]}}) {
                buffer.addVertex(pose, corner[0], corner[1], corner[2]).setColor(color).setLight(LightTexture.FULL_BRIGHT);
            }
        }
    }
}
