// Stand-in for Minecraft 1.12.2 and Forge: what an item must answer is left abstract.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    public final Map<ResourceLocation, IItemPropertyGetter> field_185051_m = new HashMap<>();
    public int field_77777_bU = 64;
    public String field_77774_bZ;
    public CreativeTabs field_77701_a;

    /**
     * Ignored here; the game stores it as the maximum damage.
     */
    public void func_77656_e(int maxDamage) {
    }

    public void func_77655_b(String key) {
        field_77774_bZ = key;
    }

    public void func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
    }

    /**
     * Does nothing here; the game marks the item to render in full 3D.
     */
    public void func_77664_n() {
    }

    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        field_185051_m.put(key, getter);
    }

    public abstract int func_77619_b();

    public abstract int func_77626_a(ItemStack stack);

    public abstract float func_150893_a(ItemStack stack, IBlockState state);

    public abstract EnumAction func_77661_b(ItemStack stack);

    public abstract ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand);

    public abstract void onUsingTick(ItemStack stack, EntityLivingBase entity, int count);

    public abstract void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft);

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }
}
