// Iron's Spells stand-in: the spell registry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.core.Registry;

public final class SpellRegistry {
    public static final Registry<AbstractSpell> SPELL_REGISTRY_KEY = new Registry<>();
}
