/*
 * Turns activity events into EventBus posts. After either live-room activity's onDestroy, it posts
 * a LiveFinishEvent. Before the quick-login screens handle back, it posts EventQuickBack. No
 * advice here blocks or changes the intercepted method. aspectOf hands out the one instance
 * created when the class loads.
 */
package com.pelvavex.mini.aop.aspect;

import android.view.KeyEvent;

import com.pelvavex.mini.model.data.RecordEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import com.pelvavex.mini.event.EventQuickBack;
import unnamed.LiveFinishEvent;
import kotlin.jvm.internal.Intrinsics;

@Aspect
public final class LiveFinishAspect {
    private static final LiveFinishAspect ajc$perSingletonInstance = new LiveFinishAspect();

    public static LiveFinishAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    @After("execution(* com.pelvavex.module_playback.LiveRoomReplayBackActivity.onDestroy())")
    public final void onLiveFinish(@NotNull JoinPoint joinPoint) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        // Both destroy hooks post the same RecordEntity values, so subscribers cannot tell which
        // activity ended.
        EventBus.getDefault().post(new LiveFinishEvent(new RecordEntity(0, 0L, 0L, 2)));
    }

    @After("execution(* com.pelvavex.livingroom.LivingRoomImVideoActivity.onDestroy())")
    public final void onLiveFinish2(@NotNull JoinPoint joinPoint) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        EventBus.getDefault().post(new LiveFinishEvent(new RecordEntity(0, 0L, 0L, 2)));
    }

    @Before("execution(* com.netease.nis.quicklogin.ui.YDQuickLoginActivity.onBackPressed())")
    public final void onQuickBackPressed(@NotNull JoinPoint joinPoint) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        EventBus.getDefault().post(new EventQuickBack());
    }

    @Before("execution(* com.cmic.sso.wy.activity.LoginAuthActivity.onKeyUp(int,android.view.KeyEvent))")
    public final void onCMCCQuickBackPressed(@NotNull JoinPoint joinPoint) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        // Arguments are read by position from onKeyUp(int, KeyEvent); the int arrives boxed, so
        // the Integer cast holds.
        Integer num = (Integer) joinPoint.getArgs()[0];
        KeyEvent keyEvent = (KeyEvent) joinPoint.getArgs()[1];
        // Posts only for an uncanceled, non-repeated back key, e.g. keyCode KEYCODE_BACK with
        // repeat count 0; other keys pass silently, and onKeyUp still runs afterwards.
        if (keyEvent != null && num != null && num.intValue() == KeyEvent.KEYCODE_BACK && !keyEvent.isCanceled() && keyEvent.getRepeatCount() == 0) {
            EventBus.getDefault().post(new EventQuickBack());
        }
    }
}
