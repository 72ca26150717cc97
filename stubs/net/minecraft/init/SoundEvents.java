// Stand-in for Minecraft 1.12.2.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    /**
     * Built directly and not put in the sound registry.
     */
    public static final SoundEvent field_187533_aW = new SoundEvent(new ResourceLocation("entity.endermen.stare"));
}
