// Minecraft 1.21.1 stand-in: game mode, and the packets sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final List<Object> receivedPackets = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(EntityType<? extends ServerPlayer> type, Level level) {
        super(type, level);
    }

    /**
     * Survival takes flight away; creative allows it; spectator always flies.
     */
    public void setGameMode(GameType gameMode) {
        // Adds nothing to receivedPackets; Minecraft's version also returns false when the mode is
        // unchanged.
        this.gameMode = gameMode;
        getAbilities().mayfly = gameMode != GameType.SURVIVAL;
        getAbilities().flying = gameMode == GameType.SPECTATOR || gameMode == GameType.CREATIVE && getAbilities().flying;
    }

    @Override
    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }
}
