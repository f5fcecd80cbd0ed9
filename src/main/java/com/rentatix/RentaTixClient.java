/*
 * Handles the client-side input for a two-corner block selection, keeping all of its state in the
 * static fields of SelectionState. Attacking a block while holding the selection item stores pos1
 * and drops pos2. Using a block stores pos2 once pos1 exists, then reports both corners and the
 * inclusive block count from SelectionState.calcVolume(). The /csclear command empties both
 * corners, and SelectionRenderer reads the same fields to draw the outlines.
 */
package com.rentatix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class RentaTixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The saved config is loaded before any handler or renderer calls
        // RentaTixConfig.get().
        RentaTixConfig.HANDLER.load();

        // /csclear resets the current selection
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("csclear")
                        .executes(ctx -> {
                            // Both corners are nulled, so the renderer draws nothing until a new
                            // pos1 is set.
                            SelectionState.pos1 = null;
                            SelectionState.pos2 = null;
                            ctx.getSource().sendFeedback(class_2561.method_43470("§7Selection cleared."));
                            // 1 is the success count handed back to the command dispatcher.
                            return 1;
                        })));

        // Left-click with the selection item sets pos1
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Each of these three guards returns class_1269.field_5811 and leaves the selection
            // untouched. Only a main-hand (class_1268.field_5808) attack holding
            // class_1802.field_8407, in a world whose method_8608() is true, goes on.
            if (!world.method_8608()) return class_1269.field_5811;
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            if (player.method_5998(hand).method_7909() != class_1802.field_8407) return class_1269.field_5811;

            // Debounce repeated attack events on the same click
            long now = System.currentTimeMillis();
            // An event within 100 ms of the last accepted one still returns class_1269.field_5812
            // but changes nothing. For example, events at 1000 and 1060 ms keep only the first.
            if (now - lastPos1Time < 100) return class_1269.field_5812;
            lastPos1Time = now;

            // A new pos1 clears pos2, so each selection starts again with just the single pos1
            // marker.
            SelectionState.pos1 = pos;
            SelectionState.pos2 = null;
            sendMessage(player, "§aPosition 1 set: §f" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260());
            return class_1269.field_5812;
        });

        // Right-click with the selection item sets pos2
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.method_8608()) return class_1269.field_5811;
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            if (player.method_5998(hand).method_7909() != class_1802.field_8407) return class_1269.field_5811;

            // Without pos1 the click is refused with a hint, yet it still returns
            // class_1269.field_5812, the same value a successful click returns.
            if (SelectionState.pos1 == null) {
                sendMessage(player, "§cSet position 1 first (left-click a block).");
                return class_1269.field_5812;
            }

            class_2338 clicked = hitResult.method_17777();
            SelectionState.pos2 = clicked;

            // Blocks are counted inclusively, so corners (0,0,0) and (2,0,1) report 3*1*2 = 6.
            long vol = SelectionState.calcVolume();
            class_2338 p1 = SelectionState.pos1;
            sendMessage(player,
                    "§bpos1: §f" + p1.method_10263() + ", " + p1.method_10264() + ", " + p1.method_10260()
                            + "  §bpos2: §f" + clicked.method_10263() + ", " + clicked.method_10264() + ", " + clicked.method_10260()
                            + "  §btotal blocks: §f" + vol);

            return class_1269.field_5812;
        });
    }

    /**
     * Shared by every attack event; starting at 0 means the first click always passes the 100 ms
     * check.
     */
    private static long lastPos1Time = 0;

    private void sendMessage(class_1657 player, String msg) {
        player.method_7353(class_2561.method_43470(msg), false);
    }
}
