/*
 * Shield entity that follows a living owner found by entity id and lasts a fixed number of ticks.
 * Only the server discards it, either on timeout or when the owner is gone or dead. Clients only
 * move their copy along with the owner. The damage event handler finds shields by owner id to
 * cancel that owner's incoming damage.
 */
package net.mcreator.energisia;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EnergyShieldEntity extends Entity {
    /**
     * The owner is stored as the owner's numeric entity id. The default of -1 means no owner, so
     * the lookup finds nothing and the server discards the shield.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.defineId(EnergyShieldEntity.class, EntityDataSerializers.INT);
    private static final int DURATION_TICKS = 2400;

    public EnergyShieldEntity(EntityType<? extends EnergyShieldEntity> type, Level level) {
        super(type, level);
        // No gravity keeps the shield from falling between the per-tick moves to its owner.
        this.setNoGravity(true);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(OWNER_ID, -1);
    }

    public void setOwner(LivingEntity owner) {
        this.entityData.set(OWNER_ID, owner.getId());
        this.setPos(owner.getX(), owner.getY(), owner.getZ());
    }

    public int getOwnerId() {
        return this.entityData.get(OWNER_ID);
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return this.getOwnerId() == entity.getId();
    }

    public void refreshLifetime() {
        // Resetting tickCount restarts the full 2400-tick lifetime, 120 seconds at 20 ticks per
        // second.
        this.tickCount = 0;
    }

    @Override
    public void tick() {
        super.tick();
        // Clients drop the shield with the server's copy, the only one a recast renews.
        if (!this.level().isClientSide && this.tickCount >= DURATION_TICKS) {
            this.discard();
            return;
        }

        // The owner is looked up again on every tick. A client that cannot resolve the owner
        // leaves its copy in place until the server removes it.
        Entity owner = this.level().getEntity(this.getOwnerId());
        if (owner instanceof LivingEntity livingOwner && livingOwner.isAlive()) {
            this.setPos(livingOwner.getX(), livingOwner.getY(), livingOwner.getZ());
        } else if (!this.level().isClientSide) {
            this.discard();
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.entityData.set(OWNER_ID, tag.getInt("OwnerId"));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("OwnerId", this.getOwnerId());
    }
}
