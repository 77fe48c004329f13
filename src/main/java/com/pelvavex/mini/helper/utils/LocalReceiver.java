/*
 * Handles two local player broadcasts. A VOD progress report becomes a RecordEntity saved through
 * PlayRecordManager, and a live-player broadcast is forwarded on the default EventBus as a
 * LivePlayerEvent. Any other action is ignored.
 */
package com.pelvavex.mini.helper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavex.mini.model.data.RecordEntity;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LivePlayerEvent;
import unnamed.PlayRecordManager;
import kotlin.jvm.internal.Intrinsics;

public final class LocalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@Nullable Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual((Object) intent.getAction(), (Object)"com.vodplayer.local_broadcast")) {
            String lessonId = intent.getStringExtra("lessonID");
            Intrinsics.checkNotNullExpressionValue(lessonId, "intent.getStringExtra(\"lessonID\")");
            // lessonID must be a decimal integer string. A missing extra fails the null check
            // above with an exception, and non-numeric text throws NumberFormatException.
            int id = Integer.parseInt(lessonId);
            // Missing durationSec or playedSec extras read as 0 seconds.
            long totalSecond = intent.getLongExtra("durationSec", 0L);
            long playSecond = intent.getLongExtra("playedSec", 0L);
            String progressText = "ID: " + id + " 已播放：" + playSecond + " 总时间： " + totalSecond;
            // Example: lessonID "12", durationSec 600 and playedSec 90 give RecordEntity(12, 600,
            // 90, 0).
            RecordEntity entity = new RecordEntity(id, totalSecond, playSecond, 0);
            PlayRecordManager.Companion.saveRecord(entity);
        } else if (Intrinsics.areEqual((Object) intent.getAction(), (Object)"com.liveplayer.local_broadcast")) {
            // No extras are read from the intent; subscribers only learn that the broadcast
            // arrived.
            EventBus.getDefault().post(new LivePlayerEvent(false, 1, null));
        }
    }

}
