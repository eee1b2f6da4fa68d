// Minecraft 1.21.1 stand-in: a damage type id and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceLocation type, Entity attacker) {
}
