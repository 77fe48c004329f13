/*
 * Replaces each call to WebViewActivity.isShowShareView with a post of EventShareVisible on the
 * default EventBus.
 */
package com.pelvavex.mini.aop.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import unnamed.EventShareVisible;
import kotlin.jvm.internal.Intrinsics;

/**
 * js分享功能切片
 */
@Aspect
public final class HomeWebViewJsAspect {
    @Around("call(* com.dalrotia.commoncomponent.view.activity.WebViewActivity.isShowShareView())")
    public final void methodShareUrl(@NotNull ProceedingJoinPoint joinPoint) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        // The advice never calls proceed, so the original method body never runs at these call
        // sites.
        EventBus.getDefault().post(new EventShareVisible(null, 1, null));
    }
}
