/*
 * Picks one animator strategy object when the class loads, based on the device SDK level, and
 * routes every static helper through it. Callers get real pause, resume, path and property
 * animators where the platform has them, and inert fallbacks (null, false, true or a no-op)
 * elsewhere. Each level's class extends the one below and overrides only what its API level adds,
 * so Api21Impl inherits Api19Impl's pause and resume, Api16Impl's overlapping-rendering check and
 * Api14Impl's int, float and point animators. The shared static impl is written only in the static
 * initializer and is read by each facade method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class AnimatorCompat {

    /**
     * Overrides only the path animator: ObjectAnimator.ofObject drives the property straight along
     * the Path with no type converter. This replaces the PathAnimators helper that Api14Impl uses.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class Api21Impl extends Api19Impl {
        @Override
        public <T> Animator createPathAnimator(T target,
                                               Property2<T> property,
                                               Path path) {
            return ObjectAnimator.ofObject(target, property, null, path);
        }
    }

    /**
     * Uses the platform pause, resume and pause-listener calls. pauseOrCancel pauses here instead
     * of cancelling as in Api14Impl, so resumeAnimator can later continue the same animation.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static class Api19Impl extends Api16Impl {
        @Override
        public void addPauseListener(Animator animator,
                                     Animator.AnimatorPauseListener listener) {
            animator.addPauseListener(listener);
        }

        @Override
        public void pauseOrCancel(Animator animator) {
            animator.pause();
        }

        @Override
        public void resumeAnimator(Animator animator) {
            animator.resume();
        }
    }

    /**
     * Adds only the platform overlapping-rendering query; below this level BaseImpl answers true.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static class Api16Impl extends Api14Impl {
        @Override
        public boolean hasOverlappingRendering(View view) {
            return view.hasOverlappingRendering();
        }
    }

    /**
     * Supplies the animator factories. This level has no pausing, so pauseOrCancel cancels, while
     * resumeAnimator and addPauseListener stay BaseImpl no-ops.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static class Api14Impl extends BaseImpl {
        @Override
        public <T> Animator createAnimator(T target, Property2<T> property,
                                           float startX, float startY,
                                           float endX, float endY) {
            return PointAnimators.create(target, property, startX, startY, endX, endY);
        }

        @Override
        public void pauseOrCancel(Animator animator) {
            animator.cancel();
        }

        @Override
        public <T> Animator createPathAnimator(T target,
                                               Property2<T> property,
                                               Path path) {
            return PathAnimators.create(target, property, path);
        }

        /**
         * Scales the property's current value by the two factors and truncates to int. For
         * example, a current value of 200 with startX 0.5 and endX 1.0 gives 100 and 200: the view
         * is set to 100 at once and an animator to 200 is returned. Equal ends return null and
         * leave the view unchanged.
         */
        @Override
        public ObjectAnimator createIntAnimator(View view,
                                                Property<View, Integer> property,
                                                float startX, float endX) {
            int startValue = (int) (property.get(view) * startX);
            int endValue = (int) (property.get(view) * endX);
            if (startValue == endValue) {
                return null;
            }
            // The start value must be set before the animator is built, because ofInt with a
            // single value animates from whatever the property holds when the animation starts.
            property.set(view, startValue);
            return ObjectAnimator.ofInt(view, property, endValue);
        }

        @Override
        public boolean isStarted(Animator animator) {
            return animator.isStarted();
        }

        /**
         * Same scaling as createIntAnimator but without truncation, so only exactly equal float
         * products return null.
         */
        @Override
        public ObjectAnimator createFloatAnimator(View view, Property<View, Float> property, float startX, float endX) {
            float startValue = property.get(view) * startX;
            float endValue = property.get(view) * endX;
            if (startValue == endValue) {
                return null;
            }
            property.set(view, startValue);
            return ObjectAnimator.ofFloat(view, property, endValue);
        }
    }

    /**
     * Fallback for SDK levels below 14 and the base of the chain. Pause, resume and listener calls
     * do nothing, every factory returns null, isStarted reports false and overlapping rendering is
     * assumed.
     */
    public static class BaseImpl {
        public void pauseOrCancel(Animator anim) {
        }

        public void resumeAnimator(Animator anim) {
        }

        public void addPauseListener(Animator anim,
                                     Animator.AnimatorPauseListener listener) {
        }

        public <T> Animator createPathAnimator(T target,
                                               Property2<T> property,
                                               Path path) {
            return null;
        }

        public boolean isStarted(Animator animator) {
            return false;
        }

        public <T> Animator createAnimator(T target, Property2<T> property,
                                           float startX, float startY,
                                           float endX, float endY) {
            return null;
        }

        public boolean hasOverlappingRendering(View view) {
            return true;
        }

        public ObjectAnimator createIntAnimator(View view,
                                                Property<View, Integer> property,
                                                float startX, float endX) {
            return null;
        }

        public ObjectAnimator createFloatAnimator(View view, Property<View, Float> property, float startX, float endX) {
            return null;
        }
    }

    /**
     * Shared strategy set by the static block; each static method below delegates to it.
     */
    public static BaseImpl impl;

    static {
        // Checks from the newest level down so each device gets the most specific implementation.
        // For example, SDK 20 fails the Lollipop test but passes KitKat and gets Api19Impl.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new Api21Impl();
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            impl = new Api19Impl();
        } else if (version >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new Api16Impl();
        } else if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            impl = new Api14Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    /**
     * Pauses on SDK 19 and above, cancels on 14 to 18, and does nothing below 14.
     */
    public static void pauseOrCancel(Animator anim) {
        impl.pauseOrCancel(anim);
    }

    public static void resumeAnimator(Animator anim) {
        impl.resumeAnimator(anim);
    }

    public static void addPauseListener(Animator anim,
                                        Animator.AnimatorPauseListener listener) {
        impl.addPauseListener(anim, listener);
    }

    public static <T> Animator createAnimator(T target,
                                              Property2<T> property,
                                              float startX, float startY,
                                              float endX, float endY) {
        return impl.createAnimator(target, property, startX, startY, endX, endY);
    }
    public static ObjectAnimator createIntAnimator(View view,
                                                   Property<View,Integer> property,
                                                   float startX, float endX) {
        return impl.createIntAnimator(view, property, startX, endX);
    }

    public static ObjectAnimator createFloatAnimator(View view, Property<View, Float> property, float startX, float endX) {
        return impl.createFloatAnimator(view, property, startX, endX);
    }

    /**
     * A null path returns null without consulting impl.
     */
    public static <T> Animator createPathAnimator(T target,
                                                  Property2<T> property,
                                                  Path path) {
        if (path != null) {
            return impl.createPathAnimator(target, property, path);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the start and end points coincide. A non-null pathMotion other than vy4.a
     * turns the two points into a Path to animate along; otherwise the straight two-point animator
     * is used. Either branch can still return null where impl has no animator.
     */
    public static <T> Animator createInterpolatedAnimator(T target,
                                                          Property2<T> property,
                                                          vy4 pathMotion,
                                                          float startX, float startY,
                                                          float endX, float endY) {
        if (startX == endX && startY == endY) {
            return null;
        }
        if (pathMotion != null && !pathMotion.equals(vy4.a)) {
            Path path = pathMotion.a(startX, startY, endX, endY);
            return createPathAnimator(target, property, path);
        } else {
            return createAnimator(target, property, startX, startY, endX, endY);
        }
    }

    public static boolean isStarted(Animator animator) {
        return impl.isStarted(animator);
    }

    public static boolean hasOverlappingRendering(View view) {
        return impl.hasOverlappingRendering(view);
    }
}
