/*
 * Runs the per-tick food logic that the transformer routes the FoodStats update method to, reading
 * and writing the FoodStats fields through RegenAccess. It first drains exhaustion into saturation
 * or food and, at difficulty 0, raises food by one. Then exactly one of four branches advances or
 * resets the shared food timer, using the intervals and costs from ModernRegen.
 */
package com.pellavo.modernregen;

import net.minecraft.src.DamageSource;
import net.minecraft.src.EntityPlayer;
import net.minecraft.src.FoodStats;

/** Complete replacement for FoodStats onUpdate. */
public final class RegenHooks {
    private RegenHooks() {
    }

    public static void update(FoodStats stats, EntityPlayer player) {
        RegenAccess access = (RegenAccess) stats;
        int food = access.modernregen$getfoodLevel();
        float saturation = access.modernregen$getfoodSaturationLevel();
        float exhaustion = access.modernregen$getfoodExhaustionLevel();
        int timer = access.modernregen$getfoodTimer();
        int difficulty = player.field_70170_p.field_73013_u;

        access.modernregen$setprevFoodLevel(food);
        // Each call above 4 consumes 4 exhaustion and then one saturation, or one food when
        // saturation is empty and difficulty is not 0. For example, 4.5 exhaustion with 2.5
        // saturation leaves 0.5 and 1.5.
        if (exhaustion > 4.0F) {
            exhaustion -= 4.0F;
            access.modernregen$setfoodExhaustionLevel(exhaustion);
            if (saturation > 0.0F) {
                saturation = Math.max(saturation - 1.0F, 0.0F);
                access.modernregen$setfoodSaturationLevel(saturation);
            } else if (difficulty != 0) {
                food = Math.max(food - 1, 0);
                access.modernregen$setfoodLevel(food);
            }
        }
        if (difficulty == 0 && food < 20) {
            food++;
            access.modernregen$setfoodLevel(food);
        }

        boolean natural = player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration");
        if (ModernRegen.enableSaturationRegen && natural && food >= 20 && saturation > 0.0F && player.func_70996_bM()) {
            timer++;
            access.modernregen$setfoodTimer(timer);
            if (timer >= ModernRegen.saturationRegenInterval) {
                // Uses at most the configured cost: with 2.5 saturation and cost 6, 2.5/6 ≈ 0.42
                // goes to the player call and 2.5 to func_75113_a.
                float healFood = Math.min(saturation, ModernRegen.saturationExhaustionCost);
                player.func_70691_i(healFood / ModernRegen.saturationExhaustionCost);
                stats.func_75113_a(healFood);
                timer = 0;
                access.modernregen$setfoodTimer(timer);
            }
        } else if (natural && food >= 18 && player.func_70996_bM()) {
            timer++;
            access.modernregen$setfoodTimer(timer);
            if (timer >= ModernRegen.hungerRegenInterval) {
                player.func_70691_i(1.0F);
                stats.func_75113_a(ModernRegen.hungerExhaustionCost);
                timer = 0;
                access.modernregen$setfoodTimer(timer);
            }
        } else if (food <= 0) {
            timer++;
            access.modernregen$setfoodTimer(timer);
            if (timer >= 80) {
                if (player.func_110143_aJ() > 10.0F || difficulty == 3 || player.func_110143_aJ() > 1.0F && difficulty == 2) {
                    player.func_70097_a(DamageSource.field_76366_f, 1.0F);
                }
                timer = 0;
                access.modernregen$setfoodTimer(timer);
            }
        } else {
            timer = 0;
            access.modernregen$setfoodTimer(timer);
        }
    }
}
