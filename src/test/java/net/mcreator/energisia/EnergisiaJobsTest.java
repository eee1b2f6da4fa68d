/*
 * Runs the mod's spells, entities and renderers end to end through Host. Each test gets a fresh
 * Host, meaning a new level with the player at (0, 64, 0) holding 10000 mana. The test then feeds
 * it text commands in order and checks entities, health, abilities, mana, packets and drawn
 * vertices. Host's one-time load has already registered the school, the spells, the entity types
 * and the renderers.
 */
package net.mcreator.energisia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.VertexConsumer;

import example.Host;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import io.redspace.ironsspellbooks.network.SyncManaPacket;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Map;

import net.mcreator.energisia.client.EnergyBeamRenderer;
import net.mcreator.energisia.client.EnergyShieldRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The mod's jobs, with the mod started by the stand-in's loader, every cast going through the host's
 * own cast path and every frame through the host's render.
 */
class EnergisiaJobsTest {
    /**
     * The three spell paths under the energisia namespace. The scroll test's list of display names
     * follows this order.
     */
    private static final List<String> SPELLS = List.of("energy_laser", "energy_shield", "energized_flight");
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final Host host = new Host(new PrintStream(output, true));

    private void run(String... commands) {
        for (String command : commands) {
            host.run(command);
        }
    }

