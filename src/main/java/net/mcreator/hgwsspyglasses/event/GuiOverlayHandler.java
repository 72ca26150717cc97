/*
 * Drives a client-side zoom overlay through one shared PlayerOverlayState. toggleOverlay switches
 * between CLOSED and OPENING: on open it saves the current field_74334_X and field_74341_c values
 * and cuts the latter to a tenth, and on close it restores field_74341_c and starts a recovery.
 * onClientTick advances the opening animation from wall-clock time over ANIM_DURATION
 * milliseconds, moves OPENING to OPENED, and ends the recovery by restoring the saved values.
 * onRenderOverlay eases field_74334_X toward a target each frame and, while not CLOSED, draws a
 * black mask and the scaled texture. Every method reads the state held for the calling thread, so
 * they must all run on the same thread to see each other's changes.
 */
package net.mcreator.hgwsspyglasses.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "hgwsspyglasses", value = Side.CLIENT)
public class GuiOverlayHandler {
    /**
     * Milliseconds for both the opening animation and the recovery after closing; progress is
     * elapsed time divided by 500, so 250 ms in gives 0.5.
     */
    private static final int ANIM_DURATION = 500;
    /**
     * Side length, in scaled GUI units, of the square texture and of the unmasked window around
     * it.
     */
    private static final int OVERLAY_SIZE = 270;

    /**
     * OPENING lasts until currentProgress reaches 1, then OPENED holds until a toggle returns to
     * CLOSED.
     */
    private enum State { CLOSED, OPENING, OPENED }
    private static final ResourceLocation OVERLAY = new ResourceLocation("hgwsspyglasses", "textures/gui/spyglass_overlay.png");

    /**
     * The saved FOV and sensitivity are what a close restores; the -1 times mean no animation has
     * started yet.
     */
    private static class PlayerOverlayState {
        State overlayState = State.CLOSED;
        long animStartTime = -1L;
        float originalFOV = 70.0f;
        float currentProgress = 0.0F;
        boolean isFOVRecovering = false;
        long fovRecoverStartTime = -1L;
        boolean isItemInUse = false;
        float originalMouseSensitivity = 0.5f;
    }

    /**
     * withInitial gives each thread its own fresh state on its first get, so a change made on one
     * thread is not seen from another.
     */
    private static final ThreadLocal<PlayerOverlayState> playerStates = ThreadLocal.withInitial(PlayerOverlayState::new);

    public static boolean isClosed() {
        return playerStates.get().overlayState == State.CLOSED;
    }

    /**
     * A false while the overlay is open or opening also closes it; a true only records the flag
     * and never opens anything.
     */
    public static void updateItemUsage(boolean using) {
        PlayerOverlayState state = playerStates.get();
        state.isItemInUse = using;
        if (!using && state.overlayState != State.CLOSED) {
            toggleOverlay();
        }
    }

    public static void toggleOverlay() {
        Minecraft mc = Minecraft.func_71410_x();
        // With no player the call returns before touching the state, so the toggle is simply lost.
        if (mc.field_71439_g == null) return;

        PlayerOverlayState state = playerStates.get();
        if (state.overlayState == State.CLOSED) {
            // Only opens in first-person view
            if (mc.field_71474_y.field_74320_O != 0) return;
            // Reopening during recovery first restores the saved FOV, so the save below captures
            // the full value rather than a partly zoomed one.
            if (state.isFOVRecovering) {
                state.isFOVRecovering = false;
                mc.field_71474_y.field_74334_X = state.originalFOV;
            }
            state.overlayState = State.OPENING;
            state.animStartTime = System.currentTimeMillis();
            state.originalFOV = mc.field_71474_y.field_74334_X;
            state.originalMouseSensitivity = mc.field_71474_y.field_74341_c;
            // For example a saved 0.5 becomes 0.05; onClientTick reapplies this every tick while
            // the overlay is open.
            mc.field_71474_y.field_74341_c = state.originalMouseSensitivity * 0.1f;
        } else {
            // Progress resets at once, but field_74334_X stays zoomed until updateFOV widens it
            // back during the recovery.
            state.overlayState = State.CLOSED;
            state.currentProgress = 0.0F;
            mc.field_71474_y.field_74341_c = state.originalMouseSensitivity;
            startFOVRecovery();
        }
    }

