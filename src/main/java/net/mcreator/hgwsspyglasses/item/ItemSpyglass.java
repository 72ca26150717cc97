/*
 * Registers a spyglass item and ties its use to the zoom overlay in GuiOverlayHandler. On the
 * client, starting use opens the overlay; releasing the item, leaving first person or holding
 * another item closes it. On the server, each use tick searches along the player's look for a
 * parrot, ghast, dragon or enderman up to 100 units away. The first hit in a use sets a triggered
 * tag on the stack and then either calls the enderman's func_70624_b with a sound or runs the
 * mapped advancement command. Releasing the item clears that tag and plays a stop sound.
 */
package net.mcreator.hgwsspyglasses.item;

import java.util.HashMap;
import java.util.List;

import net.mcreator.hgwsspyglasses.ElementsHgwsspyglassesMod;
import net.mcreator.hgwsspyglasses.event.GuiOverlayHandler;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.command.ICommandSender;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsHgwsspyglassesMod.ModElement.Tag
public class ItemSpyglass extends ElementsHgwsspyglassesMod.ModElement {
    /**
     * Injected by Forge for the registry name set in ItemCustom; until then it is null, so
     * registerModels and the handlers below rely on registration having run.
     */
    @GameRegistry.ObjectHolder("hgwsspyglasses:spyglass")
    public static final Item item = null;

    public ItemSpyglass(ElementsHgwsspyglassesMod instance) {
        super(instance, 2);
    }

    @Override
    public void initElements() {
        // Added as a supplier, so the ItemCustom is built only when the list is read.
        elements.items.add(() -> new ItemSpyglass.ItemCustom());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(item, 0,
                new ModelResourceLocation("hgwsspyglasses:spyglass", "inventory")
        );
    }

    @Mod.EventBusSubscriber(modid = "hgwsspyglasses", value = Side.CLIENT)
    public static class PerspectiveHandler {
        /**
         * Closes the overlay when the view leaves first person (field_74320_O not 0, the same test
         * that stops toggleOverlay from opening) while the stack from func_184607_cu is this item.
         */
        @SubscribeEvent
        public static void onPerspectiveChange(EntityViewRenderEvent.CameraSetup event) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if (player == null) return;

            if (player.func_184607_cu().func_77973_b() == ItemSpyglass.item &&
                    !GuiOverlayHandler.isClosed() &&
                    Minecraft.func_71410_x().field_71474_y.field_74320_O != 0) {

                // The overlay is known to be open, so toggleOverlay closes it;
                // updateItemUsage(false) then finds it CLOSED and does not toggle a second time.
                GuiOverlayHandler.toggleOverlay();
                GuiOverlayHandler.updateItemUsage(false);
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "hgwsspyglasses", value = Side.CLIENT)
    public static class ItemSwitchHandler {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Acts only in the START phase and only for the player held in field_71439_g, so other
            // players' ticks never reach the overlay.
            if (event.phase != TickEvent.Phase.START) return;
            if (event.player != Minecraft.func_71410_x().field_71439_g) return;

            ItemStack currentItem = event.player.func_184614_ca();
            // Closes the overlay as soon as the stack from func_184614_ca is not this item, in the
            // same toggle-then-flag order as PerspectiveHandler.
            if (currentItem.func_77973_b() != ItemSpyglass.item && !GuiOverlayHandler.isClosed()) {
                GuiOverlayHandler.toggleOverlay();
                GuiOverlayHandler.updateItemUsage(false);
            }
        }
    }

    public static class ItemCustom extends Item {
        /**
         * Keyed by exact runtime class, so a subclass of these entities finds no command; the
         * enderman has no entry and is handled on its own in onUsingTick.
         */
        private static final HashMap<Class<? extends Entity>, String> ENTITY_COMMANDS = new HashMap<Class<? extends Entity>, String>() {{
            put(EntityParrot.class, "advancement grant @p only hgwsspyglasses:spyglassp");
            put(EntityGhast.class, "advancement grant @p only hgwsspyglasses:spyglassg");
            put(EntityDragon.class, "advancement grant @p only hgwsspyglasses:spyglassd");
        }};

        public ItemCustom() {
            this.func_77656_e(0);
            this.field_77777_bU = 1;
            this.func_77655_b("spyglass");
            this.setRegistryName("spyglass");
            this.func_77637_a(CreativeTabs.field_78040_i);
            this.func_77664_n();

            // Model predicate value: 2 while the holder is using this item and the world is known,
            // 0 otherwise in a world, and 1 with no entity or no world.
            this.func_185043_a(new ResourceLocation("model"), new IItemPropertyGetter() {
                @SideOnly(Side.CLIENT)
                public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn) {
                    if (entityIn == null) return 1.0F;

                    if (entityIn.func_184607_cu().func_77973_b() instanceof ItemCustom && entityIn.func_184605_cv() > 0) {
                        return worldIn == null ? 1.0F : 2.0F;
                    } else {
                        return worldIn == null ? 1.0F : 0.0F;
                    }
                }
            });
        }

