// Stand-in for Minecraft 1.12.2: keeps the 2D transform (x scale, y scale, x offset, y offset).
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    private static final Deque<float[]> stack = new ArrayDeque<>();
    public static float[] matrix = {1, 1, 0, 0};

    public static void func_179094_E() {
        stack.push(matrix.clone());
    }

    public static void func_179121_F() {
        matrix = stack.pop();
    }

    /**
     * Color and blend calls do nothing here, unlike the game, where they set OpenGL state.
     */
    public static void func_179131_c(float r, float g, float b, float a) {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187401_a(SourceFactor source, DestFactor dest) {
    }

    public static void func_179109_b(float x, float y, float z) {
        matrix[2] += matrix[0] * x;
        matrix[3] += matrix[1] * y;
    }

    public static void func_179152_a(float x, float y, float z) {
        matrix[0] *= x;
        matrix[1] *= y;
    }

    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
}
