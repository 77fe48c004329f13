/*
 * Second step of position selection: tapping a department opens the job list with the office id,
 * the department id as id, and a path label joining office and department, so "HQ" and "Finance"
 * give "HQ/Finance".
 */
package com.dalrotia.practice.activity.evaluate.chooseposition;

import android.os.Bundle;

import com.dalrotia.practice.activity.HireOrganizationChildActivity;
import com.dalrotia.practice.bean.OfficeListBean;

public class EvaluateChoosePositionChildActivity extends HireOrganizationChildActivity {
    @Override
    public void openDepartment(int position) {
        Bundle bundle = new Bundle();
        OfficeListBean listBean = officeList.get(position);
        String departmentName = listBean.getDepartment_name();
        int nationDepartmentId = listBean.getId();
        bundle.putString("departmentName", officeName + "/" + departmentName);
        bundle.putInt("officeId", officeId);
        bundle.putInt("id", nationDepartmentId);
        toNextActivity(mActivity, EvaluateChoosePositionJobActivity.class, bundle);
    }
}
