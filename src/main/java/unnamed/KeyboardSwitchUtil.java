/*
 * Switches between the soft keyboard and a panel container, rootLayout, which holds sub-panels
 * that each open from a trigger view. bindToggle and bindPanels attach click listeners. Those
 * listeners call either showPanel, which shows the container and hides the keyboard, or
 * hideViewAfterKeyboard, which shows the keyboard and hides the container. showOnlyOne keeps a
 * single sub-panel visible. When shouldHidePanel holds, lifting a finger on contentView also hides
 * the container. FeatureSwitch.isOn(1) chooses between INVISIBLE and GONE and decides whether the
 * container height is set. The static keyboardShowing flag must be kept current through
 * setKeyboardShowing, because hideViewAfterKeyboard reads it.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class KeyboardSwitchUtil {

    /**
     * This flag is read only by hideViewAfterKeyboard when shouldHidePanel is false, and only
     * setKeyboardShowing writes it in this class.
     */
    public static boolean keyboardShowing;

    /**
     * Same as showOnlyOne; the trigger click handlers call it.
     */
    public static void showExclusive(View viewOnShow, ViewPair[] allPairs) {
        showOnlyOne(viewOnShow, allPairs);
    }

    public static void showPanel(View rootLayout) {
        // rootLayout's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) rootLayout.getContext();
        rootLayout.setVisibility(View.VISIBLE);
        // With feature 1 off, the container keeps its layout height; with it on, the height is
        // fixed from the screen height first.
        if (!FeatureSwitch.isOn(1)) {
            if (activity.getCurrentFocus() != null) {
                ScreenUtil.hideKeyboard(activity.getCurrentFocus());
            }
        } else {
            LogUtil.log(rootLayout.getMeasuredHeight() + "");
            // The container's parent must be a LinearLayout for this cast to succeed.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
            // For a 2000 px screen the panel height becomes (int)(2000 * 0.37) = 740 px.
            double height = DisplayUtil.getScreenHeight(activity);
            // the panel takes 37% of the screen height
            params.height = (int) (height * 0.37);
            rootLayout.setLayoutParams(params);
            if (activity.getCurrentFocus() != null) {
                ScreenUtil.hideKeyboard(activity.getCurrentFocus());
            }

        }
    }

    public interface OnSwitchListener {
        void onSwitch(View view, boolean isOn);
    }

    /**
     * Couples one sub-panel with the view whose click opens or closes it.
     */
    public static class ViewPair {
        public final View panel;
        public final View trigger;

        public ViewPair(View panel, View trigger) {
            this.panel = panel;
            this.trigger = trigger;
        }
    }


    public static void bindToggle(final View rootLayout, View toggleView, View contentView) {
        bindToggleWithCallback(rootLayout, toggleView, contentView, null);
    }

    /**
     * A click on the toggle flips the container and reports the new state, where true means now
     * visible. If toggleView is null, only the touch listener is attached.
     */
    public static void bindToggleWithCallback(final View rootLayout, View toggleView, final View contentView, final OnSwitchListener callback) {
        final Activity activity = (Activity) rootLayout.getContext();
        if (toggleView != null) {
            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean on = toggle(rootLayout, contentView);
                    if (callback != null) {
                        callback.onSwitch(v, on);
                    }
                }
            });
        }
        if (shouldHidePanel(activity)) {
            // Returning false lets contentView handle the touch normally; the container is hidden
            // on finger-up.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (!FeatureSwitch.isOn(1)) {
                            rootLayout.setVisibility(View.INVISIBLE);
                        } else {
                            rootLayout.setVisibility(View.GONE);
                        }
                    }
                    return false;
                }
            });
        }
    }



    public static void bindPanels(View rootLayout, View contentView, ViewPair... allPairs) {
        bindPanelsWithCallback(rootLayout, contentView, null, allPairs);
    }

    public static void bindPanelsWithCallback(View rootLayout, final View contentView, OnSwitchListener callback, ViewPair... allPairs) {
        final Activity activity = (Activity) rootLayout.getContext();
        // Each trigger's listener gets all pairs so it can hide the sibling panels.
        for (ViewPair value : allPairs) {
            setupClickPair(value, allPairs, contentView, rootLayout, callback);
        }

        if (shouldHidePanel(activity)) {
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (!FeatureSwitch.isOn(1)) {
                            rootLayout.setVisibility(View.INVISIBLE);
                        } else {
                            rootLayout.setVisibility(View.GONE);
                        }
                    }

                    return false;
                }
            });
        }

    }

    public static boolean toggle(View rootLayout, View contentView) {
        // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden, so the toggle
        // turns the panel on.
        boolean on = !(rootLayout.getVisibility() == View.VISIBLE);
        if (!on) {
            hideViewAfterKeyboard(rootLayout, contentView);
        } else {
            showPanel(rootLayout);
        }
        return on;
    }

    /**
     * The keyboard is requested on contentView first. When shouldHidePanel is false, the container
     * is hidden only if keyboardShowing is already true; otherwise it stays in place.
     */
    public static void hideViewAfterKeyboard(View rootLayout, View contentView) {
        Activity activity = (Activity) rootLayout.getContext();
        ScreenUtil.showKeyboard(contentView);
        if (shouldHidePanel(activity)) {
            if (!FeatureSwitch.isOn(1)) {
                rootLayout.setVisibility(View.INVISIBLE);
            } else {
                rootLayout.setVisibility(View.GONE);
            }
        } else {
            if (keyboardShowing) {
                rootLayout.setVisibility(View.GONE);
            }
        }
    }




    public static void showOnlyOne(View viewOnShow, ViewPair[] allPairs) {
        for (ViewPair viewPair : allPairs) { // hide all panel
            // Panels are compared by reference, and viewOnShow is made visible even if no pair
            // holds it.
            if (viewPair.panel != viewOnShow) viewPair.panel.setVisibility(View.GONE);
        }
        viewOnShow.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike hideViewAfterKeyboard, this leaves the keyboard closed and always uses GONE.
     */
    public static void hidePanel(View rootLayout) {
        Activity activity = (Activity) rootLayout.getContext();
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ScreenUtil.hideKeyboard(activity.getCurrentFocus());
            // Clearing focus keeps the focused view from reopening the keyboard.
            currentFocus.clearFocus();
        }
        rootLayout.setVisibility(View.GONE);
    }



    public static boolean shouldHidePanel(Activity activity) {
        return evaluateVisibility(WindowUtil.isDecorWindowed(activity), WindowUtil.isStatusBarShown(activity), WindowUtil.isTranslucentStatus(activity));
    }

    public static boolean evaluateVisibility(boolean kpSwitchDecorWindowed,
                                             boolean shownStatusBar,
                                             boolean translucentStatusBar) {
        // For example, (false, true, false) gives true and (false, true, true) gives false.
        return (kpSwitchDecorWindowed || (shownStatusBar && !translucentStatusBar));
    }


    /**
     * The click has three outcomes. If the container is open and this panel is showing, both close
     * and the keyboard opens. If the container is open and another panel is showing, this panel
     * takes over. If the container is closed, it opens with this panel.
     */
    public static void setupClickPair(final ViewPair pair, final ViewPair[] allPairs, final View contentView, final View rootLayout, final OnSwitchListener callback) {
        final View editFocus = pair.trigger;
        final View viewOnShow = pair.panel;
        editFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // on stays null when switching between sub-panels inside an open container, so the
                // callback is skipped then.
                Boolean on = null;
                if (rootLayout.getVisibility() == View.VISIBLE) { // panel is showing
                    if (viewOnShow.getVisibility() == View.VISIBLE) { // hide current shown panel
                        hideViewAfterKeyboard(rootLayout, contentView);
                        on = false;
                    } else {
                        showExclusive(viewOnShow, allPairs);
                    }
                } else {
                    showPanel(rootLayout);
                    on = true;
                    showExclusive(viewOnShow, allPairs);
                }
                if (callback != null && on != null) {
                    callback.onSwitch(v, on);
                }
            }
        });
    }




    /**
     * Call this when the keyboard appears or disappears so hideViewAfterKeyboard sees the current
     * state.
     */
    public static void setKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
    }

}
