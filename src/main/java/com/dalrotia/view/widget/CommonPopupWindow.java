/*
 * PopupWindow set up through a Builder: the setters fill a PopupController.PopupParams, and build
 * creates the window with its own PopupController and applies the params to it. build then hands
 * the content view to a ViewBinder when a layout id was used, and measures that view with no size
 * limits. getWidth and getHeight report the content view's measured size, not a size set on the
 * window. dismiss restores the window alpha to 1 through the controller.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    public final PopupController popupController;

    public CommonPopupWindow(Context context) {
        popupController = new PopupController(context, this);
    }

    @Override
    public int getWidth() {
        return popupController.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return popupController.contentView.getMeasuredHeight();
    }

    public static class Builder {
        public final PopupController.PopupParams params;
        public ViewBinder listener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        /**
         * setView and setViewLayoutRes clear each other's field, so whichever is called last
         * decides between a ready view and a layout id.
         */
        public Builder setView(View view) {
            params.contentView = view;
            params.layoutId = 0;
            return this;
        }

        public Builder setViewLayoutRes(int layoutId) {
            params.contentView = null;
            params.layoutId = layoutId;
            return this;
        }

        /**
         * build calls the binder only when a layout id was set, never after setView.
         */
        public Builder setViewListener(ViewBinder listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWidthHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {

            // The hasAlpha flag lets apply change the background dimming only when asked; dismiss
            // resets the alpha to 1 either way.
            params.hasAlpha = true;
            params.alpha = alpha;
            return this;
        }

        public Builder setBackgroundDrawable(ColorDrawable colorDrawable) {
            params.hasBackground = true;
            params.background = colorDrawable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            params.touchable = focusable;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            params.hasAnimationStyle = true;
            params.animationStyle = animStyle;
            return this;
        }

        /**
         * Order matters: params are applied first, so whatever content view apply puts into the
         * controller exists before the binder and the measure use it.
         */
        public CommonPopupWindow build() {
            //初始化一个弹窗对象
            CommonPopupWindow popupWindow = new CommonPopupWindow(params.context);
            //1. 把参数应用到控制器
            params.apply(popupWindow.popupController);
            //2. 设置监听
            if (null != listener && params.layoutId != 0) { //有layoutId
                if (popupWindow.popupController != null) //有控制器
                {
                    listener.bindView(popupWindow.popupController.contentView, params.layoutId); //使用控制器中的View
                }
            }
            //3. 测量
            if (popupWindow.popupController != null && popupWindow.popupController.contentView != null) { //有控制器和View
                CommonPopupWindow.measure(popupWindow.popupController.contentView);
            }
            return popupWindow;
        }
    }


    public interface ViewBinder {
        void bindView(View contentView, int layoutId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        popupController.setWindowAlpha(1f); // 设置消失时背景
    }


    public static void measure(View view) {
        CommonPopupWindow.measureView(view);
    }

    /**
     * UNSPECIFIED specs of size 0 let the view take its own desired size. A null view is skipped,
     * and any exception from measure is swallowed, leaving the earlier measured size in place.
     */
    public static void measureView(View view) {
        try {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            if (view != null) {
                view.measure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
        }
    }

}
