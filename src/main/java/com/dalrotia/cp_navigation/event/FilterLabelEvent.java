/*
 * Carries a non-null LabelBean and an isNet flag as a LiveEventBus event. LabelRvAdapter posts it
 * with isNet true on both selection and deselection, after setting the bean's checked state, so
 * receivers read the choice from the bean.
 */
package com.dalrotia.cp_navigation.event;

import com.dalrotia.cp_navigation.filter.bean.LabelBean;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description : 选择标签
 */
public final class FilterLabelEvent implements LiveEvent {
    @NotNull
    public final LabelBean label;
    public final boolean isNet;

    @NotNull
    public final LabelBean getLabel() {
        return this.label;
    }

    public final boolean isNet() {
        return this.isNet;
    }

    public FilterLabelEvent(@NotNull LabelBean label, boolean isNet) {
        super();
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.isNet = isNet;
    }
}