    /**
     * Keeps the order getAllEntities gives, which the index-based lookups below depend on.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return host.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void loaderRegistersSchoolSpellsAndEntityTypes() {
        SchoolType school = SchoolRegistry.SCHOOL_REGISTRY_KEY.get(EnergisiaSpellRegistry.ENERGY_ID);
        assertEquals("Energy", school.displayName().getString());
        assertEquals(ChatFormatting.AQUA, school.displayName().getColor());
        assertEquals(ISSDamageTypes.LIGHTNING_MAGIC, school.damageType());
        for (String name : SPELLS) {
            AbstractSpell spell = SpellRegistry.SPELL_REGISTRY_KEY.get(ResourceLocation.fromNamespaceAndPath("energisia", name));
            assertSame(school, spell.getSchoolType());
            // Level 1 zeroes the per-level term of getManaCost, so 1000 is each spell's base cost.
            assertEquals(1000, spell.getManaCost(1));
            // One minimum level per rarity, in COMMON-to-LEGENDARY order: 0 for the first four and
            // 1 for LEGENDARY.
            assertEquals(List.of(0, 0, 0, 0, 1), Arrays.stream(SpellRarity.values()).map(spell::getMinLevelForRarity).toList());
        }
        assertEquals(0.1F, EnergisiaSpellRegistry.ENERGY_BEAM.get().getWidth());
        assertEquals(3.2F, EnergisiaSpellRegistry.ENERGY_SHIELD.get().getWidth());
    }

    @Test
    void laserKillsWhatIsOnTheRayBeforeTheFirstBlockOrWithinItsReachAndShowsABeamForFortyTicks() {
        // The aim runs toward +z. The mob at z 10 lies on the ray and dies, and the block at z 30
        // stops the ray. So the beam is 30 long and the mob at z 40 lives.
        run("mob 0 65 10", "block 0 65 30", "mob 0 65 40", "look 0 65 100", "cast energy_laser");
        // The caster comes first, then the two mobs.
        assertEquals(List.of(true, false, true), all(LivingEntity.class).stream().map(LivingEntity::isAlive).toList());
        EnergyBeamEntity beam = all(EnergyBeamEntity.class).get(0);
        assertEquals(30.0, beam.getBeamLength(), 0.01);
        assertEquals(host.player.getEyePosition().y, beam.getY(), 1.0E-6);
        // Forty ticks in all: the beam is still there after 39 and gone on the 40th.
        run("tick 39");
        assertFalse(beam.isRemoved());
        run("tick 1");
        assertTrue(beam.isRemoved());
        // Aimed upward with nothing in the way, the beam takes its full reach of 200.
        run("look 0 165 100", "cast energy_laser");
        assertEquals(200.0F, all(EnergyBeamEntity.class).get(0).getBeamLength());
    }

    @Test
    void shieldFollowsItsOwnerIsRenewedByARecastAndGoesAfterItsLifetimeOrWithItsOwner() {
        run("cast energy_shield");
        EnergyShieldEntity shield = all(EnergyShieldEntity.class).get(0);
        host.player.setPos(1, 64, 0);
        // The recast at tick 1000 keeps the one existing shield, now at the owner's new x of 1.
        // Its lifetime restarts from the recast, so it lasts 2400 more ticks.
        run("tick 1000", "cast energy_shield");
        assertEquals(1.0, shield.getX());
        assertEquals(List.of(shield), all(EnergyShieldEntity.class));
        run("tick 2399");
        assertFalse(shield.isRemoved());
        run("tick 1", "cast energy_shield");
        assertTrue(shield.isRemoved());
        // A shield made in a separate level, with tickCount already at 2400, survives a tick. So
        // its expiry does not follow tickCount alone.
        EnergyShieldEntity copy = EnergisiaSpellRegistry.ENERGY_SHIELD.get().create(new Level(true) {
        });
        copy.tickCount = 2400;
        copy.tick();
        assertFalse(copy.isRemoved());
        // Out of the new shield's reach until it follows on the next tick.
        host.player.setPos(10, 64, 0);
        // 100 damage is more than the player's 20 health, so the owner dies and the tick removes
        // its shield.
        run("hurt " + host.player.getId() + " 100", "tick 1");
        assertEquals(List.of(), all(EnergyShieldEntity.class));
    }

    @Test
    void shieldCancelsAllDamageToItsOwnerOnly() {
        run("cast energy_shield", "mob 0 64 1");
        LivingEntity mob = all(LivingEntity.class).get(1);
        // Only the owner's 5 damage is cancelled: the player stays at 20 while the unshielded mob
        // drops to 15.
        run("hurt " + host.player.getId() + " 5", "hurt " + mob.getId() + " 5");
        assertEquals(20.0F, host.player.getHealth());
        assertEquals(15.0F, mob.getHealth());
        EnergyShieldEntity mobShield = EnergisiaSpellRegistry.ENERGY_SHIELD.get().create(host.level);
        mobShield.setOwner(mob);
        host.level.addFreshEntity(mobShield);
        // The same laser that kills an unshielded mob leaves this shield owner at 15.
        run("look 0 65 10", "cast energy_laser");
        assertEquals(15.0F, mob.getHealth());
    }

    @Test
    void flightLastsSixThousandTicksWithParticlesThenRestoresTheEarlierAbilitiesButNotOverAGameMode() {
        run("cast energized_flight");
        assertTrue(host.player.getAbilities().mayfly && host.player.getAbilities().flying);
        // Eight ticks bring two particle sends, the second with a count of 2.
        run("tick 8");
        assertEquals(2, host.level.sentParticles.size());
        assertEquals(2, host.level.sentParticles.get(1).count());
        // 8 + 5991 = 5999 ticks still fly. Tick 6000 ends the flight and leaves no persistent
        // data.
        run("tick 5991");
        assertTrue(host.player.getAbilities().flying);
        run("tick 1");
        assertFalse(host.player.getAbilities().mayfly || host.player.getAbilities().flying);
        assertEquals("{}", host.player.getPersistentData().toString());
        // Creative keeps its own flight; a recast keeps the state from before the first cast.
        run("cast energized_flight", "mode creative", "tick 6000");
        assertTrue(host.player.getAbilities().mayfly);
        // The recast at tick 100 restarts the 6000-tick timer, so flight holds at 6099 and ends at
        // 6100.
        run("mode survival", "cast energized_flight", "tick 100", "cast energized_flight", "tick 5999");
        assertTrue(host.player.getAbilities().flying);
        run("tick 1");
        assertFalse(host.player.getAbilities().mayfly || host.player.getAbilities().flying);
    }

    @Test
    void scrollCastsFailWithTooLittleManaAndOtherwiseTakeAndSyncIt() {
        // Host takes no mana for scroll casts, and the base canBeCastedBy lets scrolls through. So
        // the refusal at 999 and the drop from 1000 to 0 both come from the spells themselves.
        for (String name : SPELLS) {
            run("mana 999", "cast " + name + " scroll");
            assertEquals(999.0F, host.magicData.getMana());
            run("mana 1000", "cast " + name + " scroll");
            assertEquals(0.0F, host.magicData.getMana());
        }
        for (String shown : List.of("Energy Laser", "Energy Shield", "Energized Flight")) {
            assertTrue(output.toString().contains("RED: Not enough mana to cast " + shown));
        }
        assertEquals(List.of(new SyncManaPacket(0), new SyncManaPacket(0), new SyncManaPacket(0)), host.player.receivedPackets);
    }

    @Test
    void saveAndLoadKeepBeamDirectionAndLengthShieldOwnerAndFlightState() {
        // The save replaces the beam and the shield but keeps the player, whose tag carries the
        // flight flag.
        run("look 0 70 100", "cast energy_laser", "cast energy_shield", "cast energized_flight");
        EnergyBeamEntity beam = all(EnergyBeamEntity.class).get(0);
        run("save");
        EnergyBeamEntity loadedBeam = all(EnergyBeamEntity.class).get(0);
        EnergyShieldEntity loadedShield = all(EnergyShieldEntity.class).get(0);
        assertNotEquals(beam.getId(), loadedBeam.getId());
        assertEquals(beam.getBeamDirection().toString(), loadedBeam.getBeamDirection().toString());
        assertEquals(beam.getBeamLength(), loadedBeam.getBeamLength());
        // The player survives the save unchanged, so its id is the one the shield's tag stored.
        assertEquals(host.player.getId(), loadedShield.getOwnerId());
        assertTrue(output.toString().contains("energisia_energized_flight_active=true"));
    }

    /**
     * Host clears the drawn map at the start of each render, so this holds only that frame's draw
     * calls, keyed by render type.
     */
    private Map<RenderType, List<VertexConsumer.Vertex>> render() {
        host.run("render");
        return Minecraft.getInstance().renderBuffers().bufferSource().drawn;
    }

