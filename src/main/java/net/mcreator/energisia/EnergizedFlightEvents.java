/*
 * Grants a player timed creative-style flight and later restores their earlier flight abilities.
 * It keeps all of its state in four keys of the player's persistent data. startFlight records the
 * earlier abilities and an expiry tick, then enables flight. The server tick handler spawns sparks
 * while the flight lasts, then restores the saved abilities and clears the keys.
 */
package net.mcreator.energisia;

import io.redspace.ironsspellbooks.util.ParticleHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "energisia", bus = EventBusSubscriber.Bus.GAME)
public final class EnergizedFlightEvents {
    /**
     * These keys live in the player's persistent NBT and stay there until the tick handler removes
     * them on expiry.
     */
    private static final String ACTIVE_KEY = "energisia_energized_flight_active";
    private static final String EXPIRES_KEY = "energisia_energized_flight_expires";
    private static final String OLD_MAYFLY_KEY = "energisia_energized_flight_old_mayfly";
    private static final String OLD_FLYING_KEY = "energisia_energized_flight_old_flying";

    private EnergizedFlightEvents() {
    }

    public static void startFlight(Player player) {
        CompoundTag data = player.getPersistentData();
        long currentTime = player.level().getGameTime();
        // The old abilities are saved only when no flight is active or the last one has expired. A
        // recast during an active flight therefore keeps the real originals and does not record
        // the granted true values.
        if (!data.getBoolean(ACTIVE_KEY) || data.getLong(EXPIRES_KEY) <= currentTime) {
            data.putBoolean(OLD_MAYFLY_KEY, player.getAbilities().mayfly);
            data.putBoolean(OLD_FLYING_KEY, player.getAbilities().flying);
        }

        data.putBoolean(ACTIVE_KEY, true);
        // Flight lasts 6000 game ticks from the latest cast. For example, a cast at tick 1000
        // expires at 7000, and a recast at 5000 pushes expiry to 11000.
        data.putLong(EXPIRES_KEY, currentTime + 6000L);
        player.getAbilities().mayfly = true;
        player.getAbilities().flying = true;
        player.onUpdateAbilities();
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Expiry and restore run only on the server.
        if (player.level().isClientSide()) {
            return;
        }

        CompoundTag data = player.getPersistentData();
        if (!data.getBoolean(ACTIVE_KEY)) {
            return;
        }

        long currentTime = player.level().getGameTime();
        if (currentTime < data.getLong(EXPIRES_KEY)) {
            // On every fourth game tick, two electricity particles are sent around the middle of
            // the player's body, spread by about their width and height.
            if (currentTime % 4L == 0L && player.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleHelper.ELECTRICITY, player.getX(), player.getY() + player.getBbHeight() * 0.5, player.getZ(), 2,
                        player.getBbWidth() * 0.65, player.getBbHeight() * 0.45, player.getBbWidth() * 0.65, 0.01);
            }
            return;
        }

        // Creative and spectator players keep their current abilities, since those modes grant
        // flight of their own.
        if (!player.isCreative() && !player.isSpectator()) {
            player.getAbilities().mayfly = data.getBoolean(OLD_MAYFLY_KEY);
            // Flying is restored as true only when mayfly was also saved as true.
            player.getAbilities().flying = data.getBoolean(OLD_MAYFLY_KEY) && data.getBoolean(OLD_FLYING_KEY);
            player.onUpdateAbilities();
        }

        // The keys are cleared in every game mode, which ends the effect until the next
        // startFlight call.
        data.remove(ACTIVE_KEY);
        data.remove(EXPIRES_KEY);
        data.remove(OLD_MAYFLY_KEY);
        data.remove(OLD_FLYING_KEY);
    }
}
