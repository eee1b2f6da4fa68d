// Iron's Spells stand-in: the cast sound id the school names.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.resources.ResourceLocation;

public final class SoundRegistry {
    public static final ResourceLocation LIGHTNING_CAST = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast.generic.lightning");
}
