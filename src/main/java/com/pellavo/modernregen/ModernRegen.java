/*
 * Reads five regen settings from the Forge suggested config file during pre-initialization into
 * public static fields that RegenHooks reads on each update. Until preInit runs, the fields keep
 * their declared defaults, which match the config defaults. Each numeric value is clamped after
 * reading, and the file is written back only when loading changed it.
 */
package com.pellavo.modernregen;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

import net.minecraftforge.common.Configuration;

/** Forge mod entry point. */
@Mod(modid = ModernRegen.MODID, name = ModernRegen.NAME, version = BuildVersion.VERSION, acceptedMinecraftVersions = "[1.6.4]")
@NetworkMod(clientSideRequired = false, serverSideRequired = false)
public class ModernRegen {
    public static final String MODID = "modernregen";
    public static final String NAME = "Modern Regen";
    public static final String VERSION = BuildVersion.VERSION;

    /**
     * Read on every hook call and written only by loadConfig.
     */
    public static boolean enableSaturationRegen = true;
    public static int saturationRegenInterval = 10;
    public static int hungerRegenInterval = 80;
    public static float saturationExhaustionCost = 6.0F;
    public static float hungerExhaustionCost = 6.0F;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        loadConfig(config);
    }

    private static void loadConfig(Configuration config) {
        config.load();
        enableSaturationRegen = config.get("general", "enableSaturationRegen", true, "Enable modern saturation-first natural regeneration when saturation is available.").getBoolean(true);
        // Intervals are clamped to 1..1200 ticks, so a stored 0 becomes 1 and 5000 becomes 1200;
        // the hook compares its timer against these with >=.
        saturationRegenInterval = Math.max(1, Math.min(1200, config.get("general", "saturationRegenInterval", 10, "Ticks between saturation-first regeneration pulses.").getInt()));
        hungerRegenInterval = Math.max(1, Math.min(1200, config.get("general", "hungerRegenInterval", 80, "Ticks between slower hunger-based regeneration pulses.").getInt()));
        // The lower bound of 0.1 matters because RegenHooks divides by this value, so a stored 0
        // can never become a zero divisor.
        saturationExhaustionCost = Math.max(0.1F, Math.min(40.0F, (float) config.get("general", "saturationExhaustionCost", 6.0D, "Maximum saturation used for each fast regeneration pulse. The same value is added as exhaustion.").getDouble(6.0D)));
        hungerExhaustionCost = Math.max(0.0F, Math.min(40.0F, (float) config.get("general", "hungerExhaustionCost", 6.0D, "Exhaustion added after each slower hunger-based regeneration pulse.").getDouble(6.0D)));
        if (config.hasChanged()) {
            config.save();
        }
    }
}
