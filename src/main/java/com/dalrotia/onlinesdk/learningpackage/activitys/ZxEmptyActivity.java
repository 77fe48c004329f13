/*
 * Shows a fixed scan-failure screen with the title "扫描失败" and the exercise_class_un_zxing tip
 * text. Its back button behaves like the system back action.
 */
package com.dalrotia.onlinesdk.learningpackage.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.learningpackage.base.NwnBaseCustomTitleActivity;

public class ZxEmptyActivity extends NwnBaseCustomTitleActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This setContentView overload comes from the base class and takes the title text along
        // with the layout.
        setContentView(R.layout.nwn_learn_activity_zx_empty, "扫描失败");

        TextView tv_empty_tip = findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setText(mActivity.getResources().getString(R.string.exercise_class_un_zxing));

        // btnBack is a base-class field and is used only after setContentView, once the title
        // layout exists.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }
}
