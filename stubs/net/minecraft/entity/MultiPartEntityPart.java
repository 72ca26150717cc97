// Stand-in for Minecraft 1.12.2.
package net.minecraft.entity;

public class MultiPartEntityPart extends Entity {
    public final IEntityMultiPart field_70259_a;

    /**
     * Takes no part name, unlike the game's constructor, which does.
     */
    public MultiPartEntityPart(IEntityMultiPart parent, float width, float height) {
        super(((Entity) parent).field_70170_p, width, height);
        field_70259_a = parent;
    }
}
