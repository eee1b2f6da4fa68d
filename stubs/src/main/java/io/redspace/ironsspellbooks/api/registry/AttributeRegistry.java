// Iron's Spells stand-in: attribute ids the school names.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.resources.ResourceLocation;

public final class AttributeRegistry {
    /**
     * Iron's Spells holds attribute holders here; these are bare ids.
     */
    public static final ResourceLocation LIGHTNING_SPELL_POWER = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "lightning_spell_power");
    public static final ResourceLocation LIGHTNING_MAGIC_RESIST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "lightning_magic_resist");
}
