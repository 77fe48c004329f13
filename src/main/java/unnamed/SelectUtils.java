package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.JvmField;

public final class SelectUtils {

    /**
     * Each marker is a single final instance, and its string only labels it.
     */
    public static final Object noDecision = new ApiResponse2("NO_DECISION");

    @NotNull
    @JvmField
    public static final Object retryAtomic = new ApiResponse2("RETRY_ATOMIC");

    // Holder for the annotations of noDecision.
    public static void noDecision$annotations() {
    }

    /**
     * noDecision is read through this getter, while retryAtomic is a plain field through JvmField.
     */
    public static final Object getNoDecision() {
        return noDecision;
    }

    // Holder for the annotations of retryAtomic.
    public static void getRetryAtomic$annotations() {
    }
}
