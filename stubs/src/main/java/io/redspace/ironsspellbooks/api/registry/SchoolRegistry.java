// Iron's Spells stand-in: the school registry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.core.Registry;

public final class SchoolRegistry {
    public static final Registry<SchoolType> SCHOOL_REGISTRY_KEY = new Registry<>();
}
