/* Stand-in for Forge Mod Loader's coremod interface (Minecraft 1.6.4), as the stand-in launcher reads it. */
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();
    String getModContainerClass();
    String getSetupClass();
    void injectData(Map<String, Object> data);
    String getAccessTransformerClass();
    String[] getLibraryRequestClass();

    /** Where the plugin's transformers stand among the others. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface SortingIndex {
        int value();
    }

    /** Package prefixes whose classes pass the transformers unchanged. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface TransformerExclusions {
        String[] value();
    }
}
