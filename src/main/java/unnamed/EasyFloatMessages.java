/*
 * Holds fixed English error texts as public string constants, one for each failure case: missing
 * overlay permission, missing layout, no initialization, a clashing tag, and a context that is not
 * an activity.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EasyFloatMessages {
    /**
     * These are compile-time constants, so any class that reads them copies the text in when it is
     * built, and a changed message reaches those callers only after they are rebuilt.
     */
    @NotNull
    public static final String permissionErrorMessage = "No permission exception. You need to turn on overlay permissions.";

    @NotNull
    public static final String layoutErrorMessage = "No layout exception. You need to set up the layout file.";

    @NotNull
    public static final String uninitializedErrorMessage = "Uninitialized exception. You need to initialize in the application.";

    @NotNull
    public static final String tagErrorMessage = "Tag exception. You need to set different EasyFloat tag.";

    @NotNull
    public static final String activityContextErrorMessage = "Context exception. Activity float need to pass in a activity context.";

    @NotNull
    public static final String requestPermissionContextErrorMessage = "Context exception. Request Permission need to pass in a activity context.";
}
