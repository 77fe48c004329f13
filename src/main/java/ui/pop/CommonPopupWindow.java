/*
 * A PopupWindow built through a fluent Builder. The Builder records each choice in a
 * PopupController.PopupParams. build() creates the window, lets those params configure the
 * window's PopupController, and then hands an inflated layout to the optional listener. The window
 * reports its size from the measured content view, and dismiss() restores the host window's alpha
 * to fully opaque.
 */
package ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

public class CommonPopupWindow extends PopupWindow {

    /**
     * Created once per window in the constructor; it holds the content view and applies size,
     * touch, alpha and animation settings to this window.
     */
    public final PopupController controller;

    private CommonPopupWindow(Context context) {
        super();
        this.controller = new PopupController(context, this);
    }

    // Measures the view with UNSPECIFIED specs in both directions
    public static void measureView(View view) {
        // getWidth() and getHeight() read measured sizes, so a measurement pass must run before
        // they return anything useful; with UNSPECIFIED in both directions the view reports its
        // own preferred size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes any dimming set through Builder.setAlpha. Because setAlpha casts the context to
        // Activity, dismissing needs an Activity context even when no alpha was set.
        controller.setAlpha(1.0f);
    }

    @Override
    public int getWidth() {
        // This is the measured size, not the laid-out size, and it stays 0 until the content view
        // has been measured, for example through measureView.
        return controller.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.contentView.getMeasuredHeight();
    }

    public interface OnViewReadyListener {

        void onViewReady(View contentView, int layoutId);
    }

    public static class Builder {

        public final PopupController.PopupParams params;
        public OnViewReadyListener listener;

        public Builder(Context context) {
            this.params = new PopupController.PopupParams(context);
        }

        public Builder setCustomView(View contentView) {
            params.contentView = contentView;
            // A custom view and a layout id exclude each other, so whichever of setCustomView and
            // setContentView is called last wins.
            params.layoutId = 0;
            return this;
        }

        public Builder setContentView(@LayoutRes int contentViewLayoutId) {
            params.contentView = null;
            params.layoutId = contentViewLayoutId;
            return this;
        }

        public Builder setOnViewReadyListener(OnViewReadyListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setAlpha(float alpha) {
            params.hasAlpha = true;
            params.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean enable) {
            params.outsideTouchable = enable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.hasAnimationStyle = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow build() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(params.context);
            params.apply(popupWindow.controller);
            // Only an inflated layout reaches the listener; a view passed to setCustomView never
            // triggers it.
            if (listener != null && params.layoutId != 0) {
                listener.onViewReady(popupWindow.controller.contentView, params.layoutId);
            }
            return popupWindow;
        }
    }
}
