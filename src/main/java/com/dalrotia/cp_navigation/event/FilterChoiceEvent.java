/*
 * Carries one non-null NaviFilterNewStateBean as a LiveEventBus event; the constructor throws on a
 * null bean through Kotlin's parameter check, and the field cannot be reassigned.
 */
package com.dalrotia.cp_navigation.event;

import com.dalrotia.cp_navigation.filter.bean.NaviFilterNewStateBean;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description : 选择item
 */
public final class FilterChoiceEvent implements LiveEvent {
    @NotNull
    public final NaviFilterNewStateBean newStateBean;

    @NotNull
    public final NaviFilterNewStateBean getNewStateBean() {
        return this.newStateBean;
    }

    public FilterChoiceEvent(@NotNull NaviFilterNewStateBean newStateBean) {
        super();
        Intrinsics.checkNotNullParameter(newStateBean, "newStateBean");
        this.newStateBean = newStateBean;
    }
}
