/*
 * Cancels all incoming damage to a living entity on the server whenever a shield it owns is near
 * it. The shield's position follows its owner, so the owner stays inside the search box.
 */
package net.mcreator.energisia;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "energisia", bus = EventBusSubscriber.Bus.GAME)
public final class EnergyShieldEvents {
    private EnergyShieldEvents() {
    }

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide) {
            return;
        }

        // The search covers the victim's hitbox grown by 2 blocks on each side. Any shield owned
        // by the victim that overlaps it counts, and other entities' shields are ignored.
        boolean protectedByEnergyShield = !entity.level()
                .getEntitiesOfClass(EnergyShieldEntity.class, entity.getBoundingBox().inflate(2.0), shield -> shield.isOwnedBy(entity))
                .isEmpty();

        if (protectedByEnergyShield) {
            event.setCanceled(true);
        }
    }
}
