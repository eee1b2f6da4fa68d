/*
 * Hands the mod's two entity types their renderer constructors when the mod bus fires renderer
 * registration. The event is subscribed only on the physical client.
 */
package net.mcreator.energisia.client;

import net.mcreator.energisia.EnergisiaSpellRegistry;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only, mod-bus registration of the renderers for both the beam and the shield entities.
 */
@EventBusSubscriber(modid = "energisia", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class EnergisiaClientEvents {
	private EnergisiaClientEvents() {
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() reads the registered entity types. The constructor reference lets the renderer
		// table build each renderer later from its own context.
		event.registerEntityRenderer(EnergisiaSpellRegistry.ENERGY_BEAM.get(), EnergyBeamRenderer::new);
		event.registerEntityRenderer(EnergisiaSpellRegistry.ENERGY_SHIELD.get(), EnergyShieldRenderer::new);
	}
}
