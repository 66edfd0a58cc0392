// Stand-in for Minecraft's GenericContainerScreenHandler: a chest screen over an inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    public final class_1263 inventory;

    private class_1707(class_1263 inventory, class_1657 player) {
        this.inventory = inventory;
        inventory.method_5435(player);
    }

    /**
     * The sync id is ignored, and no slots are built in this stub.
     */
    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(inventory, playerInventory.player);
    }

    @Override
    public void onClosed(class_1657 player) {
        inventory.method_5432(player);
    }
}
