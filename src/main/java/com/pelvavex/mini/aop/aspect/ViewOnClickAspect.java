package com.pelvavex.mini.aop.aspect;

import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsUtils;

/**
 * Click tracking: after every click handler (and every seek bar drag) the woven code hands its join
 * point here, and the click is logged as an analytics event with the handler's class and the
 * clicked view's id.
 */
@Aspect
public final class ViewOnClickAspect {
    private static final ViewOnClickAspect ajc$perSingletonInstance = new ViewOnClickAspect();

    public static ViewOnClickAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    @After("execution(* android.view.View.OnClickListener.onClick(..))")
    public final void onViewClickAOP(@NotNull JoinPoint joinPoint) {
        log(joinPoint, "view_click");
    }

    @After("execution(* android.widget.SeekBar.OnSeekBarChangeListener.onStopTrackingTouch(..))")
    public final void onStopTrackingTouchMethod(@NotNull JoinPoint joinPoint) {
        log(joinPoint, "seek_stop");
    }

    private void log(JoinPoint joinPoint, String event) {
        Map<String, Object> values = new LinkedHashMap<>();
        Object target = joinPoint.getTarget();
        values.put("page", target == null ? "" : target.getClass().getName());
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0 && args[0] instanceof View) {
            values.put("view", ((View) args[0]).getId());
        }
        AnalyticsUtils.INSTANCE.logEvent(Utils.getApp(), event, values);
    }
}
