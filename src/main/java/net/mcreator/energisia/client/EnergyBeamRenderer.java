/*
 * Draws an energy beam entity as a beacon-style beam that points along the entity's beam direction
 * and is as long as its beam length.
 */
package net.mcreator.energisia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.energisia.EnergyBeamEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class EnergyBeamRenderer extends EntityRenderer<EnergyBeamEntity> {
	private static final ResourceLocation BEAM_TEXTURE = ResourceLocation.fromNamespaceAndPath("energisia", "textures/particle/laser.png");

	public EnergyBeamRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void render(EnergyBeamEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		Vec3 direction = entity.getBeamDirection();
		Vector3f directionVector = new Vector3f((float) direction.x, (float) direction.y, (float) direction.z);

		poseStack.pushPose();
		// The beacon beam is drawn up the local +Y axis, so the pose is rotated to carry +Y onto
		// the beam direction. The push and pop keep this rotation from leaking into later renders.
		poseStack.mulPose(new Quaternionf().rotationTo(new Vector3f(0, 1, 0), directionVector));
		// The height is the beam length rounded up, with a minimum of 1: a length of 3.2 gives 4,
		// and 0.4 gives 1. The game time drives the texture's scrolling.
		BeaconRenderer.renderBeaconBeam(poseStack, bufferSource, BEAM_TEXTURE, partialTicks, 1.0F, entity.level().getGameTime(), 0, Math.max(1, (int) Math.ceil(entity.getBeamLength())), 0x70dfff,
				0.5f, 0.6f);
		poseStack.popPose();
	}

	@Override
	public ResourceLocation getTextureLocation(EnergyBeamEntity entity) {
		return BEAM_TEXTURE;
	}
}
