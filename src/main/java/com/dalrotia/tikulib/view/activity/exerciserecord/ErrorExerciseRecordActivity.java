/*
 * Reuses the exercise record screen to show only the error records, replacing its titles, hiding
 * the tabs and fixing the pager on page index 1.
 */
package com.dalrotia.tikulib.view.activity.exerciserecord;

import android.view.View;

import com.dalrotia.tikulib.R;

/**
 * 错题本
 */
public class ErrorExerciseRecordActivity extends ExerciseRecordActivity {

    @Override
    public void initView() {
        super.initView();

        // The left text comes from the "from" extra; when the intent lacks it, the value passed is
        // null.
        commonTitleBar.setLeftText(getIntent().getStringExtra("from"));
        commonTitleBar.setMiddleText(getString(R.string.my_error_exercise_record));

        tvExerciseRecord.setText(R.string.my_error_exercise_record);
        tabLayout.setVisibility(View.GONE);

        // With the tab layout hidden, page 1 is the only page the user reaches through the tabs.
        vpExciseRecord.setCurrentItem(1);
    }

    @Override
    public void setMiddleTitle() {
        commonTitleBar.setMiddleText(getString(R.string.my_error_exercise_record));
    }
}
