// Minecraft 1.21.1 stand-in: the server level's tick, and particles it records instead of sending.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public void tick() {
        gameTime++;
        for (Entity entity : getAllEntities()) {
            entity.tickCount++;
            entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    /**
     * Returns count here; Minecraft sends packets and returns how many players received them.
     */
    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(new SentParticles(type, new Vec3(x, y, z), count));
        return count;
    }

    public record SentParticles(ParticleOptions type, Vec3 position, int count) {
    }
}
