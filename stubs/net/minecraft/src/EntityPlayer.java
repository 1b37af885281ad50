/* Stand-in for Minecraft 1.6.4's EntityPlayer under its SRG names: health up to 20 and its FoodStats. */
package net.minecraft.src;

public class EntityPlayer {
    public final World field_70170_p;
    private final FoodStats foodStats = new FoodStats();
    private float health;

    public EntityPlayer(World world, float health) {
        this.field_70170_p = world;
        this.health = health;
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }

    /** True when the player may heal: alive and below full health. */
    public boolean func_70996_bM() {
        return health > 0.0F && health < 20.0F;
    }

    public void func_70691_i(float amount) {
        health = Math.min(health + amount, 20.0F);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70097_a(DamageSource source, float amount) {
        health = Math.max(health - amount, 0.0F);
    }
}
