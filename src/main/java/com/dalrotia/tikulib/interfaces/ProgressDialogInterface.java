/*
 * Contract for showing a loading dialog with optional tip text and dismissing it.
 */
package com.dalrotia.tikulib.interfaces;

import androidx.annotation.Nullable;

/**
 * 关于 加载条 的接口定义
 */

public interface ProgressDialogInterface {
    void showLoadingDialog(@Nullable String tips);
    void dismissLoadingDialog();
}
