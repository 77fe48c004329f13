/*
 * Shows the fixed "could not recognize" message under the "扫描失败" title after a scan that the
 * server could not match or whose reply held no data. The back button returns through
 * onBackPressedSupport.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseCustomTitleActivity;

public class ZxEmptyActivity extends NwnBaseCustomTitleActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nwn_learn_activity_zx_empty, "扫描失败");
        TextView tvEmptyTip = findViewById(R.id.tv_empty_tip);
        String string = mActivity.getResources().getString(R.string.nwn_un_zxing);
        tvEmptyTip.setText(string);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }
}
