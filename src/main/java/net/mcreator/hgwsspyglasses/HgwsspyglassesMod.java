/*
 * Entry point of the mod: pre-initialization builds the element list first and only then
 * subscribes it to the event bus, so registry events reach a complete list.
 */
package net.mcreator.hgwsspyglasses;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = HgwsspyglassesMod.MODID)
public class HgwsspyglassesMod {
    public static final String MODID = "hgwsspyglasses";

    public final ElementsHgwsspyglassesMod elements = new ElementsHgwsspyglassesMod();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        elements.preInit(event);
        MinecraftForge.EVENT_BUS.register(elements);
    }
}
