/*
 * Declares typed getters and setters for five FoodStats fields. The transformer adds this
 * interface to FoodStats and generates the method bodies, so RegenHooks can cast FoodStats to it.
 */
package com.pellavo.modernregen;

/** Narrow bridge the bootstrap transformer appends to FoodStats. */
public interface RegenAccess {
    int modernregen$getfoodLevel();
    void modernregen$setfoodLevel(int value);
    int modernregen$getprevFoodLevel();
    void modernregen$setprevFoodLevel(int value);
    float modernregen$getfoodSaturationLevel();
    void modernregen$setfoodSaturationLevel(float value);
    float modernregen$getfoodExhaustionLevel();
    void modernregen$setfoodExhaustionLevel(float value);
    int modernregen$getfoodTimer();
    void modernregen$setfoodTimer(int value);
}
