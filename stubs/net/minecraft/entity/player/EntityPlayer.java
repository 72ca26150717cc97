// Stand-in for Minecraft 1.12.2.
package net.minecraft.entity.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    /**
     * Not in the game's EntityPlayer, whose advancements the server tracks elsewhere.
     */
    public final Set<ResourceLocation> advancements = new HashSet<>();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world, 0.6F, 1.8F);
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }
}
