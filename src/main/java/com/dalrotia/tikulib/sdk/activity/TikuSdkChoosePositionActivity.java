/*
 * Reuses the user-information screen as a position picker, reachable through the ARouter path. It
 * hides the personal-info block, header row, nickname row and divider, and then retitles the bar.
 */
package com.dalrotia.tikulib.sdk.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.view.activity.UserInformationActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

@Route(path = "/tiku/user/position")
public class TikuSdkChoosePositionActivity extends UserInformationActivity {
    @BindView(R2.id.ll_personal_info)
    public LinearLayout personalInfoLl;
    @BindView(R2.id.devide_line)
    public View devideLine;

    @Override
    public void initView() {
        // The parent's setup runs first, so the visibility changes and title bar settings made
        // here override whatever it configured.
        super.initView();
        personalInfoLl.setVisibility(View.GONE);
        rlHeader.setVisibility(View.GONE);
        rlNickName.setVisibility(View.GONE);
        devideLine.setVisibility(View.GONE);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getString(R.string.job_vacancy_string));
    }
}
