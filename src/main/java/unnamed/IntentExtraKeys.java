/*
 * Holds Intent extra key constants; each getter returns its constant unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Intent extra 的 KEY 值
 */
public final class IntentExtraKeys {
    @NotNull
    public static final String EXTRA_TITLE = "extra_title";
    @NotNull
    public static final String EXTRA_PARAMS = "params";

    @NotNull
    public static final String getEXTRA_TITLE() {
        return EXTRA_TITLE;
    }

    @NotNull
    public static final String getEXTRA_PARAMS() {
        return EXTRA_PARAMS;
    }
}
