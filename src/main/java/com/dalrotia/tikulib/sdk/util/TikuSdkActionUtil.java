/*
 * Static entry points that send the user to SDK screens: the exam chooser, the cover page of a
 * real paper, and the mock page. Only toMockPage checks visitor mode, and it hands control to the
 * registered callback instead of starting the activity.
 */
package com.dalrotia.tikulib.sdk.util;

import android.content.Context;
import android.content.Intent;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.sdk.activity.TikuSdkChooseExamActivity;
import com.dalrotia.tikulib.sdk.activity.TikuSdkMockPageActivity;

import unnamed.PageLauncher;

public class TikuSdkActionUtil {

  public static void addExam(Context context) {
    Intent intent = new Intent(context, TikuSdkChooseExamActivity.class);
    context.startActivity(intent);
  }

  public static void doPracticeFromRealPaperWithExtra(Context mContext, int paperId, String mPaperExtra) {
    // paperId and mPaperExtra are forwarded as given, with 0L and an empty string filling the
    // other arguments.
    PageLauncher.openCoverActivity(mContext, paperId, 0L, mPaperExtra, "");
  }

  public static void toMockPage(Context context) {
    // If visitor mode is on but no callback is registered, the mock page opens anyway.
    if (TikuSdkUtil.isVisitorMode() && TikuSdkUtil.getVisitorModeCallBack() != null) {
      TikuSdkUtil.getVisitorModeCallBack().onVisitorModeWarning();
    } else {
      Intent intent = new Intent(context, TikuSdkMockPageActivity.class);
      context.startActivity(intent);
    }
  }
}
