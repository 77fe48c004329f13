/*
 * Last step of position selection: tapping a job packs the chosen ids and a label into a
 * ChoosePositionEvent for the compare-target screen's subscriber.
 */
package com.dalrotia.practice.activity.evaluate.chooseposition;

import android.view.View;

import com.dalrotia.practice.activity.HireOrginizationJobActivity;
import com.dalrotia.practice.bean.OfficeListBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityStack2;
import unnamed.ChoosePositionEvent;

public class EvaluateChoosePositionJobActivity extends HireOrginizationJobActivity {
    @Override
    public void onJobItemClick(View view, int position) {
        OfficeListBean listBean = officeList.get(position);
        int positionId = listBean.getId();
        String positionName = listBean.getPosition_name();
        String jobCode = listBean.getJob_code();
        ChoosePositionEvent choosePositionEvent = new ChoosePositionEvent();
        choosePositionEvent.setDepartmentId(String.valueOf(this.positionId));
        choosePositionEvent.setPositionId(String.valueOf(positionId));
        // Follows the same department/name(code) shape that showPositionInfo builds, so name
        // "Clerk" with code "A01" ends in "Clerk(A01)".
        choosePositionEvent.setLabel(departmentName + "/" + positionName + "(" + jobCode + ")");
        // Posted before the three selection screens are removed from ActivityStack2, so a
        // registered compare-target screen gets the ids through onChoosePositionEvent.
        EventBus.getDefault().post(choosePositionEvent);
        ActivityStack2.remove(EvaluateChoosePositionJobActivity.class);
        ActivityStack2.remove(EvaluateChoosePositionChildActivity.class);
        ActivityStack2.remove(EvaluateChoosePositionActivity.class);
    }
}
