/*
 * Holds one shared ApiResponse2 labelled RESUME_TOKEN and the int codes 0 to 2; initTokens has an
 * empty body, so calling it only triggers class initialization.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ResumeTokens {
    @NotNull
    @PublicField
    public static final ApiResponse2 resumeToken = new ApiResponse2("RESUME_TOKEN");
    public static final int TYPE_A = 0;
    public static final int TYPE_B = 1;
    public static final int TYPE_C = 2;

    public static void initTokens() {
    }
}
