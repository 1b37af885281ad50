/* Stand-in for Minecraft 1.6.4's GameRules under its SRG names. */
package net.minecraft.src;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<String, String>();

    public void set(String rule, String value) {
        rules.put(rule, value);
    }

    /** Reads a boolean rule; an unknown rule is false. */
    public boolean func_82766_b(String rule) {
        return Boolean.parseBoolean(rules.get(rule));
    }
}
