/*
 * Registers the mod's magic school, its three spells and two entity types through deferred
 * registers that are attached to the mod event bus. The school ties together the shared school id,
 * an item tag used as its focus, and lightning power, resistance, cast sound and damage type. The
 * spells point back to this school through the public school id. The two entity suppliers are read
 * by the laser spell and the shield code to create beam and shield entities at cast time.
 */
package net.mcreator.energisia;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EnergisiaSpellRegistry {
    /**
     * All three registers use the energisia namespace, so entries get ids such as energisia:energy
     * and energisia:energy_laser.
     */
    private static final DeferredRegister<SchoolType> SCHOOLS = DeferredRegister.create(SchoolRegistry.SCHOOL_REGISTRY_KEY, "energisia");
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "energisia");
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "energisia");

    public static final ResourceLocation ENERGY_ID = ResourceLocation.fromNamespaceAndPath("energisia", "energy");
    /**
     * Item tag passed to the school as its focus tag.
     */
    private static final TagKey<Item> ENERGY_FOCUS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("energisia", "energy_focus"));

    /**
     * The beam is a tiny 0.1 box that is updated every tick; its 256-block tracking range is
     * longer than the laser's 200-block reach.
     */
    public static final Supplier<EntityType<EnergyBeamEntity>> ENERGY_BEAM = ENTITY_TYPES.register("energy_beam",
            () -> EntityType.Builder.of(EnergyBeamEntity::new, MobCategory.MISC)
                    .sized(0.1F, 0.1F)
                    .clientTrackingRange(256)
                    .updateInterval(1)
                    .build("energy_beam"));

    public static final Supplier<EntityType<EnergyShieldEntity>> ENERGY_SHIELD = ENTITY_TYPES.register("energy_shield",
            () -> EntityType.Builder.of(EnergyShieldEntity::new, MobCategory.MISC)
                    .sized(3.2F, 3.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .build("energy_shield"));

    static {
        // Adds the energy school, which reuses the lightning spell power and magic resist
        // attributes, the lightning cast sound and the lightning magic damage type.
        SCHOOLS.register("energy", () -> new SchoolType(
                ENERGY_ID,
                ENERGY_FOCUS,
                Component.translatable("school.energisia.energy").withStyle(ChatFormatting.AQUA),
                AttributeRegistry.LIGHTNING_SPELL_POWER,
                AttributeRegistry.LIGHTNING_MAGIC_RESIST,
                SoundRegistry.LIGHTNING_CAST,
                ISSDamageTypes.LIGHTNING_MAGIC));

        SPELLS.register("energy_laser", EnergyLaserSpell::new);
        SPELLS.register("energy_shield", EnergyShieldSpell::new);
        SPELLS.register("energized_flight", EnergizedFlightSpell::new);
    }

    private EnergisiaSpellRegistry() {
    }

    /**
     * Call this once with the mod event bus. The call loads the class first, so the field
     * initializers and the static block have added every entry before the registers are attached.
     */
    public static void register(IEventBus modEventBus) {
        SCHOOLS.register(modEventBus);
        SPELLS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
    }
}
