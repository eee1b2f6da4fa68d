/*
 * Instant-cast legendary spell that starts a timed flight on the server for a player caster. It
 * reads its school from the registry's shared id. For scroll casts it checks the mana cost itself
 * in canBeCastedBy, then deducts that cost and syncs it in onCast, before handing the flight to
 * the flight event handler.
 */
package net.mcreator.energisia;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastResult;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.network.SyncManaPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class EnergizedFlightSpell extends AbstractSpell {
    private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("energisia", "energized_flight");

    /**
     * The spell is legendary-only, has a single level and a 30-second cooldown, and may be
     * crafted.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(EnergisiaSpellRegistry.ENERGY_ID)
            .setMaxLevel(1)
            .setCooldownSeconds(30)
            .setAllowCrafting(true)
            .build();

    public EnergizedFlightSpell() {
        // The cost is a flat 1000 mana with no per-level growth and no spell power scaling. A cast
        // time of 0 matches the instant cast type.
        this.baseManaCost = 1000;
        this.manaCostPerLevel = 0;
        this.baseSpellPower = 0;
        this.spellPowerPerLevel = 0;
        this.castTime = 0;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return SPELL_ID;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public int getMinLevelForRarity(SpellRarity rarity) {
        // Only legendary rarity maps to level 1. Every other rarity returns 0 because the spell
        // exists only at legendary.
        return rarity == SpellRarity.LEGENDARY ? 1 : 0;
    }

    @Override
    public CastResult canBeCastedBy(int spellLevel, CastSource castSource, MagicData magicData, Player player) {
        // A scroll cast fails with a red "not enough mana" message when current mana is below the
        // 1000 cost. Other sources go straight to the base checks.
        if (castSource == CastSource.SCROLL && magicData.getMana() < this.getManaCost(spellLevel)) {
            return new CastResult(CastResult.Type.FAILURE,
                    Component.translatable("ui.irons_spellbooks.cast_error_mana", this.getDisplayName(player))
                            .withStyle(ChatFormatting.RED));
        }

        return super.canBeCastedBy(spellLevel, castSource, magicData, player);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData magicData) {
        if (castSource == CastSource.SCROLL && caster instanceof ServerPlayer serverPlayer) {
            // The deducted mana is pushed to the caster's client with a mana sync packet so its
            // display matches the server.
            magicData.setMana(magicData.getMana() - this.getManaCost(spellLevel));
            PacketDistributor.sendToPlayer(serverPlayer, new SyncManaPacket(magicData));
        }

        // Flight state is set only on the server and only for players. Other living casters get no
        // flight.
        if (!level.isClientSide() && caster instanceof Player player) {
            EnergizedFlightEvents.startFlight(player);
        }

        super.onCast(level, spellLevel, caster, castSource, magicData);
    }
}
