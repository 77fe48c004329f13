/*
 * Subscriber for a String response body: onNext rejects a null body before handing it to the base
 * class, and onError drops the failure without reporting it anywhere.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlertSubscriber extends BaseSubscriber<String> {
    @Override // io.reactivex.Observer, lib_smart_http.subsciber.BaseSubscriber
    public void onNext(@NotNull String response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
    }

    @Override // lib_smart_http.subsciber.BaseSubscriber
    public void onError(@Nullable ApiException apiException) {
    }
}
