/*
 * Draws each client-side energy shield within 128 blocks of the camera on every axis, after block
 * entities are rendered. It uses EnergyShieldRenderer's box routine in place of the entity
 * renderer.
 */
package net.mcreator.energisia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.energisia.EnergyShieldEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = "energisia", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class EnergyShieldWorldRenderEvents {
    private EnergyShieldWorldRenderEvents() {
    }

    @SubscribeEvent
    public static void renderShieldAfterBlockEntities(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        // With no level there is no world loaded, and with no pose stack there is nothing to draw
        // into.
        if (minecraft.level == null || event.getPoseStack() == null) {
            return;
        }

        Vec3 camera = event.getCamera().getPosition();
        // The box spans 128 blocks each way from the camera, 256 on a side, and shields outside it
        // are skipped.
        double searchRange = 128.0D;
        AABB searchBox = new AABB(
                camera.x - searchRange,
                camera.y - searchRange,
                camera.z - searchRange,
                camera.x + searchRange,
                camera.y + searchRange,
                camera.z + searchRange
        );

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();
        for (EnergyShieldEntity shield : minecraft.level.getEntitiesOfClass(EnergyShieldEntity.class, searchBox)) {
            poseStack.pushPose();
            // Positions at this stage are relative to the camera, so each shield's world position
            // minus the camera position gives its offset. Full brightness keeps the box equally
            // lit in darkness.
            poseStack.translate(shield.getX() - camera.x, shield.getY() - camera.y, shield.getZ() - camera.z);
            EnergyShieldRenderer.renderShieldCube(poseStack, bufferSource, LightTexture.FULL_BRIGHT);
            poseStack.popPose();
        }

        // Flushes the shield batch of the shared buffer, so the queued boxes are drawn now, during
        // this stage.
        bufferSource.endBatch(EnergyShieldRenderer.getShieldRenderType());
    }
}
