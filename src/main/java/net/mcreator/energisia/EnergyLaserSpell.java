/*
 * Long-cast legendary spell that fires an instant ray from the caster's eyes. The ray stops at the
 * first solid block or after 200 blocks, and it hurts every living entity it passes through. For
 * scroll casts it checks and deducts the mana itself, as the flight spell does. On the server it
 * also spawns a beam entity matching the ray's path and length, so clients can show it.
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

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class EnergyLaserSpell extends AbstractSpell {
    private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("energisia", "energy_laser");

    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(EnergisiaSpellRegistry.ENERGY_ID)
            .setMaxLevel(1)
            .setCooldownSeconds(30)
            .setAllowCrafting(true)
            .build();

    /**
     * A cast time of 60 ticks with the long cast type means a three-second charge at 20 ticks per
     * second before onCast runs. The cost is a flat 1000 mana.
     */
    public EnergyLaserSpell() {
        this.baseManaCost = 1000;
        this.manaCostPerLevel = 0;
        this.baseSpellPower = 0;
        this.spellPowerPerLevel = 0;
        this.castTime = 60;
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
        return CastType.LONG;
    }

    @Override
    public int getMinLevelForRarity(SpellRarity rarity) {
        return rarity == SpellRarity.LEGENDARY ? 1 : 0;
    }

    @Override
    public CastResult canBeCastedBy(int spellLevel, CastSource castSource, MagicData magicData, Player player) {
        // A scroll cast fails with the red mana message when current mana is below the cost.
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
            magicData.setMana(magicData.getMana() - this.getManaCost(spellLevel));
            PacketDistributor.sendToPlayer(serverPlayer, new SyncManaPacket(magicData));
        }

        Vec3 start = caster.getEyePosition();
        Vec3 direction = caster.getLookAngle().normalize();
        // The furthest possible end point is 200 blocks along the normalized look vector.
        Vec3 maxEnd = start.add(direction.scale(200.0));
        // The ray trace collides with block collision shapes and ignores fluids, so the beam
        // passes through water and lava.
        BlockHitResult blockHit = level.clip(new ClipContext(start, maxEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        // The end point is the block hit when there is one, otherwise the full 200-block point.
        Vec3 end = blockHit.getType() == HitResult.Type.MISS ? maxEnd : blockHit.getLocation();

        // This box spanning the whole ray, grown by 0.5, is only a coarse filter for candidates. A
        // diagonal beam's box holds many entities that are nowhere near the ray.
        AABB beamBounds = new AABB(start, end).inflate(0.5);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, beamBounds, entity -> entity.isAlive() && entity != caster);
        for (LivingEntity target : targets) {
            // This exact test keeps only the candidates whose hitbox, grown by 0.5, is crossed by
            // the start-to-end segment, which gives the beam an effective half-block radius.
            if (target.getBoundingBox().inflate(0.5).clip(start, end).isPresent()) {
                // Each hit uses the spell's damage source for the caster with the largest int
                // amount.
                target.hurt(this.getDamageSource(caster), Integer.MAX_VALUE);
            }
        }

        if (level instanceof ServerLevel serverLevel) {
            // The beam entity exists only on the server, and clients receive it through normal
            // entity tracking. The null check covers create returning nothing.
            EnergyBeamEntity beam = EnergisiaSpellRegistry.ENERGY_BEAM.get().create(serverLevel);
            if (beam != null) {
                // The length is the real traced distance. For example, a wall 30 blocks ahead
                // gives 30, and a miss gives 200.
                beam.setBeam(start, direction, (float) start.distanceTo(end));
                serverLevel.addFreshEntity(beam);
            }
        }

        super.onCast(level, spellLevel, caster, castSource, magicData);
    }
}
