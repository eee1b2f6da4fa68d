// Minecraft 1.21.1 stand-in: makes entities of one kind and holds their name, size and tracking
// settings. PLAYER and ZOMBIE are the host's own types.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ServerPlayer> PLAYER = Builder.of(ServerPlayer::new, MobCategory.MISC).sized(0.6F, 1.8F).build("player");
    public static final EntityType<LivingEntity> ZOMBIE = Builder.of(LivingEntity::new, MobCategory.MISC).sized(0.6F, 1.95F).build("zombie");

    private final Builder<T> settings;

    private EntityType(Builder<T> settings) {
        this.settings = settings;
    }

    public T create(Level level) {
        return settings.factory.create(this, level);
    }

    public float getWidth() {
        return settings.width;
    }

    public float getHeight() {
        return settings.height;
    }

    public int clientTrackingRange() {
        return settings.trackingRange;
    }

    public int updateInterval() {
        return settings.updateInterval;
    }

    @Override
    public String toString() {
        return settings.name;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private String name;
        /**
         * Width and height default to 0 here, not Minecraft's 0.6 by 1.8.
         */
        private float width;
        private float height;
        /**
         * Defaults to 0 here; Minecraft's builder starts at 5, and updateInterval at 3.
         */
        private int trackingRange;
        private int updateInterval;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is ignored here.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        public Builder<T> updateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public EntityType<T> build(String name) {
            this.name = name;
            return new EntityType<>(this);
        }
    }
}
