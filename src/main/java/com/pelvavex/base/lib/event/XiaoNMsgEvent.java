package com.pelvavex.base.lib.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\u0000\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2 = {"Lcom/pelvavex/base/lib/event/XiaoNMsgEvent;", "Lcom/jeremyliao/liveeventbus/core/LiveEvent;", "settingID", "", "unReadCount", "", "(Ljava/lang/String;I)V", "getSettingID", "()Ljava/lang/String;", "getUnReadCount", "()I", "BaseLib_release"}, k = 1, mv = {1, 4, 2})
public final class XiaoNMsgEvent implements LiveEvent {
    @NotNull
    public final String settingID;
    public final int unReadCount;

    public XiaoNMsgEvent(@NotNull String settingID, int unReadCount) {
        Intrinsics.checkNotNullParameter(settingID, "settingID");
        this.settingID = settingID;
        this.unReadCount = unReadCount;
    }

    @NotNull
    public final String getSettingID() {
        return this.settingID;
    }

    public final int getUnReadCount() {
        return this.unReadCount;
    }
}
