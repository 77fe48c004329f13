/*
 * Holds one LoadingNewDialog, built once in the constructor with its text hidden, a transparent
 * background, and cancelling by back press or outside touch; show and hide forward to showDialog
 * and dismissDialog.
 */
package com.dalrotia.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;

/**
 * 加载动画dialog.
 */
public class LoadingDialogS  {
    public LoadingNewDialog.Builder builder;
    public LoadingNewDialog dialog;
    public LoadingDialogS(Context context) {
        builder=new LoadingNewDialog.Builder(context).showText(false)
                .cancelable(true).textColor(Color.WHITE).textSize(14)
                .transparentBackground(true).canceledOnTouchOutside(true);
        dialog= builder.build();

    }

    public void hide() {
        dismissDialog();
    }
    public void dismissDialog(){
        dialog.dismiss();
    }

    public boolean isShowing() {
        // Returns false instead of throwing if the public dialog field has been set to null.
        return dialog != null && dialog.isShowing();
    }
    public void show(){
        showDialog();
    }
    public void showDialog(){
        dialog.show();
    }
}
