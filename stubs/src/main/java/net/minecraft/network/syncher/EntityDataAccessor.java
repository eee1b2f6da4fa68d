// Minecraft 1.21.1 stand-in: a synced value's key, equal only to itself.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
    EntityDataAccessor() {
    }
}
