/*
 * Checks, through a fresh Launcher and game folder per test, how the mod's pre-initialization
 * treats its config file. A missing file is written with all five defaults. Edited out-of-range
 * values are clamped when read, and a file with no key missing is left byte for byte as it was.
 */
package com.pellavo.modernregen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The settings as the launcher's pre-initialization loads them from the game folder. */
public class ModernRegenTest {
    @Test
    public void firstStartWritesTheFiveDefaults() throws Exception {
        File game = InGame.newGame();
        // No extra URLs are needed: the constructor alone runs the pre-initialization that writes
        // the file.
        InGame.launch(game);
        String written = new String(Files.readAllBytes(new File(game, "config/modernregen.cfg").toPath()), "UTF-8");
        for (String line : new String[] {"enableSaturationRegen=true", "saturationRegenInterval=10", "hungerRegenInterval=80", "saturationExhaustionCost=6.0", "hungerExhaustionCost=6.0"})
            assertTrue(written, written.contains("general." + line));
    }

    @Test
    public void editedValuesAreClampedAndTheUnchangedFileIsNotWrittenAgain() throws Exception {
        File game = InGame.newGame();
        File config = new File(game, "config/modernregen.cfg");
        config.getParentFile().mkdirs();
        byte[] edited = ("general.enableSaturationRegen=false\ngeneral.saturationRegenInterval=5000\ngeneral.hungerRegenInterval=0\n"
                + "general.saturationExhaustionCost=0\ngeneral.hungerExhaustionCost=-3\n").getBytes("UTF-8");
        Files.write(config.toPath(), edited);
        // Loaded through the same launcher, ModernRegen is the class that pre-initialization
        // already filled, so its static fields hold the values read.
        Class<?> mod = InGame.launch(game).loadClass("com.pellavo.modernregen.ModernRegen");
        assertEquals(false, mod.getField("enableSaturationRegen").get(null));
        assertEquals(1200, mod.getField("saturationRegenInterval").get(null));
        assertEquals(1, mod.getField("hungerRegenInterval").get(null));
        // assertEquals on boxed Floats compares with equals, so the field must hold exactly 0.1F.
        assertEquals(0.1F, mod.getField("saturationExhaustionCost").get(null));
        assertEquals(0.0F, mod.getField("hungerExhaustionCost").get(null));
        // A save would have added the comments.
        assertArrayEquals(edited, Files.readAllBytes(config.toPath()));
    }
}
