/*
 * Carries a MoreSchoolDataBean as a LiveEventBus event; the bean is set once at construction and
 * read through the field or getDataBea.
 */
package com.dalrotia.commoncomponent.event;

import com.dalrotia.data.bean.MoreSchoolDataBean;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.jetbrains.annotations.NotNull;

public final class MoreSchoolUpdateRVEvent implements LiveEvent {

    @NotNull
    public final MoreSchoolDataBean dataBea;

    public MoreSchoolUpdateRVEvent(@NotNull MoreSchoolDataBean dataBea) {
        super();
        this.dataBea = dataBea;
    }

    @NotNull
    public final MoreSchoolDataBean getDataBea() {
        return this.dataBea;
    }
}
