/* Stand-in for Minecraft 1.6.4's World under its SRG names: a difficulty and game rules. */
package net.minecraft.src;

public class World {
    /** 0 peaceful, 1 easy, 2 normal, 3 hard. */
    public final int field_73013_u;
    private final GameRules gameRules = new GameRules();

    public World(int difficulty, boolean naturalRegeneration) {
        this.field_73013_u = difficulty;
        gameRules.set("naturalRegeneration", String.valueOf(naturalRegeneration));
    }

    public GameRules func_82736_K() {
        return gameRules;
    }
}
