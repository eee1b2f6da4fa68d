// Iron's Spells stand-in: the particle the flight sends.
package io.redspace.ironsspellbooks.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;

public final class ParticleHelper {
    public static final ParticleOptions ELECTRICITY = new ParticleOptions(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "electricity"));
}
