/*
 * Defines a single-level instant spell that keeps one energy shield entity around its caster. For
 * scroll casts, canBeCastedBy rejects the cast when mana is below the cost, and onCast then takes
 * that cost itself and sends the new mana value to the client. On the server, onCast either
 * refreshes a shield the caster already owns nearby or spawns a new one bound to the caster. Both
 * paths end in the parent class's onCast.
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class EnergyShieldSpell extends AbstractSpell {
	private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("energisia", "energy_shield");

	/**
	 * Legendary is the only rarity and 1 the only level, which matches getMinLevelForRarity, and
	 * the cooldown is 30 seconds.
	 */
	private final DefaultConfig defaultConfig = new DefaultConfig().setMinRarity(SpellRarity.LEGENDARY).setSchoolResource(EnergisiaSpellRegistry.ENERGY_ID).setMaxLevel(1)
			.setCooldownSeconds(30).setAllowCrafting(true).build();

	public EnergyShieldSpell() {
		// The cost is a flat 1000 mana with no per-level growth or spell power, since the spell
		// has one level.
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
		return defaultConfig;
	}

	@Override
	public CastType getCastType() {
		return CastType.INSTANT;
	}

	@Override
	public int getMinLevelForRarity(SpellRarity rarity) {
		// Legendary maps to level 1, and any other rarity returns 0.
		return rarity == SpellRarity.LEGENDARY ? 1 : 0;
	}

	@Override
	public CastResult canBeCastedBy(int spellLevel, CastSource castSource, MagicData playerMagicData, Player player) {
		// Only scroll casts get this mana check here; other sources go straight to the parent
		// checks.
		if (castSource == CastSource.SCROLL && playerMagicData.getMana() < getManaCost(spellLevel)) {
			return new CastResult(CastResult.Type.FAILURE, Component.translatable("ui.irons_spellbooks.cast_error_mana", getDisplayName(player)).withStyle(ChatFormatting.RED));
		}

		return super.canBeCastedBy(spellLevel, castSource, playerMagicData, player);
	}

	@Override
	public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
		if (castSource == CastSource.SCROLL && entity instanceof ServerPlayer serverPlayer) {
			playerMagicData.setMana(playerMagicData.getMana() - getManaCost(spellLevel));
			PacketDistributor.sendToPlayer(serverPlayer, new SyncManaPacket(playerMagicData));
		}

		if (world instanceof ServerLevel serverLevel) {
			// Searches the caster's bounding box, grown by 2 blocks each way, for shields the
			// caster owns. The return inside the loop means only the first match is refreshed and
			// no new shield is made.
			for (EnergyShieldEntity shield : serverLevel.getEntitiesOfClass(EnergyShieldEntity.class, entity.getBoundingBox().inflate(2), shield -> shield.isOwnedBy(entity))) {
				shield.refreshLifetime();
				super.onCast(world, spellLevel, entity, castSource, playerMagicData);
				return;
			}

			// If create returns null, nothing is spawned, but the cast still completes.
			EnergyShieldEntity shield = EnergisiaSpellRegistry.ENERGY_SHIELD.get().create(serverLevel);
			if (shield != null) {
				shield.setOwner(entity);
				serverLevel.addFreshEntity(shield);
			}
		}
		super.onCast(world, spellLevel, entity, castSource, playerMagicData);
	}
}
