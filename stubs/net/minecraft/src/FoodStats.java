/* Stand-in for Minecraft 1.6.4's FoodStats under its SRG names: the fields and update that RegenTransformer patches. */
package net.minecraft.src;

public class FoodStats {
    private int field_75127_a = 20;
    private int field_75124_e = 20;
    private float field_75125_b = 5.0F;
    private float field_75126_c;
    private int field_75123_d;

    /** The game's own food update; the coremod replaces it whole. */
    public void func_75118_a(EntityPlayer player) {
    }

    /** Adds exhaustion, capped at 40. */
    public void func_75113_a(float exhaustion) {
        field_75126_c = Math.min(field_75126_c + exhaustion, 40.0F);
    }

    public int getFoodLevel() {
        return field_75127_a;
    }

    public float getSaturationLevel() {
        return field_75125_b;
    }
}
