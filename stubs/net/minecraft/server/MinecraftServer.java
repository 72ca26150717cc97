// Stand-in for Minecraft 1.12.2.
package net.minecraft.server;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.world.World;

public class MinecraftServer {
    public final World world;
    private final ServerCommandManager commandManager = new ServerCommandManager(this);

    /**
     * Holds a single world, unlike the game's server.
     */
    public MinecraftServer(World world) {
        this.world = world;
        world.field_73061_a = this;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }
}
