// Stand-in for Minecraft 1.12.2.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityEnderman extends EntityLivingBase {
    public EntityLivingBase field_70696_bz;

    public EntityEnderman(World world) {
        super(world, 0.6F, 2.9F);
    }

    /**
     * Only stores it; the game's enderman also screams and speeds up.
     */
    public void func_70624_b(EntityLivingBase target) {
        field_70696_bz = target;
    }
}
