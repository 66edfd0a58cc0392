// Stand-in for Fabric's @Environment: marks a class as belonging to one side.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
