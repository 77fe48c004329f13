/*
 * Keeps one text loading dialog per instance, which it shows with new text or dismisses, dropping
 * every exception.
 */
package com.dalrotia.tikulib.architecture.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingTextDialog;

public class ShowTextLoadingUtil {
  public LoadingTextDialog mProgressDialog;


  /**
   * 显示加载框
   */

  public void showLoadingDialog(Context context, @Nullable String msg) {
    if (context==null){
      return;
    }
    try {
      // The dialog is built with the first context passed in and is reused afterwards, even when a
      // different context is given.
      if (mProgressDialog == null)
        mProgressDialog = new LoadingTextDialog(context);
      // The text is replaced on every call, even while the dialog is already showing.
      mProgressDialog.setLoadingText(msg);
      if (!mProgressDialog.isShowing())
        mProgressDialog.show();
    } catch (Exception e) {

    }
  }

  /* 去掉加载框 */
  public void dismissLoadingDialog() {
    try {
      if (mProgressDialog != null && mProgressDialog.isShowing())
        mProgressDialog.dismiss();
    } catch (Exception e) {
    }
  }
}
