/*
 * Guards each method annotated with CheckLogin: the around advice runs in place of the method and
 * calls proceed only when the account login state equals 1, otherwise the original body is
 * skipped.
 */
package com.pelvavex.mini.aop.aspect;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.mini.helper.utils.AccountUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.jetbrains.annotations.NotNull;

import unnamed.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;

@Aspect
public final class CheckLoginAspect {
    /**
     * Matches execution of any method, with any return type and arguments, that carries the
     * CheckLogin annotation; the empty body only names the pointcut.
     */
    @Pointcut("execution(@com.pelvavex.mini.aop.annotation.CheckLogin * *(..))")
    public final void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public final void aroundJoinPoint(@NotNull ProceedingJoinPoint joinPoint) throws Throwable {
        Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        // Only proceed when logged in; otherwise open the login flow from the top activity
        if (AccountUtils.INSTANCE.getLoginState() != 1) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // With no activity on top, nothing opens and the call is dropped.
            if (topActivity != null) {
                ActivityLauncher.INSTANCE.openLoginOrTransition(topActivity);
                return;
            }
            return;
        }
        joinPoint.proceed();
    }
}
