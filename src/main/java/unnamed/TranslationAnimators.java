/*
 * Builds an animator that moves a view's translation from a start point to an end point, resuming
 * from a position saved by an interrupted earlier run. createTranslationAnimator reads that
 * position from a tag on the transition values' view and rebases the start translation on it. It
 * then puts the view at the start and attaches one TranslationListener to both the transition and
 * the animator. The listener takes and clears the tag when created, writes the reached position
 * back on cancel, and shows the end translation during pauses.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;

import com.transitionseverywhere.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TranslationAnimators {

    /**
     * Set once in the static block; it writes a PointF as X and Y translation, and stays null
     * below Ice Cream Sandwich.
     */
    public static Property2<View> translationProperty;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            translationProperty = new Property2<View>() {
                @Override
                public void set(View view, PointF value) {
                    view.setTranslationX(value.x);
                    view.setTranslationY(value.y);
                }
            };
        } else {
            translationProperty = null;
        }
    }

    public static Animator createTranslationAnimator(final View view, final TransitionValues values,
                                                     final int viewPosX, final int viewPosY,
                                                     float startTranslationX, float startTranslationY,
                                                     float endTranslationX, float endTranslationY,
                                                     TimeInterpolator interpolator,
                                                     Transition2 transition) {
        // The view's current translation is treated as its resting value, so it is read before the
        // view is moved to the start translation below.
        float terminalX = view.getTranslationX();
        float terminalY = view.getTranslationY();
        // Initial position is at translation X, Y, plus any view position difference
        int[] startPosition = (int[]) values.view.getTag(R.id.transitionPosition);
        if (startPosition != null) {
            // The tag holds an absolute position. With a saved x of 100, viewPosX 80 and terminalX
            // 0, startTranslationX becomes 100 - 80 + 0 = 20, overriding the argument.
            startTranslationX = startPosition[0] - viewPosX + terminalX;
            startTranslationY = startPosition[1] - viewPosY + terminalY;
        }
        // Initial position is at view's final position, plus any view position difference
        int depViewStartX = viewPosX + Math.round(startTranslationX - terminalX);
        int depViewStartY = viewPosY + Math.round(startTranslationY - terminalY);
        // Set the view to the initial position
        view.setTranslationX(startTranslationX);
        view.setTranslationY(startTranslationY);
        Animator animator = AnimatorCompat.createAnimator(view, translationProperty, startTranslationX,
                startTranslationY, endTranslationX, endTranslationY);
        if (animator != null) {
            // In the example, startOffsetX is 100 - round(20) = 80, so the offset plus any later
            // translation gives the position reached.
            TranslationListener listener = new TranslationListener(view, values.view,
                    depViewStartX, depViewStartY, terminalX, terminalY);
            // It is registered on the transition too, so transition pause and end reach it;
            // onTransitionEnd unregisters it.
            transition.addListener(listener);
            animator.addListener(listener);
            AnimatorCompat.addPauseListener(animator, listener);
            animator.setInterpolator(interpolator);
        }
        return animator;
    }

    public static class TranslationListener extends AnimatorListenerAdapter implements Transition2.TransitionListener {

        public final View view;

        public final View tagView;

        public final int startOffsetX;

        public final int startOffsetY;

        public final float endX;

        public final float endY;

        public float savedX;

        public float savedY;

        public int[] savedPosition;

        public TranslationListener(View view, View tagView, int viewX, int viewY, float endX, float endY) {
            this.view = view;
            this.tagView = tagView;
            this.startOffsetX = viewX - Math.round(view.getTranslationX());
            this.startOffsetY = viewY - Math.round(view.getTranslationY());
            this.endX = endX;
            this.endY = endY;
            // The saved position is taken and cleared from the tag, so a later animator does not
            // start from it again. The array is reused if this run is cancelled.
            savedPosition = (int[]) tagView.getTag(R.id.transitionPosition);
            if (savedPosition != null) {
                tagView.setTag(R.id.transitionPosition, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (savedPosition == null) {
                savedPosition = new int[2];
            }
            // Stores the offset plus the current translation, which is the position reached at
            // cancel; the next createTranslationAnimator reads it as its start.
            savedPosition[0] = Math.round(startOffsetX + view.getTranslationX());
            savedPosition[1] = Math.round(startOffsetY + view.getTranslationY());
            tagView.setTag(R.id.transitionPosition, savedPosition);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationPause(Animator animator) {
            // Pausing saves the live translation and shows the end translation; onAnimationResume
            // puts the saved values back.
            savedX = view.getTranslationX();
            savedY = view.getTranslationY();
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        @Override
        public void onAnimationResume(Animator animator) {
            view.setTranslationX(savedX);
            view.setTranslationY(savedY);
        }

        @Override
        public void onTransitionStart(Transition2 transition) {
        }

        @Override
        public void onTransitionEnd(Transition2 transition) {
            transition.removeListener(this);
        }

        @Override
        public void onTransitionCancel(Transition2 transition) {
        }

        @Override
        public void onTransitionPause(Transition2 transition) {
            // Unlike onAnimationPause, this does not save the current translation before jumping
            // to the end values.
            view.setTranslationX(endX);
            view.setTranslationY(endY);
        }

        @Override
        public void onTransitionResume(Transition2 transition) {
        }
    }
}
