/*
 * Shows a fixed invalid-learning-package screen titled 学习包, and the back button in the title bar
 * hands clicks to onBackPressedSupport.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseCustomTitleActivity;

public class LearnPackageInvalidActivity extends NwnBaseCustomTitleActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nwn_learn_activity_learn_package_invalid, "学习包");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }
}
