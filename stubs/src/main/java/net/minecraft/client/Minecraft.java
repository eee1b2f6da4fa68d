// Minecraft 1.21.1 stand-in: the client, with the level it shows (in this single-player stand-in,
// the server level itself), its entity renderers and its buffers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public Level level;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }
}
