// Stand-in for Minecraft 1.12.2.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {
    /**
     * Always BLOCK here, even when an entity is set, unlike the game's entity hits.
     */
    public final Type field_72313_a = Type.BLOCK;
    public Entity field_72308_g;
    public final Vec3d field_72307_f;

    public RayTraceResult(Vec3d hitVec) {
        field_72307_f = hitVec;
    }

    public enum Type { MISS, BLOCK, ENTITY }
}
