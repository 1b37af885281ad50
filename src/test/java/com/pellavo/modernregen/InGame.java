/*
 * Builds a Launcher on the jar named by the modernregen.jar system property, with a fresh
 * temporary game folder under target, and lets JUnit run the test class as that launcher loads it,
 * so tests see the transformed game classes.
 */
package com.pellavo.modernregen;

import net.minecraft.launchwrapper.Launcher;

import org.junit.runners.BlockJUnit4ClassRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Runs a test class inside the launcher's class loader, once the launcher loaded the built jar. */
public class InGame extends BlockJUnit4ClassRunner {
    public InGame(Class<?> test) throws Exception {
        // The test class's own code location is added so the launcher reads and defines the class
        // itself, not the outer class path.
        super(launch(newGame(), test.getProtectionDomain().getCodeSource().getLocation()).loadClass(test.getName()));
    }

    static File newGame() throws Exception {
        return Files.createTempDirectory(Paths.get("target"), "game").toFile();
    }

    static Launcher launch(File gameDir, final URL... testClasses) throws Exception {
        // addURL is protected, so the URLs are added from an anonymous subclass's initializer,
        // after the constructor has already run the mod's pre-initialization.
        return new Launcher(new File(System.getProperty("modernregen.jar")), gameDir) {
            {
                for (URL url : testClasses)
                    addURL(url);
            }
        };
    }
}
