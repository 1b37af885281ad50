/*
 * Drives the patched FoodStats update tick by tick on stub players and worlds. It checks
 * saturation and hunger healing, how exhaustion spends saturation before food, peaceful refill,
 * starvation floors and the timer reset. start builds a fresh player for each case and sets food
 * and saturation through RegenAccess, and tick reports the resulting health.
 */
package com.pellavo.modernregen;

import static org.junit.Assert.assertEquals;

import net.minecraft.src.EntityPlayer;
import net.minecraft.src.World;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Inside the launcher: FoodStats is the patched one, and ModernRegen holds the loaded settings. */
@RunWith(InGame.class)
public class RegenHooksTest {
    private EntityPlayer player;
    private RegenAccess food;

    private void start(int difficulty, boolean naturalRegeneration, float health, int foodLevel, float saturation) {
        player = new EntityPlayer(new World(difficulty, naturalRegeneration), health);
        // The cast works only on the transformed FoodStats, which gains the RegenAccess accessors.
        food = (RegenAccess) player.getFoodStats();
        food.modernregen$setfoodLevel(foodLevel);
        food.modernregen$setfoodSaturationLevel(saturation);
    }

    private float tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            player.getFoodStats().func_75118_a(player);
        return player.func_110143_aJ();
    }

    @After
    public void restoreSettings() {
        // The setting is static and lives on in the launcher's ModernRegen, so a test that turns
        // it off must not carry that into the next test.
        ModernRegen.enableSaturationRegen = true;
    }

    @Test
    public void patchedUpdateHealsFromSaturationFirst() {
        start(2, true, 10.0F, 20, 5.0F);
        // Nine ticks stay below the saturation interval of 10, so health has not moved yet.
        assertEquals(10.0F, tick(9), 0.0F);
        // min(saturation 5, cost 6) / 6 heals, and the 5 used become exhaustion.
        assertEquals(10.0F + 5.0F / 6.0F, tick(1), 1e-5F);
        assertEquals(5.0F, food.modernregen$getfoodExhaustionLevel(), 0.0F);
    }

    @Test
    public void hungerHealsOneEachIntervalWhileFoodIsEighteenOrMore() {
        ModernRegen.enableSaturationRegen = false;
        start(2, true, 10.0F, 20, 5.0F);
        assertHungerHeal();
        ModernRegen.enableSaturationRegen = true;
        // Now saturation is 0, so only hunger can heal, and 18 is the lowest food level that still
        // does.
        start(2, true, 10.0F, 18, 0.0F);
        assertHungerHeal();
        // The 6 exhaustion then takes one food, and 17 no longer heals.
        assertEquals(11.0F, tick(160), 0.0F);
        assertEquals(17, food.modernregen$getfoodLevel());
    }

    private void assertHungerHeal() {
        // Hunger heals one only on the 80th tick, and that heal adds 6 exhaustion.
        assertEquals(10.0F, tick(79), 0.0F);
        assertEquals(11.0F, tick(1), 0.0F);
        assertEquals(6.0F, food.modernregen$getfoodExhaustionLevel(), 0.0F);
    }

    @Test
    public void noHealingWithoutNaturalRegeneration() {
        start(2, false, 10.0F, 20, 5.0F);
        assertEquals(10.0F, tick(200), 0.0F);
    }

    @Test
    public void exhaustionTakesSaturationBeforeFoodAndPeacefulRefillsFood() {
        for (int difficulty = 0; difficulty <= 1; difficulty++) {
            start(difficulty, true, 20.0F, 10, 1.0F);
            for (int step = 0; step < 2; step++) {
                // Each round adds 4.5, then ticks. The first round spends 4 of it on the 1
                // saturation and leaves 0.5. The second round reaches 5.0, takes one food on easy
                // (10 to 9) and leaves 1.0. Peaceful instead ends two food above the start.
                player.getFoodStats().func_75113_a(4.5F);
                tick(1);
            }
            assertEquals(0.0F, food.modernregen$getfoodSaturationLevel(), 0.0F);
            assertEquals(1.0F, food.modernregen$getfoodExhaustionLevel(), 1e-5F);
            assertEquals(difficulty == 0 ? 12 : 9, food.modernregen$getfoodLevel());
        }
    }

    @Test
    public void starvationHurtsEachEightyTicksDownToTheDifficultysFloor() {
        // Indexed by difficulty minus one: starvation stops at 10 health on easy, 1 on normal and
        // 0 on hard.
        float[] floors = {10.0F, 1.0F, 0.0F};
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            start(difficulty, true, 20.0F, 0, 0.0F);
            assertEquals(20.0F, tick(79), 0.0F);
            assertEquals(19.0F, tick(1), 0.0F);
            // 25 more intervals could take 25 health, more than the 19 left, so each run ends on
            // its floor.
            assertEquals(floors[difficulty - 1], tick(80 * 25), 0.0F);
        }
    }

    @Test
    public void timerResetsWhenNoBranchApplies() {
        start(2, true, 10.0F, 10, 5.0F);
        food.modernregen$setfoodTimer(50);
        // Food 10 is neither high enough to heal nor empty enough to starve, so the timer preset
        // to 50 drops back to 0.
        tick(1);
        assertEquals(0, food.modernregen$getfoodTimer());
    }
}
