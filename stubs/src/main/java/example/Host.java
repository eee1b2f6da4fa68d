// Stand-in host's example: loads the mod as a single-player client, makes a server level with one
// server player and runs commands from standard input, one per line (see README).
package example;

import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastResult;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The mods load once, when this class loads; each Host is a new world with one player at (0, 64, 0)
 * holding 10000 mana.
 */
public class Host {
    static {
        // The event bus logs through log4j's API; its simple logger needs no implementation jar.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        ModLoader.load(Dist.CLIENT);
    }

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = EntityType.PLAYER.create(level);
    public final MagicData magicData = new MagicData();
    private final PrintStream out;

    public Host(PrintStream out) {
        this.out = out;
        player.setPos(0, 64, 0);
        level.addFreshEntity(player);
        magicData.setMana(10000);
        // The client here reads the server's own level, whereas in Minecraft the client holds a
        // separate ClientLevel.
        Minecraft.getInstance().level = level;
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host(System.out);
        SchoolRegistry.SCHOOL_REGISTRY_KEY.entries().forEach((id, school) ->
                System.out.println("school " + id + " \"" + school.displayName().getString() + "\" " + school.displayName().getColor()));
        SpellRegistry.SPELL_REGISTRY_KEY.entries().forEach((id, spell) -> System.out.printf(
                "spell %s: school %s, rarity %s, levels by rarity %s, max level %d, cooldown %ss, craftable %b, cast %s %d ticks, mana %d%n",
                id, spell.getSchoolType().id(), spell.getDefaultConfig().minRarity, Arrays.stream(SpellRarity.values()).map(spell::getMinLevelForRarity).toList(),
                spell.getDefaultConfig().maxLevel, spell.getDefaultConfig().cooldownInSeconds, spell.getDefaultConfig().allowCrafting,
                spell.getCastType(), spell.getCastTime(1), spell.getManaCost(1)));
        Registries.ENTITY_TYPE.entries().forEach((id, type) -> System.out.printf("entity %s %s x %s, tracking %d, interval %d%n",
                id, type.getWidth(), type.getHeight(), type.clientTrackingRange(), type.updateInterval()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                host.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    public void run(String line) {
        String[] words = line.strip().split("\\s+");
        switch (words[0]) {
            case "mob" -> {
                LivingEntity mob = EntityType.ZOMBIE.create(level);
                Vec3 position = point(words);
                mob.setPos(position.x, position.y, position.z);
                level.addFreshEntity(mob);
                out.println("mob " + mob.getId());
            }
            case "block" -> level.setSolidBlock(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "look" -> player.lookAt(point(words));
            case "mana" -> magicData.setMana(Float.parseFloat(words[1]));
            case "mode" -> player.setGameMode(GameType.valueOf(words[1].toUpperCase(Locale.ROOT)));
            case "cast" -> cast(words[1], words.length > 2 && words[2].equals("scroll"));
            case "hurt" -> out.println("hurt " + ((LivingEntity) level.getEntity(Integer.parseInt(words[1])))
                    .hurt(new DamageSource(ResourceLocation.fromNamespaceAndPath("minecraft", "generic"), null), Float.parseFloat(words[2])));
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "render" -> render();
            case "save" -> save();
            case "status" -> status();
            case "" -> {
            }
            default -> out.println("unknown command: " + line);
        }
    }

    private static Vec3 point(String[] words) {
        return new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    // The host's cast path at level 1: the spell's check, mana for non-scroll casts, the cast time.
    private void cast(String name, boolean scroll) {
        AbstractSpell spell = SpellRegistry.SPELL_REGISTRY_KEY.get(ResourceLocation.fromNamespaceAndPath("energisia", name));
        CastSource source = scroll ? CastSource.SCROLL : CastSource.SPELLBOOK;
        CastResult result = spell.canBeCastedBy(1, source, magicData, player);
        if (!result.isSuccess()) {
            out.println(result.message().getColor() + ": " + result.message().getString());
            return;
        }
        if (!scroll) {
            magicData.setMana(magicData.getMana() - spell.getManaCost(1));
        }
        if (spell.getCastType() == CastType.LONG) {
            tick(spell.getCastTime(1));
        }
        spell.onCast(level, 1, player, source, magicData);
        out.println("cast " + name);
    }

    // One frame from the player's eyes: entity renderers at their offsets, then every level stage.
    @SuppressWarnings("unchecked")
    private void render() {
        Minecraft minecraft = Minecraft.getInstance();
        MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
        Vec3 camera = player.getEyePosition();
        PoseStack poseStack = new PoseStack();
        buffers.drawn.clear();
        for (Entity entity : level.getAllEntities()) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) minecraft.renderers.get(entity.getType());
            // Unlike Minecraft's level renderer, no shouldRender or frustum check runs here. Any
            // entity with a registered renderer is drawn every frame.
            if (renderer != null) {
                poseStack.pushPose();
                poseStack.translate(entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z);
                // Light is always full bright and the partial tick always 1, whereas Minecraft
                // works out each entity's light from the world and the frame.
                renderer.render(entity, 0.0F, 1.0F, poseStack, buffers, LightTexture.FULL_BRIGHT);
                poseStack.popPose();
            }
        }
        buffers.endBatch();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(camera)));
        }
        buffers.endBatch();
        buffers.drawn.forEach((type, vertices) -> out.printf("%s %s (in mod jar: %b): %d vertices, box %s%n", type.name(), type.texture(),
                Host.class.getClassLoader().getResource("assets/" + type.texture().namespace() + "/" + type.texture().path()) != null, vertices.size(),
                vertices.stream().map(vertex -> camera.add(new Vec3(vertex.position.x, vertex.position.y, vertex.position.z)))
                        .map(point -> new AABB(point, point)).reduce(AABB::minmax).orElseThrow()));
    }

    // Each entity but the player, which stays logged in, is replaced by a new one loaded from its tag.
    private void save() {
        for (Entity entity : level.getAllEntities()) {
            CompoundTag tag = entity.save(new CompoundTag());
            if (entity instanceof Player) {
                out.println("saved " + entity.getId() + " " + tag + ", player kept");
                continue;
            }
            Entity loaded = entity.getType().create(level);
            loaded.load(tag);
            level.addFreshEntity(loaded);
            entity.discard();
            out.println("saved " + entity.getId() + " " + tag + ", loaded as " + loaded.getId());
        }
    }

    private void status() {
        for (Entity entity : level.getAllEntities()) {
            out.printf("%d %s at %s, alive %b: %s%n", entity.getId(), entity.getType(), entity.position(),
                    entity.isAlive(), entity.save(new CompoundTag()));
        }
        out.printf("player %d: mana %.0f, mayfly %b, flying %b, packets %s; game time %d, particles sent %d times%n", player.getId(),
                magicData.getMana(), player.getAbilities().mayfly, player.getAbilities().flying, player.receivedPackets, level.getGameTime(),
                level.sentParticles.size());
    }
}
