/* Stand-in for Forge Mod Loader's pre-initialization event (Minecraft 1.6.4). */
package cpw.mods.fml.common.event;

import java.io.File;

/**
 * Holds and returns whatever configuration file its constructor is given, unlike Forge Mod Loader,
 * which builds the suggested file from the mod's id.
 */
public class FMLPreInitializationEvent {
    private final File suggestedConfigurationFile;

    public FMLPreInitializationEvent(File suggestedConfigurationFile) {
        this.suggestedConfigurationFile = suggestedConfigurationFile;
    }

    public File getSuggestedConfigurationFile() {
        return suggestedConfigurationFile;
    }
}
