// Stand-in for Minecraft 1.12.2: entities and no blocks; records the sounds played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public MinecraftServer field_73061_a;

    public World(boolean remote) {
        field_72995_K = remote;
    }

    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean liquids, boolean ignoreNoBox, boolean lastUncollidable) {
        // Always null, as this world has no blocks; the game traces the blocks along the segment.
        return null;
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entity != except && entity.func_174813_aQ().func_72326_a(box)) found.add(entity);
        }
        return found;
    }

    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category,
                              float volume, float pitch) {
        // Only records the sound; position, category, volume, pitch and the excluded player are
        // ignored.
        sounds.add(sound);
    }
}
