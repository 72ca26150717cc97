// Stand-in for Minecraft 1.12.2.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.world.World;

public class EntityDragon extends EntityLivingBase implements IEntityMultiPart {
    /**
     * Creates no body parts, unlike the game's dragon.
     */
    public EntityDragon(World world) {
        super(world, 16.0F, 8.0F);
    }
}
