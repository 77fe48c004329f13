/*
 * Bundles a popup's view, window layout params, window manager and config, and asks the config's
 * animator factory for show and hide animators for that window. Both methods return null when the
 * config has no factory, so callers must handle a null Animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Popup动画帮助类
 */
public final class PopupAnimatorHelper {

    public final View view;
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final PopupAnimatorConfig config;

    public PopupAnimatorHelper(@NotNull View view, @NotNull WindowManager.LayoutParams params, @NotNull WindowManager windowManager, @NotNull PopupAnimatorConfig config) {
        // Null arguments are rejected here, so the fields are never null afterwards.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(windowManager, "windowManager");
        Intrinsics.checkNotNullParameter(config, "config");

        this.view = view;
        this.params = params;
        this.windowManager = windowManager;
        this.config = config;
    }

    @Nullable
    public final Animator createShowAnimator() {
        PopupAnimatorFactory animatorFactory = config.getAnimatorFactory();
        // The factory is fetched on each call rather than kept, and the config's animator settings
        // are passed through unchanged.
        return animatorFactory != null ? animatorFactory.createShowAnimator(view, params, windowManager, config.getAnimatorConfig()) : null;
    }

    @Nullable
    public final Animator createHideAnimator() {
        PopupAnimatorFactory animatorFactory = config.getAnimatorFactory();
        return animatorFactory != null ? animatorFactory.createHideAnimator(view, params, windowManager, config.getAnimatorConfig()) : null;
    }

}
