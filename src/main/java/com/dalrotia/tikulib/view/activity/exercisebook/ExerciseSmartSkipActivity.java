/*
 * Shows a hint screen before the smart practice list. Tapping the row toggles the checkbox.
 * Tapping the button, when the box is checked, stores false under HOME_NEED_SKIP; it then opens
 * ExerciseSmartListActivity and finishes this screen so that Back does not return to it.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.view.widget.ShapeTextView;

public class ExerciseSmartSkipActivity extends BaseActivity {


    @BindView(4622)
    public LinearLayout llCheckNext;
    @BindView(3830)
    public CheckBox checkNext;
    @BindView(5292)
    public ShapeTextView shapeTextView;

    @Override
    public int getLayout() {
        return R.layout.layout_exercise_smart_hint;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The whole row acts as the checkbox's tap target by flipping its current state.
        llCheckNext.setOnClickListener(v -> {
            boolean isChecked=checkNext.isChecked();
            checkNext.setChecked(!isChecked);
        });

        shapeTextView.setOnClickListener(v -> {
            // An unchecked box leaves the stored preference unchanged, so leaving it unchecked
            // does not reset an earlier choice.
            if(checkNext.isChecked()){
                Sputils.saveBoolean(SpConstants.HOME_NEED_SKIP,false);
            }
            toNextActivity(mActivity,ExerciseSmartListActivity.class);
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
