// Stand-in for Minecraft's ScreenHandler: an open screen, told when the player closes it.
package net.minecraft;

public abstract class class_1703 {
    public abstract void onClosed(class_1657 player);
}
