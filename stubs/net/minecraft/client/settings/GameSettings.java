// Stand-in for Minecraft 1.12.2.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74320_O;
    public float field_74334_X = 70.0F;
    public float field_74341_c = 0.5F;
}
