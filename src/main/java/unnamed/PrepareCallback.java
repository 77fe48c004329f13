/*
 * Single-method callback that receives a Context and an InitItem.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PrepareCallback {
    void prepare(@NonNull Context context, @NonNull InitItem initItem);
}
