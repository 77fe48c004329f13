/*
 * Wraps the base activity's whole onCreate in a try/catch, so any exception during layout, binding
 * or subclass setup shows a toast and finishes the activity.
 */
package com.dalrotia.exercise.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.ToastUtils3;

public abstract class EBaseWebActivity extends EBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            ToastUtils3.showToast("初始化失败");
            finish();
        }
    }
}
