// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent {
    /**
     * Only ALL here; the game has one type per overlay element.
     */
    public enum ElementType { ALL }

    public static class Post {
        private final ScaledResolution resolution;
        private final ElementType type;

        public Post(ScaledResolution resolution, ElementType type) {
            this.resolution = resolution;
            this.type = type;
        }

        public ScaledResolution getResolution() {
            return resolution;
        }

        public ElementType getType() {
            return type;
        }
    }
}
