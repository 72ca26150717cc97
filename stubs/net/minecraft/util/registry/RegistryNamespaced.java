// Stand-in for Minecraft 1.12.2 and Forge.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryNamespaced<K extends ResourceLocation, V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> objects = new HashMap<>();

    public V func_82594_a(K name) {
        return objects.get(name);
    }

    /**
     * Keys by registry name alone, with no numeric id.
     */
    public void register(V value) {
        objects.put(value.getRegistryName(), value);
    }
}
