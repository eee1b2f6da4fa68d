// NeoForge mod loader stand-in: constructs the @Mod class beside each META-INF/neoforge.mods.toml
// with a new mod bus, registers its @EventBusSubscriber classes for the side, then posts the
// registry events and, on the client, the renderer registration.
package net.neoforged.fml;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    public static void load(Dist dist) {
        // One bus is shared by every mod here, whereas NeoForge gives each mod its own mod bus.
        IEventBus modBus = BusBuilder.builder().build();
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    FileSystems.newFileSystem(uri, Map.of());
                }
                Path toml = Path.of(uri);
                Set<String> modIds = modIds(toml);
                Path root = toml.getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                        Class<?> type = Class.forName(name, false, loader);
                        Mod mod = type.getAnnotation(Mod.class);
                        if (mod != null && modIds.contains(mod.value())) {
                            // Only a constructor taking just the bus is tried; NeoForge also
                            // accepts constructors taking the mod container or side.
                            type.getConstructor(IEventBus.class).newInstance(modBus);
                        }
                        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                        if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(dist)) {
                            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // Only these three registries get a RegisterEvent here; NeoForge posts one for every
        // registry.
        for (Registry<?> registry : List.of(Registries.ENTITY_TYPE, SchoolRegistry.SCHOOL_REGISTRY_KEY, SpellRegistry.SPELL_REGISTRY_KEY)) {
            modBus.post(new RegisterEvent(registry));
        }
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    // The mod ids come before the dependency tables, which name other mods.
    private static Set<String> modIds(Path toml) throws IOException {
        String mods = Files.readString(toml).split("\\[\\[dependencies")[0];
        return Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(mods).results().map(match -> match.group(1)).collect(Collectors.toSet());
    }
}
