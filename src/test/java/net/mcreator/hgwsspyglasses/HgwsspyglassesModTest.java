/*
 * Checks the spyglass end to end through SpyglassExample's shared static client, server and
 * settings. Before each test the player holds a fresh spyglass in first person with sensitivity
 * 0.5, the server world is cut back to the player, and granted advancements and both worlds'
 * sounds are emptied. After each test use is released and the overlay must be closed. FOV is not
 * reset between tests, so each test here that checks 70 waits out the recovery itself.
 */
package net.mcreator.hgwsspyglasses;

import static example.SpyglassExample.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.mcreator.hgwsspyglasses.event.GuiOverlayHandler;
import net.mcreator.hgwsspyglasses.item.ItemSpyglass;
import net.minecraft.client.gui.Gui;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.model.ModelLoader;

/** The mod as the game plays it, through the example's client and server; the mod loads once per JVM. */
public class HgwsspyglassesModTest {
    @Before
    public void holdSpyglass() {
        settings.field_74320_O = 0; // loads the mod before the item is read below
        settings.field_74341_c = 0.5F;
        hold(ItemSpyglass.item);
        // Removes creatures placed by earlier tests, since the worlds outlive each test.
        serverWorld.field_72996_f.retainAll(Arrays.asList(serverPlayer));
        serverPlayer.advancements.clear();
        clientWorld.sounds.clear();
        serverWorld.sounds.clear();
    }

    @After
    public void closeOverlay() {
        release();
        assertTrue(GuiOverlayHandler.isClosed());
    }

