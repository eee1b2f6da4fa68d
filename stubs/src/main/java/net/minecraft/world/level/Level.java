// Minecraft 1.21.1 stand-in: entities, game time and solid unit blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final List<AABB> solidBlocks = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public List<Entity> getAllEntities() {
        return entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    public boolean addFreshEntity(Entity entity) {
        // Always added here, with no join event or duplicate check as in NeoForge's level.
        return entities.add(entity);
    }

    public Entity getEntity(int id) {
        return getAllEntities().stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return getAllEntities().stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public void setSolidBlock(int x, int y, int z) {
        solidBlocks.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
    }

    /**
     * The nearest solid block the ray enters, or a miss at the ray's end.
     */
    public BlockHitResult clip(ClipContext context) {
        // Block and fluid modes in the context are ignored.
        BlockHitResult result = new BlockHitResult(context.to(), HitResult.Type.MISS);
        for (AABB block : solidBlocks) {
            Vec3 hit = block.clip(context.from(), context.to()).orElse(null);
            if (hit != null && (result.getType() == HitResult.Type.MISS || hit.distanceTo(context.from()) < result.getLocation().distanceTo(context.from()))) {
                result = new BlockHitResult(hit, HitResult.Type.BLOCK);
            }
        }
        return result;
    }
}
