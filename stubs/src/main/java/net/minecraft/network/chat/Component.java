// Minecraft 1.21.1 stand-in: a translatable text with a colour; getString resolves the key from
// assets/<namespace>/lang/en_us.json on the classpath, the namespace being the key's second part.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, JsonObject> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;
    private ChatFormatting color;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting color) {
        this.color = color;
        return this;
    }

    public ChatFormatting getColor() {
        return color;
    }

    public String getString() {
        // A key without a dot throws here; Minecraft looks any key up in one table merged from all
        // namespaces.
        JsonObject lang = LANG.computeIfAbsent(key.split("\\.")[1], Component::load);
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        // Uses String.format; Minecraft handles only %s, %n$s and %%.
        return String.format(lang.has(key) ? lang.get(key).getAsString() : key, resolved);
    }

    private static JsonObject load(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
