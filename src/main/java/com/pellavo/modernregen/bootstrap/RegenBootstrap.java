/*
 * Registers RegenTransformer with the FML relauncher as its only class transformer and supplies
 * none of the other loading hooks, returning null for each. Its own package is excluded from
 * transformation, so the transformer classes are loaded untouched.
 */
package com.pellavo.modernregen.bootstrap;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

@IFMLLoadingPlugin.SortingIndex(1001)
@IFMLLoadingPlugin.TransformerExclusions("com.pellavo.modernregen.bootstrap")
public final class RegenBootstrap implements IFMLLoadingPlugin {
    @Override
    public String[] getASMTransformerClass() {
        return new String[] {"com.pellavo.modernregen.bootstrap.RegenTransformer"};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

    @Override
    public String[] getLibraryRequestClass() {
        return null;
    }
}
