/* Stand-in for Forge Mod Loader's @Mod (Minecraft 1.6.4): kept at run time so the stand-in launcher finds the mod. */
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();
    String name();
    String version();
    String acceptedMinecraftVersions();

    /** Marks the methods the loader calls with its events. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {
    }
}
