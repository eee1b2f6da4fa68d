// Minecraft 1.21.1 stand-in: the text colours the mod names.
package net.minecraft;

public enum ChatFormatting {
    AQUA, RED
}
