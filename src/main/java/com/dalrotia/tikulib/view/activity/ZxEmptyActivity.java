/*
 * Shows a fixed screen titled 扫描失败 (scan failed), whose back button leaves through
 * onBackPressedSupport; it has no other behaviour.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseCustomTitleActivity;

/**
 * @desc 扫描失败页面
 **/
public class ZxEmptyActivity extends BaseCustomTitleActivity{
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_zx_empty, "扫描失败");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }
}
