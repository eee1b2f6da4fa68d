package net.mcreator.energisia;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Entry point the loader constructs with the mod event bus; it attaches the mod's registers before
 * the registry events fire.
 */
@Mod("energisia")
public class EnergisiaMod {
    public EnergisiaMod(IEventBus modEventBus) {
        EnergisiaSpellRegistry.register(modEventBus);
    }
}
