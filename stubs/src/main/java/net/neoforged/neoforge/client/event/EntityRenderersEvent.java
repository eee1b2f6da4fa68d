// NeoForge stand-in: renderer registration on the client's mod bus.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            // This builds the renderer at once; NeoForge stores the provider and builds it later.
            Minecraft.getInstance().renderers.put(entityType, provider.create(new EntityRendererProvider.Context()));
        }
    }
}