    private static void startFOVRecovery() {
        PlayerOverlayState state = playerStates.get();
        state.isFOVRecovering = true;
        state.fovRecoverStartTime = System.currentTimeMillis();
        Minecraft.func_71410_x().field_71474_y.field_74341_c = state.originalMouseSensitivity;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        PlayerOverlayState state = playerStates.get();

        // Progress comes from the wall clock, so it reaches 1 after 500 ms whatever the tick rate;
        // 100 ms elapsed gives 0.2.
        if (state.overlayState == State.OPENING) {
            state.currentProgress = MathHelper.func_76131_a(
                    (float)(System.currentTimeMillis() - state.animStartTime) / ANIM_DURATION,
                    0.0F, 1.0F
            );
            if (state.currentProgress >= 1.0F) state.overlayState = State.OPENED;
            // Reapplied every tick, so any change to the setting made while zoomed is overridden.
            mc.field_71474_y.field_74341_c = state.originalMouseSensitivity * 0.1f;
        }
        else if (state.overlayState == State.OPENED) {
            mc.field_71474_y.field_74341_c = state.originalMouseSensitivity * 0.1f;
        }
        else if (state.overlayState == State.CLOSED && !state.isFOVRecovering) {
            state.originalMouseSensitivity = mc.field_71474_y.field_74341_c;
        }

        if (state.isFOVRecovering) {
            float recoverProgress = MathHelper.func_76131_a(
                    (float)(System.currentTimeMillis() - state.fovRecoverStartTime) / ANIM_DURATION,
                    0.0F, 1.0F
            );
            // At 1 the recovery ends by snapping both settings to their saved values, closing any
            // gap left by updateFOV's per-frame easing.
            if (recoverProgress >= 1.0F) {
                state.isFOVRecovering = false;
                mc.field_71474_y.field_74334_X = state.originalFOV;
                mc.field_71474_y.field_74341_c = state.originalMouseSensitivity;
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        PlayerOverlayState state = playerStates.get();
        boolean shouldRenderOverlay = state.overlayState != State.CLOSED;
        // FOV keeps being eased after closing, until onClientTick clears isFOVRecovering.
        boolean shouldUpdateFOV = shouldRenderOverlay || state.isFOVRecovering;

        if (shouldUpdateFOV) {
            updateFOV(mc.func_184121_ak());
        }

        if (shouldRenderOverlay) {
            renderOverlayComponents(event.getResolution().func_78326_a(),
                    event.getResolution().func_78328_b(),
                    mc.func_184121_ak());
        }
    }

    private static void updateFOV(float partialTicks) {
        PlayerOverlayState state = playerStates.get();
        float targetFOV = state.originalFOV;

        if (state.overlayState == State.OPENING || state.overlayState == State.OPENED) {
            // partialTicks / 10 nudges progress ahead between ticks; at full progress the target
            // is a tenth of originalFOV, e.g. 70 * (1 - 0.9) = 7.
            float progress = state.currentProgress + partialTicks / 10.0F;
            targetFOV *= 1.0f - quinticEaseOut(MathHelper.func_76131_a(progress, 0.0F, 1.0F)) * 0.9f;
        } else if (state.isFOVRecovering) {
            float recoverProgress = MathHelper.func_76131_a(
                    (float)(System.currentTimeMillis() - state.fovRecoverStartTime) / ANIM_DURATION,
                    0.0F, 1.0F
            );
            // Mirrors the zoom: for an original 70 the target is 7 at recoverProgress 0 and rises
            // to 70 at 1.
            targetFOV *= 1.0f - 0.9f * (1.0f - quinticEaseOut(recoverProgress));
        }

        // Move toward the target, never overshooting it
        float currentFOV = Minecraft.func_71410_x().field_71474_y.field_74334_X;
        // The step factor is 10 * partialTicks, e.g. current 70, target 7 and partialTicks 0.05
        // give 70 - 63 * 0.5 = 38.5; above 0.1 the step passes the target and the bounds below
        // land it exactly on target.
        float newFOV = currentFOV + (targetFOV - currentFOV) * 0.5f * partialTicks * 20.0f;
        Minecraft.func_71410_x().field_71474_y.field_74334_X = MathHelper.func_76131_a(
                newFOV,
                Math.min(targetFOV, currentFOV),
                Math.max(targetFOV, currentFOV)
        );
    }

    private static void renderOverlayComponents(int width, int height, float partialTicks) {
        PlayerOverlayState state = playerStates.get();
        // Computed the same way as in updateFOV, so the mask and texture grow in step with the
        // zoom.
        float progress = MathHelper.func_76131_a(state.currentProgress + partialTicks / 10.0F, 0.0F, 1.0F);

        // The mask is drawn before the matrix push, so the scaling below does not affect it.
        drawOptimizedMask(width, height, progress);

        // Paired with the pop in finally, so the scale transform cannot carry over into later
        // rendering even if drawing throws.
        GlStateManager.func_179094_E();
        try {
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(
                    GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
            );

            Minecraft.func_71410_x().func_110434_K().func_110577_a(OVERLAY);
            // An ease result of 1 gives full size and 0 gives 80% of it.
            float scale = 0.8f + 0.2f * elasticEase(progress);
            // Integer division centers the texture; left and top go negative when the screen is
            // smaller than 270 units.
            int left = (width - OVERLAY_SIZE) / 2;
            int top = (height - OVERLAY_SIZE) / 2;

            // Scale around the overlay's center
            GlStateManager.func_179109_b(left + OVERLAY_SIZE/2.0f, top + OVERLAY_SIZE/2.0f, 0);
            GlStateManager.func_179152_a(scale, scale, 1);
            GlStateManager.func_179109_b(-(left + OVERLAY_SIZE/2.0f), -(top + OVERLAY_SIZE/2.0f), 0);

            Gui.func_146110_a(left, top, 0, 0, OVERLAY_SIZE, OVERLAY_SIZE, OVERLAY_SIZE, OVERLAY_SIZE);
            GlStateManager.func_179084_k();
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    // Fills the screen area around the overlay with black
    private static void drawOptimizedMask(int width, int height, float progress) {
        // The window grows from 90% to full size as progress goes from 0 to 1, e.g. 0.5 gives
        // (int)(270 * 0.95) = 256.
        int animSize = (int)(OVERLAY_SIZE * (0.9f + 0.1f * progress));
        int left = (width - animSize) / 2;
        int top = (height - animSize) / 2;
        final int black = 0xFF000000;

        // Top and bottom bands span the full width and the side bands cover only the window's
        // rows, so the four rectangles never overlap; a band is skipped once the window reaches
        // that edge.
        if (top > 0) Gui.func_73734_a(0, 0, width, top, black);
        if (top + animSize < height) Gui.func_73734_a(0, top + animSize, width, height, black);
        if (left > 0) Gui.func_73734_a(0, top, left, top + animSize, black);
        if (left + animSize < width) Gui.func_73734_a(left + animSize, top, width, top + animSize, black);
    }

    /**
     * Gives 0 at t = 0 and 1 at t = 1, rising fast early on: t = 0.5 gives 1 - 0.03125 = 0.96875.
     */
    private static float quinticEaseOut(float t) {
        float t1 = t - 1.0f;
        return t1 * t1 * t1 * t1 * t1 + 1.0f;
    }

    /**
     * A sine multiplied by 2^(-10t) and offset by 1, so the swing around 1 shrinks as t grows.
     */
    private static float elasticEase(float t) {
        return (float)(Math.sin(-20.420352248333657D * (t + 1)) * Math.pow(2, -10 * t)) + 1;
    }
}
