/*
 * Helpers that run RxJava work on a background scheduler and deliver results on the Android main
 * thread, and that bind subscriptions to a LifecycleOwner so they are disposed at ON_DESTROY.
 * parseAndAddView chains these: it wraps a supplier in a Single, runs it on the given scheduler,
 * switches to the main thread, ties the subscription to the context as a LifecycleOwner, then
 * hands the value to a callback and logs any error through LogErrorConsumer.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RxExtensionsKt {
    @NotNull
    public static final <T> ObservableSubscribeProxy<T> autoDisposedObservable(@NotNull Observable<T> autoDisposedObservable, @NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(autoDisposedObservable, "$this$autoDisposed");
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The scope provider disposes the subscription when the owner reaches ON_DESTROY; the
        // binding only takes effect if the caller subscribes through the returned proxy.
        Object as = autoDisposedObservable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
        // Kotlin null check on the result of as(); the message text only appears in the thrown
        // exception.
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.au…cycle.Event.ON_DESTROY)))");
        return (ObservableSubscribeProxy) as;
    }

    @NotNull
    public static final <T> Single<T> asyncIO2Main(@NotNull Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "$this$asyncIO2Main");
        // subscribeOn puts the upstream work on the io pool, while observeOn moves the success and
        // error callbacks to the main thread.
        Single observeOn =
                single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "this.subscribeOn(Schedul…dSchedulers.mainThread())");
        return observeOn;
    }

    @NotNull
    public static final <T> Single<T> asyncIoWithDialog(@NotNull Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "$this$asyncIoWithDialog");
        // The hooks do nothing; doOnSubscribe runs on the subscribing thread, and doAfterTerminate
        // follows observeOn, so its action runs on the main thread after success or error has been
        // delivered.
        Single<T> doAfterTerminate = single.subscribeOn(Schedulers.io())
                .doOnSubscribe(EmptySubscribeConsumer.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(EmptyTerminateAction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(doAfterTerminate, "this.subscribeOn(Schedul…口,便于统一隐藏 Dialog\n        }");
        return doAfterTerminate;
    }

    @NotNull
    public static final <T> SingleSubscribeProxy<T> autoDisposedSingle(@NotNull Single<T> single, @NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(single, "$this$autoDisposed");
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Same ON_DESTROY binding as autoDisposedObservable, applied to a Single.
        Object as = single.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.au…cycle.Event.ON_DESTROY)))");
        return (SingleSubscribeProxy) as;
    }

    @NotNull
    public static final <T> Single<T> asyncComputation2Main(@NotNull Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "$this$asyncComputation2Main");
        // Same as asyncIO2Main but on the computation pool, which is sized for CPU-bound work.
        Single observeOn =
                single.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "this.subscribeOn(Schedul…dSchedulers.mainThread())");
        return observeOn;
    }

    @NotNull
    public static final <T> Single<T> asyncSingle2Main(@NotNull Single<T> single,
                                                       @NotNull Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(single, "$this$asyncSingle2Main");
        Intrinsics.checkNotNullParameter(scheduler, "single");
        // General form of the helpers above: the caller chooses the scheduler the upstream runs
        // on.
        Single observeOn =
                single.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "this.subscribeOn(single)…dSchedulers.mainThread())");
        return observeOn;
    }

    public static final <T> void parseAndAddView(@NotNull Scheduler scheduler,
                                                 @NotNull Context context,
                                                 @NotNull Function0<? extends T> resultSupplier,
                                                 @NotNull Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(scheduler, "$this$parseAndAddView");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resultSupplier, "callback");
        Intrinsics.checkNotNullParameter(function, "callback2");
        // The supplier runs only on subscription, on the given scheduler's thread; if it returns
        // null, checkNotNull throws inside the Single.create callback, which turns the exception
        // into onError, so LogErrorConsumer logs it and the callback is skipped.
        Single create = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(@NotNull SingleEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Object invoke = resultSupplier.invoke();
                Intrinsics.checkNotNull(invoke);
                it.onSuccess(invoke);
            }
        });
        Intrinsics.checkNotNullExpressionValue(create, "Single.create<T> {\n     …ccess(callback()!!)\n    }");
        // The cast requires the context to also be a LifecycleOwner, for example a
        // ComponentActivity; any other Context throws ClassCastException here, before anything is
        // subscribed.
        autoDisposedSingle(asyncSingle2Main(create, scheduler), (LifecycleOwner) context)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        // Runs on the main thread because of observeOn in asyncSingle2Main; the
                        // value is cast to T unchecked.
                        function.invoke((T) obj);
                    }
                }, LogErrorConsumer.INSTANCE);
    }
}
