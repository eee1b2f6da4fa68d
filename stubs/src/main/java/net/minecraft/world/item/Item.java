// Minecraft 1.21.1 stand-in: only named as a tag's registry type.
package net.minecraft.world.item;

public class Item {
}
