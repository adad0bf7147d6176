// Stand-in for Enderite Mod's EnderiteBow: releasing it uses up one arrow of the player's projectile stack.
package net.enderitemc.enderitemod.tools;

import net.mehvahdjukaar.supplementaries.common.items.QuiverItem;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3468;

public class EnderiteBow extends class_1753 {
    public EnderiteBow(class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657)) {
            return;
        }
        class_1657 playerEntity = (class_1657) user;
        boolean creative = playerEntity.method_7337();
        class_1799 itemStack = getProjectile(playerEntity);
        if (itemStack.method_7960()) {
            return;
        }
        int charge = 72000 - remainingUseTicks;
        float pullProgress = method_7770(charge);
        if (pullProgress < 0.1F) {
            return;
        }
        // No arrow is shot here, and fullyCharged goes unused.
        boolean fullyCharged = pullProgress == 1.0F;
        if (!creative) {
            itemStack.method_7934(1);
        }
        playerEntity.method_7259(class_3468.field_15372.method_14956(this));
    }

    /** As the player's projectile lookup does with Supplementaries: the active quiver's selected arrows come first. */
    private static class_1799 getProjectile(class_1657 player) {
        class_1799 quiver = QuiverItem.findActiveQuiver(player);
        if (!quiver.method_7960() && !QuiverItem.getQuiverDataOrThrow(quiver).getSelected().method_7960()) {
            return QuiverItem.getQuiverDataOrThrow(quiver).getSelected();
        }
        // Vanilla also checks held items first, takes tipped and spectral arrows, and arms
        // creative players; this finds plain arrows only.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_8107)) {
                return player.method_31548().method_5438(i);
            }
        }
        return class_1799.field_8037;
    }
}
