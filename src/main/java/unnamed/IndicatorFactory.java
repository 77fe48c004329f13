/*
 * Builds an IndicatorRenderer from a context and an InitItem.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IndicatorFactory {

    @NonNull
    IndicatorRenderer create(@NonNull Context context, @NonNull InitItem initItem);
}
