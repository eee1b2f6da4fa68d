// Iron's Spells stand-in: the damage type id the school names.
package io.redspace.ironsspellbooks.damage;

import net.minecraft.resources.ResourceLocation;

public final class ISSDamageTypes {
    public static final ResourceLocation LIGHTNING_MAGIC = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "lightning_magic");
}
