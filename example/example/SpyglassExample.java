/*
 * Drives the mod the way the game would, with one client world and one server world, each holding
 * its own player named Alex, and one GameSettings shared by both. The static block runs before any
 * helper, loads the mod, and then wires in both players. hold, rightClick and release act on both
 * players in turn, place puts a single creature in the server world, and tick posts the per-tick
 * and per-frame events in the game's order. main chains these helpers into one scripted session
 * and prints settings, drawing, sounds and advancements after each step, and the tests reuse the
 * same static state.
 */
package example;

import java.util.Collections;

import net.mcreator.hgwsspyglasses.HgwsspyglassesMod;
import net.mcreator.hgwsspyglasses.event.GuiOverlayHandler;
import net.mcreator.hgwsspyglasses.item.ItemSpyglass;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The game's part: loads the mod through the stand-in's loading, sets up the client and the integrated
 * server, and plays one session in which the game calls the mod as it would.
 */
public class SpyglassExample {
    public static final GameSettings settings = Minecraft.func_71410_x().field_71474_y;
    public static final World clientWorld = new World(true);
    public static final World serverWorld = new World(false);
    public static final MinecraftServer server = new MinecraftServer(serverWorld);
    public static final EntityPlayer clientPlayer = new EntityPlayer(clientWorld, "Alex");
    public static final EntityPlayer serverPlayer = new EntityPlayer(serverWorld, "Alex");

    static {
        // A loading failure is rethrown unchecked, so the class fails to initialize instead of
        // running with the mod half loaded.
        try {
            Loader.load(HgwsspyglassesMod.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Makes the client player the one Minecraft's singleton hands out, and adds the server
        // player to the server world's entity list, which place() later trims back to him alone.
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        serverWorld.field_72996_f.add(serverPlayer);
    }

    /**
     * Each player gets a separate ItemStack, so a tag written to the server player's stack is not
     * seen on the client player's.
     */
    public static void hold(Item item) {
        clientPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
    }

    public static void rightClick() {
        // Runs the held item's right-click once per side, client first, each in that player's own
        // world.
        for (EntityPlayer player : new EntityPlayer[] {clientPlayer, serverPlayer}) {
            player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        }
    }

    public static void release() {
        // Per EntityLivingBase as given here, this passes the remaining use ticks to the item's
        // stop-using method and then clears the active stack.
        clientPlayer.func_184597_cx();
        serverPlayer.func_184597_cx();
    }

    /** Places the creature alone in the server world, ahead of the player, its base below his eyes. */
    public static void place(Entity creature, double belowEyes, double distance) {
        // Removing every other entity leaves one creature in sight, so a creature from an earlier
        // call cannot answer for this one.
        serverWorld.field_72996_f.retainAll(Collections.singleton(serverPlayer));
        // The player stands at the origin with eyes at 1.8 × 0.85 = 1.53, so belowEyes 1.0 puts
        // the creature's base at 0.53.
        creature.field_70163_u = serverPlayer.func_174824_e(1.0F).field_72448_b - belowEyes;
        // Yaw and pitch are 0, which makes the look vector (0, 0, 1), so a creature at x = 0 and z
        // = distance lies straight ahead.
        creature.field_70161_v = distance;
        serverWorld.field_72996_f.add(creature);
    }

    /** One 50 ms game tick, then the frame drawn after it on a screen of that size. */
    public static void tick(int width, int height) {
        // The real sleep makes each tick take 50 ms of clock time, as the labels main prints
        // assume.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // The order follows a game tick: player tick start, both players' updates (which run item
        // use), client tick end, then camera setup and the overlay for the frame.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, clientPlayer));
        clientPlayer.func_70071_h_();
        serverPlayer.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new EntityViewRenderEvent.CameraSetup());
        // Clearing first leaves only this frame's drawing in Gui.drawn, which the tests compare as
        // a whole.
        Gui.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(width, height), RenderGameOverlayEvent.ElementType.ALL));
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) tick(427, 240);
    }

    private static String view() {
        return String.format("overlay %s, FOV %.1f, mouse sensitivity %.2f", GuiOverlayHandler.isClosed() ? "closed" : "open",
                settings.field_74334_X, settings.field_74341_c);
    }

    public static String lastSound() {
        return serverWorld.sounds.get(serverWorld.sounds.size() - 1).toString();
    }

    public static void main(String[] args) {
        hold(ItemSpyglass.item);
        rightClick();
        System.out.println("right-click: sound " + lastSound() + " (client " + clientWorld.sounds + "), " + view());
        ticks(1);
        System.out.println("zoom after 50 ms: " + view());
        ticks(10);
        System.out.println("zoom after 550 ms: " + view() + "\none opened frame drew: " + Gui.drawn);

        EntityEnderman enderman = new EntityEnderman(serverWorld);
        for (Entity creature : new Entity[] {new EntityParrot(serverWorld), new EntityGhast(serverWorld),
                new MultiPartEntityPart(new EntityDragon(serverWorld), 4.0F, 4.0F), enderman}) {
            // Releasing before each right-click restarts use, and ticks(2) gets past the first use
            // tick before the next creature replaces this one.
            release();
            rightClick();
            // The enderman's base lands at 1.53 - 2.3 = -0.77 and its top at -0.77 + 2.9 = 2.13;
            // the other creatures get their base at 0.53.
            place(creature, creature == enderman ? 2.3 : 1.0, 10);
            ticks(2);
        }
        System.out.println("parrot, ghast and dragon part in sight: advancements " + serverPlayer.advancements);
        System.out.println("enderman's head in sight: it targets the player " + (enderman.field_70696_bz == serverPlayer) + ", sound " + lastSound());

        IItemPropertyGetter model = ItemSpyglass.item.field_185051_m.get(new ResourceLocation("model"));
        ItemStack stack = clientPlayer.func_184614_ca();
        float using = model.func_185085_a(stack, clientWorld, clientPlayer);
        release();
        System.out.println("release: sound " + lastSound() + ", " + view());
        ticks(1);
        System.out.println("FOV recovering after 50 ms: " + view());
        ticks(10);
        System.out.println("FOV recovered after 550 ms: " + view() + "\nmodel property: no entity " + model.func_185085_a(stack, null, null)
                + ", in use " + using + ", not in use " + model.func_185085_a(stack, clientWorld, clientPlayer));

        rightClick();
        ticks(1);
        hold(null);
        ticks(1);
        System.out.println("main hand switched away: " + view());
        hold(ItemSpyglass.item);
        rightClick();
        ticks(1);
        settings.field_74320_O = 1;
        ticks(1);
        System.out.println("third person: " + view());
        release();
        rightClick();
        System.out.println("right-click in third person: " + view());
        settings.field_74320_O = 0;
        ticks(1);
        System.out.println("first person again, still in use, one use tick: " + view());
        release();
    }
}
