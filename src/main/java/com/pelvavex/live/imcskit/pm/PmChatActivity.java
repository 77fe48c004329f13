/*
 * Private-chat screen opened with a URI carrying title, targetId and roomNum. It finishes with a
 * toast when the URI, either id or the looked-up user is missing. It puts a custom title into the
 * title bar, passes the URI to the embedded PmChatFragment, and toggles between a room indicator
 * and a detail top view. Back presses go to the fragment first.
 */
package com.pelvavex.live.imcskit.pm;

import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.titleview.TitleViewCompatible;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.view.PmChatDetailTopView;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class PmChatActivity extends BaseActivity {

    public static final String TAG = PmChatActivity.class.getSimpleName();
    public TitleViewCompatible mTitleView;
    public PmChatFragment mChatFragment;
    public PmChatDetailTopView mTopView;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_chat_pm;
    }

    @Override
    public void initViewsAndEvents() {
        // All screen parameters come from the data URI's query string.
        Uri data = getIntent().getData();
        if (data == null) {
            AppUtils3.showToast(this, "getIntent().getData() 为空");
            finish();
            return;
        }
        String title = data.getQueryParameter("title");
        String targetId = data.getQueryParameter("targetId");
        String userRoomNum = data.getQueryParameter("roomNum");
        // title may be absent; TextView shows null as empty text, but the chat cannot open without
        // targetId and roomNum.
        if (StringValidator.isEmpty((Object) targetId) || StringValidator.isEmpty((Object) userRoomNum)) {
            AppUtils3.showToast(this, getString(R.string.oim_userinfo_not_found));
            finish();
            return;
        }
        // The peer is looked up by both id and room number.
        OIMUserInfo userTo = OIMCSSDK.getInstance().getUserInfoPm(targetId, userRoomNum);
        if (userTo == null) {
            AppUtils3.showToast(this, getString(R.string.oim_userinfo_not_found));
            finish();
            return;
        }

        mTopView = (PmChatDetailTopView) findViewById(R.id.view_top);
        mTitleView = (TitleViewCompatible) findViewById(R.id.title_view);
        // Inflated without a parent; layout params are given when it is added below.
        View titleCustomView = LayoutInflater.from(this).inflate(R.layout.oim_view_pm_chatdetail_title, null);
        TextView tv_name = (TextView) titleCustomView.findViewById(R.id.tv_name);
        TextView tv_info = (TextView) titleCustomView.findViewById(R.id.tv_info);
        LinearLayout container_indi = (LinearLayout) titleCustomView.findViewById(R.id.container_indi);
        // Limits the info line to screen width minus 80dp, for example 1080 - 240 = 840 px at
        // density 3.
        tv_info.setMaxWidth(AppUtils3.getScreenWidth(this) - AppUtils3.dp2px(this, 80f));

        LinearLayout llTitleView = mTitleView.getTitleView().getTitleView();
        LinearLayout.LayoutParams customParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customParams.gravity = Gravity.CENTER;
        // Clears the default title children so only the custom view shows.
        llTitleView.removeAllViews();
        llTitleView.addView(titleCustomView, customParams);

        // The fragment is declared in the layout; it reads its own parameters from the same URI.
        mChatFragment = (PmChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat_pm);
        mChatFragment.setUri(data);

        tv_name.setText(title);
        // With roomNum 101 and room name Math this shows 来自"101-Math".
        tv_info.setText(String.format("来自\"%s-%s\"", userRoomNum, userTo.getRoomName()));
        // This listener and onClose toggle the same two views, so exactly one of the indicator and
        // the top view is visible.
        container_indi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container_indi.setVisibility(View.GONE);
                mTopView.setVisibility(View.VISIBLE);
                mTopView.setData(userTo, userRoomNum);
            }
        });
        mTopView.setOnPmChatDetailTopViewClickListener(new PmChatDetailTopView.OnPmChatDetailTopViewClickListener() {
            @Override
            public void onClose() {
                container_indi.setVisibility(View.VISIBLE);
                mTopView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Intentionally empty; all setup runs in initViewsAndEvents.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        // If the fragment returns true it has handled the back press, and the activity stays open.
        if (mChatFragment != null && mChatFragment.hookOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean isAutoHideSoftEnable() {
        return false;
    }

}
