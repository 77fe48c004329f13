/*
 * Reuses the organization list screen to start position selection for an evaluation: offices are
 * loaded for the exam_id extra, or AppConfig's exam id when that is empty, and tapping an office
 * opens the department list with its name and id.
 */
package com.dalrotia.practice.activity.evaluate.chooseposition;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalrotia.practice.activity.HireOrganizationActivity;

import retrofit2.Call;

import unnamed.AppConfig;

public class EvaluateChoosePositionActivity extends HireOrganizationActivity {
    @Override
    public Call createRequestCall() {
        String exam3Id = getIntent().getStringExtra("exam_id");
        if (TextUtils.isEmpty(exam3Id)) {
            exam3Id = AppConfig.getExamId();
        }
        return getPelvavexApi().getOfficeList(exam3Id);
    }

    @Override
    public void openOffice(int position) {
        Bundle bundle = new Bundle();
        int officeId = officeList.get(position).getId();
        bundle.putString("officeName", officeList.get(position).getOffice_name());
        bundle.putInt("id", officeId);
        toNextActivity(mActivity, EvaluateChoosePositionChildActivity.class, bundle);
    }
}
