// Stand-in for Minecraft 1.12.2: records each rectangle drawn, through GlStateManager's transform.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

public class Gui {
    public static final List<String> drawn = new ArrayList<>();

    /**
     * Corners are recorded as passed; the game swaps reversed ones before filling.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        drawn.add(String.format("fill %08x %s", color, corners(left, top, right, bottom)));
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawn.add(Minecraft.func_71410_x().func_110434_K().bound + " " + corners(x, y, x + width, y + height));
    }

    private static String corners(float left, float top, float right, float bottom) {
        float[] m = GlStateManager.matrix;
        return String.format(Locale.ROOT, "%.1f,%.1f to %.1f,%.1f",
                m[0] * left + m[2], m[1] * top + m[3], m[0] * right + m[2], m[1] * bottom + m[3]);
    }
}
