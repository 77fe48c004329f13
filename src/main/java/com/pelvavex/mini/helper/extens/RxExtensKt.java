package com.pelvavex.mini.helper.extens;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelvavex.mini.model.data.BaseData;
import com.pelvavex.mini.model.data.BaseJson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.FlowableSubscribeProxy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;

@Metadata(d1 = "\0x\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u001a&\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00012\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a&\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0005\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a2\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0007\"\u0004\b\0\u0010\u0002*\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u00072\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a2\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0005\"\u0004\b\0\u0010\u0002*\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a&\u0010\t\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0005\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00052\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a\u0016\u0010\n\u001a\u00020\u000b\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u0005\u001a$\u0010\f\u001a\b\u0012\u0004\u0012\u0002H\u00020\r\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00012\u0006\u0010\u000e\u001a\u00020\u000f\u001a$\u0010\f\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0010\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u000f\u001a$\u0010\f\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0011\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00052\u0006\u0010\u000e\u001a\u00020\u000f\u001a!\u0010\u0012\u001a\u0004\u0018\u0001H\u0002\"\b\b\0\u0010\u0002*\u00020\u0013*\b\u0012\u0004\u0012\u0002H\u00020\u0014\u00a2\u0006\u0002\u0010\u0015\u001a\u0016\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00170\u0005*\b\u0012\u0004\u0012\u00020\u00170\u0005\u001a(\u0010\u0018\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0007\"\u0004\b\0\u0010\u0002*\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0007\u001a(\u0010\u0018\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0005\"\u0004\b\0\u0010\u0002*\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0005\u001a1\u0010\u0019\u001a\b\u0012\u0004\u0012\u0002H\u00020\u001a\"\b\b\0\u0010\u0002*\u00020\u0013*\b\u0012\u0004\u0012\u0002H\u00020\u00142\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u0001H\u0002\u00a2\u0006\u0002\u0010\u001c\u001a.\u0010\u001d\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0011\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u00052\u0006\u0010\u000e\u001a\u00020\u000f2\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a:\u0010\u001e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0010\"\u0004\b\0\u0010\u0002*\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u00072\u0006\u0010\u000e\u001a\u00020\u000f2\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a:\u0010\u001e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u0011\"\u0004\b\0\u0010\u0002*\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00020\b0\u00052\u0006\u0010\u000e\u001a\u00020\u000f2\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u001a)\u0010\u001f\u001a\u00020 \"\b\b\0\u0010\u0002*\u00020\u0013*\b\u0012\u0004\u0012\u0002H\u00020\u00142\b\u0010!\u001a\u0004\u0018\u0001H\u0002\u00a2\u0006\u0002\u0010\"\u001a\u0010\u0010#\u001a\b\u0012\u0004\u0012\u00020$0\u0001*\u00020%\u001a\u001c\u0010#\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020&\u001a\u0010\u0010#\u001a\b\u0012\u0004\u0012\u00020'0\u0001*\u00020(\u001a\u001c\u0010#\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020)\u00a8\u0006*", d2 = {"async",
        "Lio/reactivex/Flowable;", "T", "withDelay", "", "Lio/reactivex/Single;", "async1", "Lio/reactivex/Observable;",
        "Lcom/pelvavex/mini/model/data/BaseJson;", "asyncIO", "asyncWithoutRes", "Lio/reactivex/disposables/Disposable;",
        "bindLifeCycle", "Lcom/uber/autodispose/FlowableSubscribeProxy;", "owner",
        "Landroidx/lifecycle/LifecycleOwner;", "Lcom/uber/autodispose/ObservableSubscribeProxy;",
        "Lcom/uber/autodispose/SingleSubscribeProxy;", "get", "", "Landroidx/lifecycle/MutableLiveData;",
        "(Landroidx/lifecycle/MutableLiveData;)Ljava/lang/Object;", "getBaseData",
        "Lcom/pelvavex/mini/model/data/BaseData;", "getOriginData", "init", "Landroidx/lifecycle/MediatorLiveData;", "t",
        "(Landroidx/lifecycle/MutableLiveData;Ljava/lang/Object;)Landroidx/lifecycle/MediatorLiveData;", "request",
        "requestBaseJson", "set", "", "value", "(Landroidx/lifecycle/MutableLiveData;Ljava/lang/Object;)V",
        "toFlowable", "", "Landroidx/databinding/ObservableBoolean;", "Landroidx/databinding/ObservableField;", "",
        "Landroidx/databinding/ObservableInt;", "Landroidx/lifecycle/LiveData;", "app_institutionRelease"}, k = 2, mv = {1,
        5, 1}, xi = 48)
