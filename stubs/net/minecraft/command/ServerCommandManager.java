// Stand-in for Minecraft 1.12.2: runs "advancement grant <player> only <id>".
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

public class ServerCommandManager {
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Any other command just returns 0, unlike the game, which runs every registered command.
     */
    public int func_71556_a(ICommandSender sender, String command) {
        String[] words = command.split(" ");
        if (words.length != 5 || !words[0].equals("advancement") || !words[1].equals("grant") || !words[3].equals("only")
                || !sender.func_70003_b(2, "advancement")) return 0;
        ResourceLocation id = new ResourceLocation(words[4]);
        if (getClass().getResource("/assets/" + id.toString().replace(":", "/advancements/") + ".json") == null) return 0;
        for (Entity entity : server.world.field_72996_f) {
            if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_70005_c_().equals(words[2])) {
                return ((EntityPlayer) entity).advancements.add(id) ? 1 : 0;
            }
        }
        return 0;
    }
}
