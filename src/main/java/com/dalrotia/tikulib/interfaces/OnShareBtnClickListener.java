/*
 * A single callback that receives the activity, the platforms on offer and the share parameters,
 * so the implementer can run sharing with that activity as its context.
 */
package com.dalrotia.tikulib.interfaces;

import android.app.Activity;

import com.dalrotia.tikulib.beans.ShareBtnClickParams;
import com.dalrotia.tikulib.view.widget.ShareDialog;

import java.util.ArrayList;

/**
 * 试卷详情页分享按钮被点击监听器 (set by the host through TikuSdkUtil)
 */
public interface OnShareBtnClickListener {
    void onShareBtnClick(Activity activity, ArrayList<ShareDialog.SharePlatform> platforms, ShareBtnClickParams params);
}