    @Test
    public void loadRegistersItemSoundsAndModel() {
        Item spyglass = ItemSpyglass.item;
        assertNotNull(spyglass);
        assertSame(spyglass, Item.field_150901_e.func_82594_a(new ResourceLocation("hgwsspyglasses:spyglass")));
        assertSame(CreativeTabs.field_78040_i, spyglass.field_77701_a);
        assertEquals(1, spyglass.field_77777_bU);
        assertEquals("spyglass", spyglass.field_77774_bZ);
        assertNotNull(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("hgwsspyglasses:use")));
        assertNotNull(SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("hgwsspyglasses:stop")));
        assertEquals("hgwsspyglasses:spyglass#inventory", ModelLoader.models.get(spyglass).toString());
    }

    @Test
    public void rightClickPlaysUseSoundStartsUsingAndOpensOverlay() {
        rightClick();
        assertEquals("[hgwsspyglasses:use]", clientWorld.sounds.toString());
        // The use count starts at the item's duration, 72000 ticks.
        assertEquals(72000, clientPlayer.func_184605_cv());
        assertFalse(GuiOverlayHandler.isClosed());
    }

    @Test
    public void openedZoomCutsSensitivityAndFovAndDrawsMaskAroundOverlay() {
        rightClick();
        // Eleven ticks, 550 ms, the last drawn on an 854 by 480 screen; sensitivity falls to a
        // tenth, 0.5 to 0.05, and FOV to about 7.
        ticks(10);
        tick(854, 480);
        assertEquals(0.05F, settings.field_74341_c, 1e-6F);
        assertEquals(7.0F, settings.field_74334_X, 0.1F);
        // The 270 by 270 overlay is centered, (854 - 270) / 2 = 292 and (480 - 270) / 2 = 105,
        // with four opaque black fills covering the bands above, below, left and right of it.
        assertEquals(Arrays.asList("fill ff000000 0.0,0.0 to 854.0,105.0", "fill ff000000 0.0,375.0 to 854.0,480.0",
                "fill ff000000 0.0,105.0 to 292.0,375.0", "fill ff000000 562.0,105.0 to 854.0,375.0",
                "hgwsspyglasses:textures/gui/spyglass_overlay.png 292.0,105.0 to 562.0,375.0"), Gui.drawn);
    }

    @Test
    public void releaseClosesOverlayClearsTagPlaysStopAndRecoversFov() {
        rightClick();
        ticks(11);
        // The tag goes on the server player's stack only, since hold gives each side its own;
        // release must set triggered back to false.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("triggered", true);
        serverPlayer.func_184614_ca().func_77982_d(tag);
        release();
        assertTrue(GuiOverlayHandler.isClosed());
        assertEquals(0.5F, settings.field_74341_c, 0F);
        assertFalse(tag.func_74767_n("triggered"));
        assertEquals("hgwsspyglasses:stop", lastSound());
        // Sensitivity came back at once on release, but FOV needs these 11 ticks to return to 70.
        ticks(11);
        assertEquals(70.0F, settings.field_74334_X, 0F);
        // A sensitivity changed by hand after recovery survives a tick, so the closed spyglass no
        // longer writes it.
        settings.field_74341_c = 1.0F;
        ticks(1);
        assertEquals(1.0F, settings.field_74341_c, 0F);
    }

    @Test
    public void switchingTheMainHandItemClosesOverlay() {
        rightClick();
        ticks(1);
        // An empty main hand ends use on the next update, and that tick must close the overlay.
        hold(null);
        ticks(1);
        assertTrue(GuiOverlayHandler.isClosed());
    }

    @Test
    public void thirdPersonClosesOverlayAndDoesNotOpenIt() {
        rightClick();
        ticks(1);
        settings.field_74320_O = 1;
        ticks(1);
        assertTrue(GuiOverlayHandler.isClosed());
        release();
        rightClick();
        assertTrue(GuiOverlayHandler.isClosed());
    }

    @Test
    public void spottingParrotGhastOrDragonPartGrantsItsAdvancement() {
        Entity[] creatures = {new EntityParrot(serverWorld), new EntityGhast(serverWorld),
                new MultiPartEntityPart(new EntityDragon(serverWorld), 4.0F, 4.0F)};
        String[] advancements = {"spyglassp", "spyglassg", "spyglassd"};
        for (int i = 0; i < creatures.length; i++) {
            // ticks(2) gets past the first use tick, on which nothing is granted; the set is not
            // cleared inside the loop, so its size grows by one per creature.
            rightClick();
            place(creatures[i], 1.0, 10);
            ticks(2);
            release();
            assertEquals(i + 1, serverPlayer.advancements.size());
            assertTrue(serverPlayer.advancements.contains(new ResourceLocation("hgwsspyglasses", advancements[i])));
        }
    }

    @Test
    public void onlyAnEndermansHeadInSightMakesItTargetThePlayer() {
        rightClick();
        ticks(1);
        EntityEnderman enderman = new EntityEnderman(serverWorld);
        // With eyes at 1.53, 1.0 below them makes the enderman span 0.53 to 3.43 and it stays
        // untargeted, while 2.3 below gives -0.77 to 2.13 and it targets the player.
        place(enderman, 1.0, 10);
        ticks(1);
        assertNull(enderman.field_70696_bz);
        place(enderman, 2.3, 10);
        ticks(2);
        assertSame(serverPlayer, enderman.field_70696_bz);
        assertEquals("[hgwsspyglasses:use, minecraft:entity.endermen.stare]", serverWorld.sounds.toString());
    }

    @Test
    public void aUseTickReopensOverlayClosedWhileInUse() {
        rightClick();
        ticks(1);
        settings.field_74320_O = 1;
        ticks(1);
        settings.field_74320_O = 0;
        ticks(1);
        assertFalse(GuiOverlayHandler.isClosed());
    }

    @Test
    public void modelPropertyIsOneWithoutEntityOrWorldTwoInUseElseZero() {
        IItemPropertyGetter model = ItemSpyglass.item.field_185051_m.get(new ResourceLocation("model"));
        ItemStack stack = clientPlayer.func_184614_ca();
        // Not in use gives 0 and in use gives 2, but a null world or entity gives 1 even while in
        // use.
        assertEquals(0.0F, model.func_185085_a(stack, clientWorld, clientPlayer), 0F);
        rightClick();
        assertEquals(2.0F, model.func_185085_a(stack, clientWorld, clientPlayer), 0F);
        assertEquals(1.0F, model.func_185085_a(stack, null, clientPlayer), 0F);
        assertEquals(1.0F, model.func_185085_a(stack, clientWorld, null), 0F);
    }

    @Test
    public void nothingIsGrantedOnTheFirstUseTickForASubclassOrPastOneHundredBlocks() {
        // This parrot is only seen on the first use tick; the next sits at 101 blocks and the last
        // is an anonymous subclass, and none of the three grants anything.
        place(new EntityParrot(serverWorld), 1.0, 10);
        rightClick();
        ticks(1);
        place(new EntityParrot(serverWorld), 1.0, 101);
        ticks(1);
        place(new EntityParrot(serverWorld) {}, 1.0, 10);
        ticks(1);
        assertTrue(serverPlayer.advancements.isEmpty());
    }

    @Test
    public void reopeningDuringFovRecoveryKeepsThePreZoomFov() {
        // A second zoom opened one tick into recovery must not take the partly recovered FOV as
        // its base, so 70 comes back at the end.
        rightClick();
        ticks(11);
        release();
        ticks(1);
        rightClick();
        ticks(11);
        release();
        ticks(11);
        assertEquals(70.0F, settings.field_74334_X, 0F);
    }
}
