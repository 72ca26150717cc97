// Stand-in for Minecraft 1.12.2: an item in use is ticked by the entity's update, as in the game.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private final ItemStack[] held = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    private ItemStack activeStack = ItemStack.field_190927_a;
    private int useCount;

    public EntityLivingBase(World world, float width, float height) {
        super(world, width, height);
    }

    public ItemStack func_184607_cu() {
        return activeStack;
    }

    public int func_184605_cv() {
        return useCount;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return held[hand.ordinal()];
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        held[hand.ordinal()] = stack;
    }

    /**
     * Starts even for an empty stack or an already active hand, which the game refuses.
     */
    public void func_184598_c(EnumHand hand) {
        activeHand = hand;
        activeStack = func_184586_b(hand);
        useCount = activeStack.func_77973_b().func_77626_a(activeStack);
    }

    public void func_70071_h_() {
        if (activeStack == ItemStack.field_190927_a) return;
        if (func_184586_b(activeHand) != activeStack) {
            resetActiveHand();
            return;
        }
        activeStack.func_77973_b().onUsingTick(activeStack, this, useCount);
        // Use simply ends at zero; on the server the game first calls the item's finish-use
        // method.
        if (--useCount <= 0) resetActiveHand();
    }

    public void func_184597_cx() {
        if (activeStack != ItemStack.field_190927_a) {
            activeStack.func_77973_b().func_77615_a(activeStack, field_70170_p, this, useCount);
        }
        resetActiveHand();
    }

    private void resetActiveHand() {
        activeStack = ItemStack.field_190927_a;
        useCount = 0;
    }
}
