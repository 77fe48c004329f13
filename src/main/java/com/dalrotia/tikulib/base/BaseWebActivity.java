/*
 * Base for web screens that wraps the inherited onCreate. If any exception escapes it, the
 * activity shows a toast, prints the stack trace and finishes instead of crashing.
 */
package com.dalrotia.tikulib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.utils.ToastUtils;

public abstract class BaseWebActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            ToastUtils.showToast("初始化失败");
            e.printStackTrace();
            finish();
        }
    }
}
