/*
 * Replaces the per-tick food update with its own logic, which spends exhaustion against saturation
 * and then food level, refills food on Peaceful, and picks one of three timed branches that share
 * foodTimer: saturation heal, hunger heal or starvation damage. The original body never runs
 * because the handler cancels it.
 */
package com.pellavo.modernregen.mixin;

import com.pellavo.modernregen.ModernRegen;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.world.EnumDifficulty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodStats.class)
public abstract class MixinFoodStats {

    @Shadow(aliases = "field_75127_a", remap = false) private int foodLevel;
    @Shadow(aliases = "field_75124_e", remap = false) private int prevFoodLevel;
    @Shadow(aliases = "field_75125_b", remap = false) private float foodSaturationLevel;
    @Shadow(aliases = "field_75126_c", remap = false) private float foodExhaustionLevel;
    @Shadow(aliases = "field_75123_d", remap = false) private int foodTimer;

    @Shadow(aliases = "func_75113_a", remap = false) public abstract void addExhaustion(float exhaustion);

    /**
     * HEAD plus cancellable lets this handler run in place of the target; both method names are
     * listed so either name matches.
     */
    @Inject(method = {"onUpdate", "func_75118_a"}, at = @At("HEAD"), cancellable = true, remap = false)
    private void modernRegen$onUpdate(EntityPlayer player, CallbackInfo ci) {
        EnumDifficulty difficulty = player.field_70170_p.field_73013_u;
        this.prevFoodLevel = this.foodLevel;

        // Only 4.0 is removed per tick, so a larger backlog drains over several ticks. Saturation
        // is spent first, and food level only once saturation is 0 and the difficulty isn't
        // Peaceful.
        if (this.foodExhaustionLevel > 4.0F) {
            this.foodExhaustionLevel -= 4.0F;

            if (this.foodSaturationLevel > 0.0F) {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            } else if (difficulty != EnumDifficulty.PEACEFUL) {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }

        if (difficulty == EnumDifficulty.PEACEFUL && this.foodLevel < 20) {
            ++this.foodLevel;
        }

        boolean naturalRegen = player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration");

        // With saturationExhaustionCost 6 and saturation 3, toHeal is 3, so 0.5 is passed to the
        // player and 3 exhaustion is added. Saturation 10 caps toHeal at 6, which passes 1.0.
        if (ModernRegen.enableSaturationRegen && naturalRegen && this.foodLevel >= 20 && this.foodSaturationLevel > 0.0F && player.func_70996_bM()) {
            ++this.foodTimer;
            if (this.foodTimer >= ModernRegen.saturationRegenInterval) {
                float toHeal = Math.min(this.foodSaturationLevel, ModernRegen.saturationExhaustionCost);
                player.func_70691_i(toHeal / ModernRegen.saturationExhaustionCost);
                this.addExhaustion(toHeal);
                this.foodTimer = 0;
            }
        } else if (naturalRegen && this.foodLevel >= 18 && player.func_70996_bM()) {
            ++this.foodTimer;
            if (this.foodTimer >= ModernRegen.hungerRegenInterval) {
                player.func_70691_i(1.0F);
                this.addExhaustion(ModernRegen.hungerExhaustionCost);
                this.foodTimer = 0;
            }
        } else if (this.foodLevel <= 0) {
            ++this.foodTimer;
            if (this.foodTimer >= 80) {
                if (player.func_110143_aJ() > 10.0F || difficulty == EnumDifficulty.HARD || player.func_110143_aJ() > 1.0F && difficulty == EnumDifficulty.NORMAL) {
                    player.func_70097_a(DamageSource.field_76366_f, 1.0F);
                }
                this.foodTimer = 0;
            }
        } else {
            this.foodTimer = 0;
        }

        // Skip the vanilla food update
        ci.cancel();
    }
}
