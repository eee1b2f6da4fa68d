/*
 * Short-lived visual entity that carries a beam's direction and length from the server to clients.
 * The laser spell creates it, positions it at the beam origin with setBeam, and spawns it. The
 * entity then discards itself after 40 ticks. Direction and length are kept in synced entity data
 * and in saved NBT.
 */
package net.mcreator.energisia;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EnergyBeamEntity extends Entity {
    /**
     * The direction and length are held as four synced floats, so client copies of the entity
     * carry the values the server set.
     */
    private static final EntityDataAccessor<Float> DIRECTION_X = SynchedEntityData.defineId(EnergyBeamEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DIRECTION_Y = SynchedEntityData.defineId(EnergyBeamEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DIRECTION_Z = SynchedEntityData.defineId(EnergyBeamEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> LENGTH = SynchedEntityData.defineId(EnergyBeamEntity.class, EntityDataSerializers.FLOAT);

    public EnergyBeamEntity(EntityType<? extends EnergyBeamEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The defaults describe a beam pointing straight up with length 1, which is what an entity
        // shows before setBeam is called.
        builder.define(DIRECTION_X, 0.0F);
        builder.define(DIRECTION_Y, 1.0F);
        builder.define(DIRECTION_Z, 0.0F);
        builder.define(LENGTH, 1.0F);
    }

    /**
     * Places the entity at the beam start and stores the direction as floats. The length is
     * clamped to at least 1, so a length of 0.4 becomes 1.0 and a length of 30 stays 30.
     */
    public void setBeam(Vec3 start, Vec3 direction, float length) {
        this.setPos(start.x, start.y, start.z);
        this.entityData.set(DIRECTION_X, (float) direction.x);
        this.entityData.set(DIRECTION_Y, (float) direction.y);
        this.entityData.set(DIRECTION_Z, (float) direction.z);
        this.entityData.set(LENGTH, Math.max(1.0F, length));
    }

    public Vec3 getBeamDirection() {
        // The direction is normalized on read, because the float-narrowed components may no longer
        // have a length of exactly 1.
        return new Vec3(this.entityData.get(DIRECTION_X), this.entityData.get(DIRECTION_Y), this.entityData.get(DIRECTION_Z)).normalize();
    }

    public float getBeamLength() {
        return this.entityData.get(LENGTH);
    }

    @Override
    public void tick() {
        super.tick();
        // Each side discards its own copy after 40 ticks, about two seconds at 20 ticks per
        // second.
        if (this.tickCount >= 40) {
            this.discard();
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Missing NBT keys read as 0, unlike the synced defaults of straight up and length 1.
        this.entityData.set(DIRECTION_X, tag.getFloat("DirectionX"));
        this.entityData.set(DIRECTION_Y, tag.getFloat("DirectionY"));
        this.entityData.set(DIRECTION_Z, tag.getFloat("DirectionZ"));
        this.entityData.set(LENGTH, tag.getFloat("Length"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("DirectionX", this.entityData.get(DIRECTION_X));
        tag.putFloat("DirectionY", this.entityData.get(DIRECTION_Y));
        tag.putFloat("DirectionZ", this.entityData.get(DIRECTION_Z));
        tag.putFloat("Length", this.entityData.get(LENGTH));
    }
}
