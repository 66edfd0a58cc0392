// Stand-in for Minecraft's Item: its translated name and its use on a block.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String translationKey;

    public class_1792(class_1793 settings) {
        translationKey = (settings.blockPrefixed ? "block." : "item.") + settings.key.value().namespace() + "." + settings.key.value().path();
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_2561 getName() {
        return class_2561.method_43471(translationKey);
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private boolean blockPrefixed;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }
    }
}
