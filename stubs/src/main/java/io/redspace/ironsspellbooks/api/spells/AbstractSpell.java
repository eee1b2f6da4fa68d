// Iron's Spells stand-in: the spell base with the fields the spells set, mana cost, display name,
// school lookup, damage source and the base cast rules.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public abstract ResourceLocation getSpellResource();

    public abstract DefaultConfig getDefaultConfig();

    public abstract CastType getCastType();

    public abstract int getMinLevelForRarity(SpellRarity rarity);

    public int getManaCost(int level) {
        return baseManaCost + manaCostPerLevel * (level - 1);
    }

    public int getCastTime(int level) {
        return castTime;
    }

    public Component getDisplayName(Player player) {
        return Component.translatable("spell." + getSpellResource().namespace() + "." + getSpellResource().path());
    }

    public SchoolType getSchoolType() {
        return SchoolRegistry.SCHOOL_REGISTRY_KEY.get(getDefaultConfig().schoolResource);
    }

    public DamageSource getDamageSource(Entity attacker) {
        return new DamageSource(getSchoolType().damageType(), attacker);
    }

    /**
     * Scrolls carry their own charge; other sources need the mana cost.
     */
    public CastResult canBeCastedBy(int spellLevel, CastSource castSource, MagicData magicData, Player player) {
        // Only mana is checked here, whereas Iron's Spells also refuses a cast while the spell is
        // on cooldown.
        if (castSource == CastSource.SCROLL || magicData.getMana() >= getManaCost(spellLevel)) {
            return new CastResult(CastResult.Type.SUCCESS, null);
        }
        return new CastResult(CastResult.Type.FAILURE,
                Component.translatable("ui.irons_spellbooks.cast_error_mana", getDisplayName(player)).withStyle(ChatFormatting.RED));
    }

    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData magicData) {
    }
}
