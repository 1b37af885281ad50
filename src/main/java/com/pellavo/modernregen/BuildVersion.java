/*
 * Keeps the version string in one place for the mod annotation.
 */
package com.pellavo.modernregen;

/** Project-owned version constants. */
public final class BuildVersion {
    public static final String VERSION = "1.0.1.1";

    private BuildVersion() {
    }
}
