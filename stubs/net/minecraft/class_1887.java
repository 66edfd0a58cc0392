// Stand-in for Minecraft's Enchantment: known by its key in the enchantment registry.
package net.minecraft;

public final class class_1887 {
}
