// Iron's Spells stand-in: a school of magic.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Iron's Spells' SchoolType is a class, not a record.
 */
public record SchoolType(ResourceLocation id, TagKey<Item> focus, Component displayName, ResourceLocation powerAttribute,
        ResourceLocation resistanceAttribute, ResourceLocation castSound, ResourceLocation damageType) {
}