public final class RxExtensKt {
    @NotNull
    public static final <T> Single<BaseJson<T>> checkSuccessJson(@NotNull Single<BaseJson<T>> $this$checkSuccessJson) {
        Intrinsics.checkNotNullParameter($this$checkSuccessJson, "<this>");
        Single single = $this$checkSuccessJson.compose(RxExtensKt::flatMapSuccessJson);
        Intrinsics.checkNotNullExpressionValue(single, "this.compose { upstream ->\n        upstream.flatMap { t: BaseJson<T> ->\n            with(t) {\n                if (t.isSuccess()) {\n                    return@flatMap Single.just(t)\n                } else {\n                    return@flatMap Single.error<BaseJson<T>>(Throwable(msg))\n                }\n            }\n        }\n    }");
        return single;
    }

    public static final SingleSource flatMapSuccessJson(Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.flatMap((Function<BaseJson, SingleSource>) RxExtensKt::jsonToSingle);
    }

    public static final SingleSource jsonToSingle(BaseJson t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.isSuccess() ? Single.just(t) : Single.error(new Throwable(t.getMsg()));
    }

    @NotNull
    public static final <T> Flowable<T> asyncFlowable(@NotNull Flowable<T> flowable, long withDelay) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        Flowable obs = flowable.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(obs, "this.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(\n        AndroidSchedulers.mainThread()\n    )");
        return obs;
    }

    public static Flowable async(Flowable flowable, long withDelay, int mask, Object marker) {
        return asyncFlowable(flowable, (mask & 1) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> Single<T> asyncSingle(@NotNull Single<T> single, long withDelay) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Single obs = single.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(obs, "this.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(\n        AndroidSchedulers.mainThread()\n    )");
        return obs;
    }

    public static Single asyncSingle(Single single, long withDelay, int mask, Object marker) {
        return asyncSingle(single, (mask & 1) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> Observable<BaseJson<T>> asyncJsonObservable(@NotNull Observable<BaseJson<T>> observable, long withDelay) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Observable obs = observable.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(obs, "this.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(\n        AndroidSchedulers.mainThread()\n    )");
        return obs;
    }

    public static Observable asyncJsonObservable(Observable observable, long withDelay, int mask, Object marker) {
        return asyncJsonObservable(observable, (mask & 1) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> Observable<BaseJson<T>> checkSuccessJsonObservable(@NotNull Observable<BaseJson<T>> $this$checkSuccessJsonObservable) {
        Intrinsics.checkNotNullParameter($this$checkSuccessJsonObservable, "<this>");
        Observable observable = $this$checkSuccessJsonObservable.compose(RxExtensKt::flatMapSuccessJsonObservable);
        Intrinsics.checkNotNullExpressionValue(observable, "this.compose { upstream ->\n        upstream.flatMap { t: BaseJson<T> ->\n            with(t) {\n                if (t.isSuccess()) {\n                    return@flatMap io.reactivex.Observable.just(t)\n                } else {\n                    return@flatMap io.reactivex.Observable.error<BaseJson<T>>(Throwable(msg))\n                }\n            }\n        }\n    }");
        return observable;
    }

    public static final ObservableSource flatMapSuccessJsonObservable(Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.flatMap((Function<BaseJson, ObservableSource>) RxExtensKt::toJsonObservable);
    }

    public static final ObservableSource toJsonObservable(BaseJson t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.isSuccess() ? Observable.just(t) : Observable.error(new Throwable(t.getMsg()));
    }

    @NotNull
    public static final <T> Single<BaseJson<T>> asyncJsonSingle(@NotNull Single<BaseJson<T>> single, long withDelay) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Single obs = single.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(obs, "this.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(\n        AndroidSchedulers.mainThread()\n    )");
        return obs;
    }

    public static Single asyncJsonSingle(Single single, long withDelay, int mask, Object marker) {
        return asyncJsonSingle(single, (mask & 1) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> SingleSubscribeProxy<T> asyncBindSingle(@NotNull Single<T> single, @NotNull LifecycleOwner owner, long withDelay) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return bindLifeCycle(asyncSingle(single, withDelay), owner);
    }

    public static SingleSubscribeProxy asyncBindSingle(Single single, LifecycleOwner owner, long withDelay, int mask, Object marker) {
        return asyncBindSingle(single, owner, (mask & 2) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> SingleSubscribeProxy<BaseJson<T>> bindJsonSingle(@NotNull Single<BaseJson<T>> single, @NotNull LifecycleOwner owner, long withDelay) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return bindLifeCycle(checkSuccessJson(asyncJsonSingle(single, withDelay)), owner);
    }

    public static SingleSubscribeProxy bindJsonSingle(Single single, LifecycleOwner owner, long withDelay, int mask, Object marker) {
        return bindJsonSingle(single, owner, (mask & 2) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final Single<BaseData> checkSuccessData(@NotNull Single<BaseData> $this$checkSuccessData) {
        Intrinsics.checkNotNullParameter($this$checkSuccessData, "<this>");
        Single single = $this$checkSuccessData.compose(RxExtensKt::flatMapSuccessData);
        Intrinsics.checkNotNullExpressionValue(single, "this.compose { upstream ->\n        upstream.flatMap { t: BaseData ->\n            with(t) {\n                if (t.isSuccess()) {\n                    return@flatMap Single.just(t)\n                } else {\n                    return@flatMap Single.error<BaseData>(Throwable(msg))\n                }\n            }\n        }\n    }");
        return single;
    }

    public static final SingleSource flatMapSuccessData(Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.flatMap((Function<BaseData, SingleSource>) RxExtensKt::dataToSingle);
    }

    public static final SingleSource dataToSingle(BaseData t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return t.isSuccess() ? Single.just(t) : Single.error(new Throwable(t.getMsg()));
    }

    @NotNull
    public static final <T> Single<T> asyncIO(@NotNull Single<T> single, long withDelay) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Single obs = single.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(obs, "this.subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(\n        Schedulers.io()\n    )");
        return obs;
    }

    public static Single asyncIO(Single single, long withDelay, int mask, Object marker) {
        return asyncIO(single, (mask & 1) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> Disposable subscribeIgnoringResult(@NotNull Single<T> $this$subscribeIgnoringResult) {
        Intrinsics.checkNotNullParameter($this$subscribeIgnoringResult, "<this>");
        Disposable subscribe = ((Single<T>) asyncIO($this$subscribeIgnoringResult, 0L, 1, null)).subscribe(RxExtensKt::ignoreValue, RxExtensKt::ignoreError);
        Intrinsics.checkNotNullExpressionValue(subscribe, "this.asyncIO().subscribe({},{})");
        return subscribe;
    }

    public static final void ignoreValue(Object it) {
    }

    public static final void ignoreError(Throwable it) {
    }

    @NotNull
    public static final <T> ObservableSubscribeProxy<BaseJson<T>> asyncBindJsonObservable(@NotNull Observable<BaseJson<T>> observable, @NotNull LifecycleOwner owner, long withDelay) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return bindLifeCycle(checkSuccessJsonObservable(asyncJsonObservable(observable, withDelay)), owner);
    }

    public static ObservableSubscribeProxy asyncBindJsonObservable(Observable observable, LifecycleOwner owner, long withDelay, int mask, Object marker) {
        return asyncBindJsonObservable(observable, owner, (mask & 2) != 0 ? 0L : withDelay);
    }

    @NotNull
    public static final <T> Flowable<T> liveDataToFlowable(@NotNull LiveData<T> $this$toFlowable) {
        Intrinsics.checkNotNullParameter($this$toFlowable, "<this>");
        Flowable obs = Flowable.create(emitter -> bindLiveDataEmitter($this$toFlowable, emitter), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(obs, "create({ emitter ->\n    val observer = Observer<T> { data ->\n        data?.let { emitter.onNext(it) }\n    }\n    observeForever(observer)\n\n    emitter.setCancellable {\n        object : MainThreadDisposable() {\n            override fun onDispose() = removeObserver(observer)\n        }\n    }\n}, BackpressureStrategy.LATEST)");
        return obs;
    }

    public static final void bindLiveDataEmitter(LiveData $this_toFlowable, FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Observer observer = data -> emitNonNull(emitter, data);
        $this_toFlowable.observeForever(observer);
        emitter.setCancellable(() -> unbindLiveDataEmitter($this_toFlowable, observer));
    }

    public static final void emitNonNull(FlowableEmitter $emitter, Object data) {
        Intrinsics.checkNotNullParameter($emitter, "$emitter");
        if (data != null) {
            $emitter.onNext(data);
        }
    }

    // Removes the observer on the main thread once the subscriber cancels.
    public static final void unbindLiveDataEmitter(LiveData $this_toFlowable, Observer observer) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        new MainThreadDisposable() {
            @Override
            public void onDispose() {
                $this_toFlowable.removeObserver(observer);
            }
        }.dispose();
    }

    @NotNull
    public static final <T> Flowable<T> observableFieldToFlowable(@NotNull ObservableField<T> $this$toFlowable) {
        Intrinsics.checkNotNullParameter($this$toFlowable, "<this>");
        Flowable obs = Flowable.create(emitter -> bindObservableFieldEmitter($this$toFlowable, emitter), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(obs, "create({ emitter ->\n    val observer = object : Observable.OnPropertyChangedCallback() {\n        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {\n            get()?.let { emitter.onNext(it) }\n        }\n    }\n    addOnPropertyChangedCallback(observer)\n\n    emitter.setCancellable {\n        object : MainThreadDisposable() {\n            override fun onDispose() = removeOnPropertyChangedCallback(observer)\n        }\n    }\n}, BackpressureStrategy.LATEST)");
        return obs;
    }

    public static final void bindObservableFieldEmitter(ObservableField $this_toFlowable, FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ObservableFieldCallback observer = new ObservableFieldCallback($this_toFlowable, emitter);
        $this_toFlowable.addOnPropertyChangedCallback(observer);
        emitter.setCancellable(() -> unbindObservableFieldEmitter($this_toFlowable, observer));
    }

    // Removes the callback on the main thread once the subscriber cancels.
    public static final void unbindObservableFieldEmitter(ObservableField $this_toFlowable, ObservableFieldCallback observer) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        new MainThreadDisposable() {
            @Override
            public void onDispose() {
                $this_toFlowable.removeOnPropertyChangedCallback(observer);
            }
        }.dispose();
    }

    @NotNull
    public static final Flowable<Boolean> observableBooleanToFlowable(@NotNull ObservableBoolean $this$toFlowable) {
        Intrinsics.checkNotNullParameter($this$toFlowable, "<this>");
        Flowable obs = Flowable.create(emitter -> bindObservableBooleanEmitter($this$toFlowable, emitter), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(obs, "create({ emitter ->\n    val observer = object : Observable.OnPropertyChangedCallback() {\n        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {\n            emitter.onNext(get())\n        }\n    }\n    addOnPropertyChangedCallback(observer)\n\n    emitter.setCancellable {\n        object : MainThreadDisposable() {\n            override fun onDispose() = removeOnPropertyChangedCallback(observer)\n        }\n    }\n}, BackpressureStrategy.LATEST)");
        return obs;
    }

    public static final void bindObservableBooleanEmitter(ObservableBoolean $this_toFlowable, FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ObservableBooleanCallback observer = new ObservableBooleanCallback(emitter, $this_toFlowable);
        $this_toFlowable.addOnPropertyChangedCallback(observer);
        emitter.setCancellable(() -> unbindObservableBooleanEmitter($this_toFlowable, observer));
    }

    // Removes the callback on the main thread once the subscriber cancels.
    public static final void unbindObservableBooleanEmitter(ObservableBoolean $this_toFlowable, ObservableBooleanCallback observer) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        new MainThreadDisposable() {
            @Override
            public void onDispose() {
                $this_toFlowable.removeOnPropertyChangedCallback(observer);
            }
        }.dispose();
    }

    @NotNull
    public static final Flowable<Integer> observableIntToFlowable(@NotNull ObservableInt $this$toFlowable) {
        Intrinsics.checkNotNullParameter($this$toFlowable, "<this>");
        Flowable obs = Flowable.create(emitter -> bindObservableIntEmitter($this$toFlowable, emitter), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(obs, "create({ emitter ->\n    val observer = object : Observable.OnPropertyChangedCallback() {\n        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {\n            emitter.onNext(get())\n        }\n    }\n    addOnPropertyChangedCallback(observer)\n\n    emitter.setCancellable {\n        object : MainThreadDisposable() {\n            override fun onDispose() = removeOnPropertyChangedCallback(observer)\n        }\n    }\n}, BackpressureStrategy.LATEST)");
        return obs;
    }

    public static final void bindObservableIntEmitter(ObservableInt $this_toFlowable, FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ObservableIntCallback observer = new ObservableIntCallback(emitter, $this_toFlowable);
        $this_toFlowable.addOnPropertyChangedCallback(observer);
        emitter.setCancellable(() -> unbindObservableIntEmitter($this_toFlowable, observer));
    }

    // Removes the callback on the main thread once the subscriber cancels.
    public static final void unbindObservableIntEmitter(ObservableInt $this_toFlowable, ObservableIntCallback observer) {
        Intrinsics.checkNotNullParameter($this_toFlowable, "$this_toFlowable");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        new MainThreadDisposable() {
            @Override
            public void onDispose() {
                $this_toFlowable.removeOnPropertyChangedCallback(observer);
            }
        }.dispose();
    }

    @Nullable
    public static final <T> T get(@NotNull MutableLiveData<T> $this$get) {
        Intrinsics.checkNotNullParameter($this$get, "<this>");
        return $this$get.getValue();
    }

    public static final <T> void set(@NotNull MutableLiveData<T> $this$set, @Nullable T t) {
        Intrinsics.checkNotNullParameter($this$set, "<this>");
        $this$set.postValue(t);
    }

    @NotNull
    public static final <T> MediatorLiveData<T> init(@NotNull MutableLiveData<T> $this$init, @Nullable T t) {
        Intrinsics.checkNotNullParameter($this$init, "<this>");
        MediatorLiveData $this$init2 = new MediatorLiveData<>();
        set($this$init2, t);
        return $this$init2;
    }

    public static MediatorLiveData init$default(MutableLiveData $this$init, Object t, int mask, Object marker) {
        return init($this$init, (mask & 1) != 0 ? null : t);
    }

    @NotNull
    public static final <T> SingleSubscribeProxy<T> bindLifeCycle(@NotNull Single<T> single, @NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Object proxy = single.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
        Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(\n        AutoDispose.autoDisposable(\n            AndroidLifecycleScopeProvider.from(\n                owner,\n                Lifecycle.Event.ON_DESTROY\n            )\n        )\n    )");
        return (SingleSubscribeProxy<T>) proxy;
    }

    @NotNull
    public static final <T> ObservableSubscribeProxy<T> bindLifeCycle(@NotNull Observable<T> observable, @NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Object proxy = observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
        Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(\n        AutoDispose.autoDisposable(\n            AndroidLifecycleScopeProvider.from(\n                owner,\n                Lifecycle.Event.ON_DESTROY\n            )\n        )\n    )");
        return (ObservableSubscribeProxy<T>) proxy;
    }

    @NotNull
    public static final <T> FlowableSubscribeProxy<T> autoDisposeFlowable(@NotNull Flowable<T> flowable, @NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Object autoFlow = flowable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
        Intrinsics.checkNotNullExpressionValue(autoFlow, "this.`as`(\n        AutoDispose.autoDisposable(\n            AndroidLifecycleScopeProvider.from(\n                owner,\n                Lifecycle.Event.ON_DESTROY\n            )\n        )\n    )");
        return (FlowableSubscribeProxy<T>) autoFlow;
    }
}
