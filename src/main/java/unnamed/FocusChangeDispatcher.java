/*
 * Adapts Android's focus-change callback to a Kotlin function. The view and focus flag are
 * forwarded to whatever function was last set, and events arriving before one is set are dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public Function2<? super View, ? super Boolean, Unit> focusChangeListener;

    public final void setFocusChangeListener(@NotNull Function2<? super View, ? super Boolean, Unit> onFocusChange) {
        // Throws on a null function, though the public field can still be assigned null directly.
        Intrinsics.checkParameterIsNotNull(onFocusChange, "onFocusChange");
        focusChangeListener = onFocusChange;
    }

    @Override
    public void onFocusChange(@Nullable View view, boolean hasFocus) {
        Function2<? super View, ? super Boolean, Unit> listener = focusChangeListener;
        if (listener != null) {
            listener.invoke(view, Boolean.valueOf(hasFocus));
        }
    }
}
