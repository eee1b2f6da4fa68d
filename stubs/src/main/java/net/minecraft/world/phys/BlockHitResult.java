// Minecraft 1.21.1 stand-in: a ray's block hit, or its miss at the end.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location, Type type) {
        super(location, type);
    }
}
