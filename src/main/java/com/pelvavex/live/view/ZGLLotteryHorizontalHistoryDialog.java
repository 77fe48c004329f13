/*
 * Landscape variant of the win-record dialog. It passes Gravity.END, so the parent lays the dialog
 * out as a half-width, full-height panel on the end side instead of a bottom sheet.
 */
package com.pelvavex.live.view;

import android.view.Gravity;

import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;

/**
 * 横屏中奖记录，自右侧弹出
 */
public class ZGLLotteryHorizontalHistoryDialog extends ZGLLotteryHistoryDialog {

    /**
     * Extends the parent's listener without adding any methods.
     */
    public interface LotteryHistoryListener extends ZGLLotteryHistoryDialog.LotteryHistoryListener {
    }

    public ZGLLotteryHorizontalHistoryDialog(ZGLPlayerPortraitFragment fragment) {
        super(fragment, Gravity.END);
    }
}
