/*
 * Collects the mod's elements and relays Forge's registry events to them. preInit builds one
 * element per class carrying the Tag annotation, sorts them by sortid and lets each initialize in
 * that order. The registry handlers then register whatever suppliers the items list holds by then,
 * the two sounds, and each element's models on the client.
 */
package net.mcreator.hgwsspyglasses;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ElementsHgwsspyglassesMod {
    public final List<ModElement> elements = new ArrayList<>();
    public final List<Supplier<Item>> items = new ArrayList<>();

    public void preInit(FMLPreInitializationEvent event) {
        try {
            for (ASMDataTable.ASMData annotationData : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
                // Each tagged class needs a public constructor taking this class; a missing class
                // or constructor, or one that throws, becomes an IllegalStateException and stops
                // loading.
                Class<?> clazz = Class.forName(annotationData.getClassName());
                elements.add((ModElement) clazz.getConstructor(getClass()).newInstance(this));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // List.sort is stable, so elements with equal sortid keep their discovery order.
        elements.sort(Comparator.comparingInt(element -> element.sortid));
        elements.forEach(ModElement::initElements);
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        // Suppliers are only called here, so get() runs at item registration, after preInit has
        // finished.
        items.forEach(item -> event.getRegistry().register(item.get()));
    }

    @SubscribeEvent
    public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        for (String sound : new String[] {"use", "stop"}) {
            event.getRegistry().register(new SoundEvent(new ResourceLocation(HgwsspyglassesMod.MODID, sound)).setRegistryName(sound));
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        elements.forEach(element -> element.registerModels(event));
    }

    public static class ModElement {
        @Retention(RetentionPolicy.RUNTIME)
        public @interface Tag {
        }

        protected final ElementsHgwsspyglassesMod elements;
        protected final int sortid;

        public ModElement(ElementsHgwsspyglassesMod elements, int sortid) {
            this.elements = elements;
            this.sortid = sortid;
        }

        public void initElements() {
        }

        @SideOnly(Side.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
        }
    }
}
