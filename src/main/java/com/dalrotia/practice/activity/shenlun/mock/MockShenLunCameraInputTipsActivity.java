/*
 * Shows a tips screen with one button and a "never show" checkbox. Pressing the button saves the
 * checkbox state under the key camera_input_tips_never_show, sets RESULT_OK and closes the screen.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;

import unnamed.PreferenceStore;

public class MockShenLunCameraInputTipsActivity extends EBaseActivity {

    /**
     * The id values are given as plain numbers; the matching ViewBinding class looks the views up
     * by R.id names instead.
     */
    @BindView(2894)
    public Button button;
    @BindView(3582)
    public CheckBox neverShow;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_shenlun_camera_input_tips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        applyButtonStyle();
    }

    @Override
    public void initListener() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveNeverShowAndFinish();
            }
        });
    }

    private void applyButtonStyle() {
        // The button's background is replaced with a drawable rather than left at the layout's
        // default.
        button.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
    }

    private void saveNeverShowAndFinish() {
        // The state saved is whatever the checkbox shows at click time, so leaving it unchecked
        // stores false and overwrites an earlier true.
        PreferenceStore.putBoolean("camera_input_tips_never_show", neverShow.isChecked());
        setResult(RESULT_OK);
        finish();
    }


}
