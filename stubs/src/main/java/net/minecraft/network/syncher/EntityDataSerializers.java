// Minecraft 1.21.1 stand-in: the synced value types the mod uses.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final Class<Float> FLOAT = Float.class;
    public static final Class<Integer> INT = Integer.class;
}
