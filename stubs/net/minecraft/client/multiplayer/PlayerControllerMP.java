// Stand-in for Minecraft 1.12.2's PlayerControllerMP: an enchant packet handled as the server would.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerControllerMP {
    /**
     * Minecraft sends this to the server as a packet; here func_75140_a runs at once if the window
     * id matches.
     */
    public void func_78756_a(int windowId, int button) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player.field_71070_bA != null && player.field_71070_bA.field_75152_c == windowId) {
            player.field_71070_bA.func_75140_a(player, button);
        }
    }
}
