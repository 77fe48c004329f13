/*
 * Screen that shows a fixed layout with a title bar whose only control is a back icon that closes
 * the activity; it loads no data and registers no other listeners.
 */
package com.dalrotia.tikulib.view.widget.youke;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

/**
 * 视频讲解播放界面
 */

public class VideoPlayYouKeActivity extends BaseActivity {


    public CommonTitleBar mCommonTitleBar;

    @Override
    public int getLayout() {
        return R.layout.tiku_video_deprecated_layout;
    }

    @Override
    public void initView() {
        mCommonTitleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
        mCommonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        // Back simply finishes this activity.
        mCommonTitleBar.setLeftClick(view -> finish());

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


}
