package com.pelvavex.mini.helper.extens;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import io.reactivex.FlowableEmitter;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001d\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b", d2 = {"com/pelvavex/mini/helper/extens/RxExtensKt$toFlowable$4$observer$1",
        "Landroidx/databinding/Observable$OnPropertyChangedCallback;", "onPropertyChanged", "", "sender",
        "Landroidx/databinding/Observable;", "propertyId", "", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ObservableIntCallback extends Observable.OnPropertyChangedCallback {
    public final FlowableEmitter<Integer> $emitter;
    public final ObservableInt $this_toFlowable;

    public ObservableIntCallback(FlowableEmitter<Integer> flowableEmitter, ObservableInt observableInt) {
        this.$emitter = flowableEmitter;
        this.$this_toFlowable = observableInt;
    }

    @Override
    public void onPropertyChanged(@Nullable Observable sender, int propertyId) {
        this.$emitter.onNext(Integer.valueOf(this.$this_toFlowable.get()));
    }
}
