/*
 * Wraps PopupWindow so that it is built through a Builder, which collects settings in
 * PopupController.PopupParams and applies them to the new popup's controller in create(). create()
 * then may hand the popup's view to a ViewClickListener and measures that view with unspecified
 * constraints; getWidth and getHeight report those measured values. dismiss() also calls the
 * controller's setBackgroundAlpha with 1.0.
 */
package landaria.zjconstruction.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    public final PopupController controller;

    private CommonPopupWindow(Context context) {
        // The private constructor leaves creation to Builder.create(), which applies the params to
        // this controller.
        super();
        this.controller = new PopupController(context, this);
    }

    // 计算视图的大小
    public static void measureContent(View view) {
        measureView(view);
    }

    // 测量View
    public static void measureView(View view) {
        try {
            // Size 0 with UNSPECIFIED lets the view take its own preferred size; a null view is
            // skipped and exceptions are ignored.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (view != null) {
                view.measure(widthMeasureSpec, heightMeasureSpec);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        controller.setBackgroundAlpha(1.0F);
    }

    @Override
    public int getHeight() {
        // Returns the size from the measure in create(), not the window's laid-out size.
        return controller.popupView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.popupView.getMeasuredWidth();
    }

    public static class Builder {
        public final PopupController.PopupParams params;
        public ViewClickListener clickListener;

        /**
         * setContentView and setContentViewLayout clear each other's value, so the last call
         * decides the content source.
         */
        public Builder setContentView(View contentView) {
            params.contentView = contentView;
            params.layoutResId = 0;
            return this;
        }

        public Builder setOnViewClickListener(ViewClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setContentViewLayout(int layoutResID) {
            params.contentView = null;
            params.layoutResId = layoutResID;
            return this;
        }

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * The enabled flags set here and in setBackground and setAnimationStyle are only ever
         * turned on by the builder.
         */
        public Builder setDimAmount(float dimAmount) {
            params.dimEnabled = true;
            params.dimAmount = dimAmount;
            return this;
        }

        public Builder setBackground(ColorDrawable drawable) {
            params.backgroundEnabled = true;
            params.background = drawable;
            return this;
        }

        public Builder setOutsideTouchable(boolean isOutside) {
            params.outsideTouchable = isOutside;
            return this;
        }

        public Builder setAnimationStyle(int styleRes) {
            params.animationEnabled = true;
            params.animationStyle = styleRes;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popup = new CommonPopupWindow(params.context);
            params.apply(popup.controller);

            // The listener runs only for content given as a layout id, since setContentView resets
            // layoutResId to 0; it receives the popup's view and that id.
            if (clickListener != null && params.layoutResId != 0 && popup.controller != null) {
                clickListener.onItemClick(popup.controller.popupView, params.layoutResId);
            }
            if (popup.controller != null && popup.controller.popupView != null) {
                measureContent(popup.controller.popupView);
            }
            return popup;
        }
    }

    public interface ViewClickListener {

        void onItemClick(View view, int layoutResId);
    }
}
