// Stand-in for Minecraft 1.12.2.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    /**
     * Holds only boolean tags, unlike the game's compound, which stores every tag type.
     */
    private final Map<String, Boolean> tags = new HashMap<>();

    public boolean func_74767_n(String key) {
        return tags.getOrDefault(key, false);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }
}
