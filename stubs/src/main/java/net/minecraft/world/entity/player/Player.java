// Minecraft 1.21.1 stand-in: abilities, game mode checks, and a tick that posts
// PlayerTickEvent.Post on the game bus.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void onUpdateAbilities() {
    }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();

    @Override
    public float getEyeHeight() {
        // Fixed, unlike Minecraft's pose-dependent eye height.
        return 1.62F;
    }

    @Override
    public void tick() {
        super.tick();
        // NeoForge also posts Pre before the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
