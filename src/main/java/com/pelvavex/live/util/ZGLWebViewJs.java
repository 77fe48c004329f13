/*
 * Bridge exposed to WebView JavaScript. joined parses a JSON string and, when it holds an integer
 * id other than -1, starts the lottery join animation on the portrait player fragment. Malformed
 * JSON is caught and printed.
 */
package com.pelvavex.live.util;

import android.webkit.JavascriptInterface;

import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;

import org.json.JSONObject;

public class ZGLWebViewJs {

    public ZGLPlayerPortraitFragment fragment;

    public ZGLWebViewJs(ZGLPlayerPortraitFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void joined(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            //活动id
            int id = jsonObject.optInt("id", -1);
            jsonObject.optString("action", "");
            if (id != -1) {
                //参加抽奖活动,启动抽奖动画
                fragment.mLotteryAnimation.joinedLottery(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
