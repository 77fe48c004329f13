package com.pelvavex.mini.helper.extens;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import io.reactivex.FlowableEmitter;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001d\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b", d2 = {"com/pelvavex/mini/helper/extens/RxExtensKt$toFlowable$2$observer$1",
        "Landroidx/databinding/Observable$OnPropertyChangedCallback;", "onPropertyChanged", "", "sender",
        "Landroidx/databinding/Observable;", "propertyId", "", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ObservableFieldCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableField $this_toFlowable;
    public final FlowableEmitter $emitter;

    public ObservableFieldCallback(ObservableField observableField, FlowableEmitter flowableEmitter) {
        this.$this_toFlowable = observableField;
        this.$emitter = flowableEmitter;
    }

    @Override
    public void onPropertyChanged(@Nullable Observable sender, int propertyId) {
        Object $this$let = this.$this_toFlowable.get();
        if ($this$let == null) {
            return;
        }
        this.$emitter.onNext($this$let);
    }
}
