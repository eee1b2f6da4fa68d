// Minecraft 1.21.1 stand-in: a player's flight abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean mayfly;
    public boolean flying;
}
