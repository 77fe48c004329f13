package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * Helpers that run a Single's work off the main thread and deliver its result on the Android main
 * thread.
 */
public final class RxExtensionsKt {
    @NotNull
    public static final <T> e15<T> autoDisposedObservable(@NotNull Observable<T> autoDisposedObservable, @NotNull LifecycleOwner owner) {
        iy5.e(autoDisposedObservable, "$this$autoDisposed");
        iy5.e(owner, "owner");
        // The stream is tied to the owner's ON_DESTROY event, and the caller subscribes through
        // the returned wrapper.
        Object as = autoDisposedObservable.as(j05.a(u15.a(owner, Lifecycle.Event.ON_DESTROY)));
        iy5.d(as, "this.`as`(AutoDispose.au…cycle.Event.ON_DESTROY)))");
        return (e15) as;
    }

    @NotNull
    public static final <T> Single<T> asyncIO2Main(@NotNull Single<T> $this$asyncIO2Main) {
        iy5.e($this$asyncIO2Main, "$this$asyncIO2Main");
        Single observeOn =
                $this$asyncIO2Main.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        iy5.d(observeOn, "this.subscribeOn(Schedul…dSchedulers.mainThread())");
        return observeOn;
    }

    @NotNull
    public static final <T> Single<T> asyncIoWithDialog(@NotNull Single<T> $this$asyncIoWithDialog) {
        iy5.e($this$asyncIoWithDialog, "$this$asyncIoWithDialog");
        Single<T> doAfterTerminate = $this$asyncIoWithDialog.subscribeOn(Schedulers.io())
                .doOnSubscribe(EmptySubscribeConsumer.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(EmptyTerminateAction.INSTANCE);
        iy5.d(doAfterTerminate, "this.subscribeOn(Schedul…口,便于统一隐藏 Dialog\n        }");
        return doAfterTerminate;
    }

    @NotNull
    public static final <T> j15<T> autoDisposedSingle(@NotNull Single<T> $this$autoDisposed, @NotNull LifecycleOwner owner) {
        iy5.e($this$autoDisposed, "$this$autoDisposed");
        iy5.e(owner, "owner");
        Object as = $this$autoDisposed.as(j05.a(u15.a(owner, Lifecycle.Event.ON_DESTROY)));
        iy5.d(as, "this.`as`(AutoDispose.au…cycle.Event.ON_DESTROY)))");
        return (j15) as;
    }

    /**
     * This variant uses the computation pool for CPU-bound work.
     */
    @NotNull
    public static final <T> Single<T> asyncComputation2Main(@NotNull Single<T> $this$asyncComputation2Main) {
        iy5.e($this$asyncComputation2Main, "$this$asyncComputation2Main");
        Single observeOn =
                $this$asyncComputation2Main.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        iy5.d(observeOn, "this.subscribeOn(Schedul…dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * The caller picks the scheduler that runs the upstream work.
     */
    @NotNull
    public static final <T> Single<T> asyncSingle2Main(@NotNull Single<T> $this$asyncSingle2Main,
                                                       @NotNull Scheduler scheduler) {
        iy5.e($this$asyncSingle2Main, "$this$asyncSingle2Main");
        iy5.e(scheduler, "single");
        Single observeOn =
                $this$asyncSingle2Main.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        iy5.d(observeOn, "this.subscribeOn(single)…dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Runs resultSupplier on the receiver scheduler and hands its result to function on the main
     * thread. context must be a LifecycleOwner, or the cast throws ClassCastException.
     */
    public static final <T> void parseAndAddView(@NotNull Scheduler $this$parseAndAddView,
                                                 @NotNull Context context,
                                                 @NotNull fw5<? extends T> resultSupplier,
                                                 @NotNull qw5<? super T, wo5> function) {
        iy5.e($this$parseAndAddView, "$this$parseAndAddView");
        iy5.e(context, "context");
        iy5.e(resultSupplier, "callback");
        iy5.e(function, "callback2");
        Single create = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(@NotNull SingleEmitter it) {
                iy5.e(it, "it");
                // Any exception or null result here goes to the error path, which only logs.
                Object invoke = resultSupplier.invoke();
                iy5.a(invoke);
                it.onSuccess(invoke);
            }
        });
        iy5.d(create, "Single.create<T> {\n     …ccess(callback()!!)\n    }");
        autoDisposedSingle(asyncSingle2Main(create, $this$parseAndAddView), (LifecycleOwner) context)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        function.invoke(obj);
                    }
                }, LogErrorConsumer.INSTANCE);
    }
}
