// Iron's Spells stand-in: whether a cast may start, and why not.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.network.chat.Component;

public record CastResult(Type type, Component message) {
    public boolean isSuccess() {
        return type == Type.SUCCESS;
    }

    public enum Type {
        SUCCESS, FAILURE
    }
}
