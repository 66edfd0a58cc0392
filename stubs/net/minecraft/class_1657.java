// Stand-in for Minecraft's PlayerEntity: what the mod asks of any player.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 {
    public final class_1661 inventory = new class_1661(this);

    public abstract double method_5707(class_2338.class_243 target);

    public abstract boolean method_7325();

    public abstract void method_7353(class_2561 message, boolean overlay);

    public abstract OptionalInt method_17355(class_3908 factory);
}
