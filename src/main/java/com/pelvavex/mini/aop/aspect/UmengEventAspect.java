/*
 * Logs an analytics event after each call to a UmengEvent-annotated method, using the annotation's
 * value as the event name. Parameters come from the annotation, not the call's arguments:
 * keysForInt pairs by index with valuesForInt, keysForString with valuesForString.
 */
package com.pelvavex.mini.aop.aspect;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.mini.aop.annotation.UmengEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsUtils;
import kotlin.jvm.internal.Intrinsics;

@Aspect
public final class UmengEventAspect {
    private static final UmengEventAspect ajc$perSingletonInstance = new UmengEventAspect();

    public static UmengEventAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * After advice runs whether the call returns or throws, so the event is logged either way.
     */
    @After("call(@com.pelvavex.mini.aop.annotation.UmengEvent * *(..)) && @annotation(event)")
    public final void methodAnnotated(@NotNull JoinPoint joinPoint, @NotNull UmengEvent event) {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        Intrinsics.checkNotNullParameter(event, "event");
        // A parameter map is built only when either key array is non-empty; otherwise the event is
        // logged by name alone.
        if (!(event.keysForInt().length == 0) || !(event.keysForString().length == 0)) {
            // LinkedHashMap keeps annotation order; a repeated key keeps its last value, so a
            // string value overrides an int one with the same key.
            Map hashMap = new LinkedHashMap();
            int index = 0;
            for (String intKey : event.keysForInt()) {
                // Each key needs a value at the same index, e.g. keys {a, b} with values {1}
                // throws ArrayIndexOutOfBoundsException.
                hashMap.put(intKey, event.valuesForInt()[index]);
                index++;
            }
            int index2 = 0;
            for (String stringKey : event.keysForString()) {
                hashMap.put(stringKey, event.valuesForString()[index2]);
                index2++;
            }
            AnalyticsUtils.INSTANCE.logEvent(Utils.getApp(), event.value(), (Map<String, Object>) hashMap);
            return;
        }
        AnalyticsUtils.INSTANCE.logEvent(Utils.getApp(), event.value());
    }
}