    @Test
    void clientRegistersBothRenderers() {
        assertInstanceOf(EnergyBeamRenderer.class, Minecraft.getInstance().renderers.get(EnergisiaSpellRegistry.ENERGY_BEAM.get()));
        assertInstanceOf(EnergyShieldRenderer.class, Minecraft.getInstance().renderers.get(EnergisiaSpellRegistry.ENERGY_SHIELD.get()));
    }

    @Test
    void beamIsDrawnInWholeBlocksAlongItsDirection() {
        EnergyBeamEntity beam = EnergisiaSpellRegistry.ENERGY_BEAM.get().create(host.level);
        // The beam starts at the eye, which is the camera point, so its drawn x runs from 0 along
        // +x.
        beam.setBeam(host.player.getEyePosition(), new Vec3(1, 0, 0), 3.2F);
        host.level.addFreshEntity(beam);
        List<VertexConsumer.Vertex> vertices = render().get(RenderType.beaconBeam(ResourceLocation.fromNamespaceAndPath("energisia", "textures/particle/laser.png"), false));
        DoubleSummaryStatistics along = vertices.stream().mapToDouble(vertex -> vertex.position.x).summaryStatistics();
        assertEquals(0.0, along.getMin(), 1.0E-5);
        // A length of 3.2 is drawn as 4 whole blocks, so x ends at 4 rather than 3.2.
        assertEquals(4.0, along.getMax(), 1.0E-5);
        // Every vertex stays within half a block of the beam's axis and carries RGB 0x70DFFF, with
        // the alpha masked off.
        assertTrue(vertices.stream().allMatch(vertex -> Math.abs(vertex.position.y) <= 0.5F + 1.0E-5 && (vertex.color & 0xFFFFFF) == 0x70DFFF));
    }

    @Test
    void shieldIsDrawnOnceAfterBlockEntitiesAsAThreeBlockBoxNearTheCameraOnly() {
        host.run("cast energy_shield");
        List<VertexConsumer.Vertex> vertices = render().get(EnergyShieldRenderer.getShieldRenderType());
        // 24 vertices are six quads of four: one box, drawn once.
        assertEquals(24, vertices.size());
        assertTrue(vertices.stream().allMatch(vertex -> vertex.color >>> 24 == 90 && vertex.light == LightTexture.FULL_BRIGHT));
        DoubleSummaryStatistics across = vertices.stream().mapToDouble(vertex -> vertex.position.x).summaryStatistics();
        assertEquals(-1.5, across.getMin(), 1.0E-5);
        assertEquals(1.5, across.getMax(), 1.0E-5);
        // Stage vertices are relative to the eye. With the eye 1.62 above the feet, the box bottom
        // sits 0.35 below the feet.
        assertEquals(-0.35 - 1.62, vertices.stream().mapToDouble(vertex -> vertex.position.y).min().orElseThrow(), 1.0E-5);
        // No tick runs after this move, so the shield stays 200 blocks from the camera and gets no
        // draw call at all.
        host.player.setPos(200, 64, 0);
        assertNull(render().get(EnergyShieldRenderer.getShieldRenderType()));
    }
}
