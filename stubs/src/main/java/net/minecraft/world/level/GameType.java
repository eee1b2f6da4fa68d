// Minecraft 1.21.1 stand-in: the game modes the example sets.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
