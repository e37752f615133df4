/*
 * Holds override values by package name, then by flag name.
 */
package app.core;

import java.util.Map;

/** Flag values read from an overrides file: package name, then flag name to value. */
public final class FlagOverrides {
    /**
     * overrides.get(pkg).get(flag) gives the value. A missing package gives null from the outer
     * get.
     */
    public final Map<String, Map<String, String>> overrides;

    public FlagOverrides(Map<String, Map<String, String>> overrides) {
        this.overrides = overrides;
    }
}
