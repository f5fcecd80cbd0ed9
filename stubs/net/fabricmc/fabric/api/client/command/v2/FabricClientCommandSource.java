// Stand-in for Fabric API's client command source: feedback goes to the player's chat.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

public record FabricClientCommandSource(class_1657 getPlayer) {
    public void sendFeedback(class_2561 message) { getPlayer.method_7353(message, false); }
}