        @Override
        public int func_77619_b() {
            return 0;
        }

        @Override
        public int func_77626_a(ItemStack itemstack) {
            // A very long use time keeps the use going while the button is held; onUsingTick
            // compares count against this value.
            return 72000;
        }

        @Override
        public float func_150893_a(ItemStack stack, IBlockState state) {
            return 1.0f;
        }

        @Override
        public EnumAction func_77661_b(ItemStack stack) {
            return EnumAction.BOW;
        }

        /**
         * Returns the nearest parrot, ghast, dragon or enderman along the look direction within
         * range, or null. A direct ray-trace hit of type ENTITY is returned at once if it is one
         * of these, or a dragon part's parent; otherwise every entity in the box swept along the
         * look vector is tested against the same ray.
         */
        private Entity findTargetInSight(EntityPlayer player, double range) {
            final double detectionRadius = 1.0;
            Vec3d eyes = player.func_174824_e(1.0F);
            Vec3d look = player.func_70676_i(1.0F);
            // end lies range units from the eyes along look, e.g. range 100 and look (0, 0, 1)
            // give eyes + (0, 0, 100).
            Vec3d end = eyes.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

            RayTraceResult result = player.field_70170_p.func_147447_a(eyes, end, false, true, false);
            if (result != null && result.field_72313_a == RayTraceResult.Type.ENTITY) {
                Entity entity = result.field_72308_g;
                if (entity instanceof MultiPartEntityPart) {
                    IEntityMultiPart parent = ((MultiPartEntityPart) entity).field_70259_a;
                    if (parent instanceof EntityDragon) return (EntityDragon) parent;
                }
                if (entity instanceof EntityParrot || entity instanceof EntityGhast ||
                        entity instanceof EntityDragon || entity instanceof EntityEnderman) {
                    return entity;
                }
            }

            // The player's box is stretched by the full look vector and grown by detectionRadius,
            // so the candidate list covers the whole ray segment.
            List<Entity> entities = player.field_70170_p.func_72839_b(
                    player,
                    player.func_174813_aQ().func_72321_a(
                            look.field_72450_a * range,
                            look.field_72448_b * range,
                            look.field_72449_c * range
                    ).func_186662_g(detectionRadius)
            );

            Entity closestTarget = null;
            // Starts at range * range (10000 for range 100); only a hit closer than this by
            // func_72436_e replaces the current target.
            double closestDistance = range * range;

            for (Entity entity : entities) {
                if (!entity.func_70067_L()) continue;

                // A dragon part is tested with its own box grown by 0.3 but recorded as the parent
                // dragon; continue keeps it out of the general check below.
                if (entity instanceof MultiPartEntityPart) {
                    IEntityMultiPart parent = ((MultiPartEntityPart) entity).field_70259_a;
                    if (parent instanceof EntityDragon) {
                        AxisAlignedBB aabb = entity.func_174813_aQ().func_186662_g(0.3);
                        RayTraceResult intercept = aabb.func_72327_a(eyes, end);
                        if (intercept != null) {
                            double distance = eyes.func_72436_e(intercept.field_72307_f);
                            if (distance < closestDistance) {
                                closestDistance = distance;
                                closestTarget = (EntityDragon) parent;
                            }
                        }
                        continue;
                    }
                }

                if (entity instanceof EntityParrot || entity instanceof EntityGhast ||
                        entity instanceof EntityDragon || entity instanceof EntityEnderman) {

                    AxisAlignedBB aabb;
                    if (entity instanceof EntityEnderman) {
                        // Only the upper (head) part of the enderman counts as a hit
                        AxisAlignedBB fullAABB = entity.func_174813_aQ();
                        // For a box from y = 0 to y = 2.9 this gives 2.03 to 2.6, which is then
                        // grown by 0.2 on every side.
                        double midY = fullAABB.field_72338_b + (fullAABB.field_72337_e - fullAABB.field_72338_b) * 0.7;
                        double topY = fullAABB.field_72337_e - 0.3;
                        aabb = new AxisAlignedBB(
                                fullAABB.field_72340_a, midY, fullAABB.field_72339_c,
                                fullAABB.field_72336_d, topY, fullAABB.field_72334_f
                        ).func_186662_g(0.2);
                    } else {
                        // Other targets use their whole box grown by 0.3.
                        aabb = entity.func_174813_aQ().func_186662_g(0.3);
                    }

                    // The box is tested only against the segment from eyes to end, so anything
                    // past range gives no intercept.
                    RayTraceResult intercept = aabb.func_72327_a(eyes, end);
                    if (intercept != null) {
                        double distance = eyes.func_72436_e(intercept.field_72307_f);
                        if (distance < closestDistance) {
                            closestDistance = distance;
                            closestTarget = entity;
                        }
                    }
                }
            }
            return closestTarget;
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
            ItemStack itemstack = player.func_184586_b(hand);
            // Only the local player's client instance drives the overlay: the use flag is set
            // first, then the overlay opens if closed.
            if (world.field_72995_K && player == Minecraft.func_71410_x().field_71439_g) {
                GuiOverlayHandler.updateItemUsage(true);
                if (GuiOverlayHandler.isClosed()) GuiOverlayHandler.toggleOverlay();
            }

            // The sound and the start of use run on both sides.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                    SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("hgwsspyglasses:use")),
                    SoundCategory.PLAYERS, 1.0F, 1.0F
            );
            player.func_184598_c(hand);
            return new ActionResult(EnumActionResult.SUCCESS, itemstack);
        }

        @Override
        public void onUsingTick(ItemStack stack, EntityLivingBase entity, int count) {
            // If the overlay is closed while use goes on, for example because toggleOverlay
            // refused outside first person, each tick tries to open it again;
            // updateItemUsage(false) does not toggle here because the state is CLOSED, and it
            // leaves isItemInUse false.
            if (entity.field_70170_p.field_72995_K) {
                if (entity instanceof EntityPlayer && entity == Minecraft.func_71410_x().field_71439_g) {
                    if (GuiOverlayHandler.isClosed()) {
                        GuiOverlayHandler.updateItemUsage(false);
                        GuiOverlayHandler.toggleOverlay();
                    }
                }
                return;
            }

            if (entity instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) entity;
                // Creates the tag compound if missing so the triggered flag can be read and set.
                if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
                NBTTagCompound nbt = stack.func_77978_p();

                // Skips the tick whose count still equals the full func_77626_a value. The
                // triggered tag is set on the first target, read here and removed when use stops.
                if (count <= (this.func_77626_a(stack) - 1) && !nbt.func_74767_n("triggered")) {
                    final double detectionRadius = 100.0;
                    Entity target = findTargetInSight(player, detectionRadius);
                    // With no target, triggered stays unset, so the search repeats on every later
                    // tick of this use.
                    if (target == null) return;
                    // Set before the target is handled, so each use acts on at most one target,
                    // including an enderman that returns early.
                    nbt.func_74757_a("triggered", true);

                    if (target instanceof EntityEnderman) {
                        ((EntityEnderman) target).func_70624_b(player);
                        target.field_70170_p.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v,
                                SoundEvents.field_187533_aW, SoundCategory.HOSTILE, 1.0F, 1.0F);
                        return;
                    }

                    // A subclass of a mapped entity gets null here, and nothing runs.
                    String command = ENTITY_COMMANDS.get(target.getClass());
                    if (command != null) {
                        // Runs the command with full permission and without chat feedback
                        ICommandSender silentSender = new ICommandSender() {
                            @Override public String func_70005_c_() { return "SilentExecutor"; }
                            @Override public void func_145747_a(ITextComponent component) {}
                            @Override public boolean func_70003_b(int permLevel, String commandName) { return true; }
                            @Override public BlockPos func_180425_c() { return player.func_180425_c(); }
                            @Override public World func_130014_f_() { return player.field_70170_p; }
                            @Override public MinecraftServer func_184102_h() { return player.func_184102_h(); }
                            @Override public boolean func_174792_t_() { return false; }
                        };

                        // Every @p is replaced by the player's name, so the command names this
                        // player directly.
                        String finalCommand = command.replace("@p", player.func_70005_c_());
                        // Runs through the command manager of the player's server, using
                        // silentSender.
                        player.func_184102_h().func_71187_D().func_71556_a(silentSender, finalCommand);
                    }
                }
            }
        }

        @Override
        public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
            // On the client, releasing the item closes the overlay for the local player.
            if (world.field_72995_K && entity == Minecraft.func_71410_x().field_71439_g) {
                if (!GuiOverlayHandler.isClosed()) GuiOverlayHandler.toggleOverlay();
            }

            if (!world.field_72995_K && entity instanceof EntityPlayer) {
                // Removing triggered lets the next use search for a target again.
                if (stack.func_77942_o()) stack.func_77978_p().func_82580_o("triggered");
                world.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                        SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("hgwsspyglasses:stop")),
                        SoundCategory.PLAYERS, 1.0F, 1.0F
                );
            }
        }

        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
            // Only delegates to super, so inventory ticks behave as for any Item.
            super.func_77663_a(stack, world, entity, itemSlot, isSelected);
        }
    }
}
