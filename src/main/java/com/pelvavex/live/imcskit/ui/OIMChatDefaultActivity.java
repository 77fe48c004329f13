/*
 * Shows a chat with one person. It reads title, targetId and group_id from the intent's data URI,
 * resolves the other user, and replaces the default title bar with a custom view showing the name
 * and a line built from the user's class. A ChatFragment from the layout gets the URI and a
 * listener. That listener's callbacks go to public Impl methods, which here do nothing or return
 * false. userTo and userClassDesc are set at start and again when the fragment switches
 * conversation, and the info-row click reads them at click time. Back presses go to the fragment
 * first.
 */
package com.pelvavex.live.imcskit.ui;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.titleview.TitleViewCompatible;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.util.KitUtils;
import com.pelvavex.live.imcskit.view.OIMChatDefaultTopView;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class OIMChatDefaultActivity extends BaseActivity {

    public static final String TAG = OIMChatDefaultActivity.class.getSimpleName();

    /**
     * Stays null if initViewsAndEvents exits early, which is why onBackPressed checks it.
     */
    public ChatFragment mChatFragment;
    public OIMChatDefaultTopView mTopView;
    public TitleViewCompatible mTitleView;

    /**
     * May be null when KitUtils finds no user. The click handler still passes it unchanged to
     * mTopView.setData.
     */
    public OIMUserInfo userTo;

    /**
     * Starts empty so the info line can be formatted even when no user was resolved.
     */
    public String userClassDesc = "";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_chat_default;
    }

    @Override
    public void initViewsAndEvents() {

        // A missing data URI ends the activity before any view is touched.
        Uri uri = getIntent().getData();
        if (uri == null) {
            AppUtils3.showToast(this, "getIntent().getData() 为空");
            finish();
            return;
        }
        String title = uri.getQueryParameter("title");
        String targetId = uri.getQueryParameter("targetId");
        String groupId = uri.getQueryParameter("group_id");

        if (StringValidator.isEmpty((Object) targetId)) {
            AppUtils3.showToast(this, getString(R.string.oim_userinfo_not_found));
            finish();
            return;
        }

        // targetId may hold several ids separated by commas, and only the first is used: "a12,b34"
        // gives "a12". groupId is null when the URI has no group_id parameter, and it is passed on
        // as is.
        userTo = KitUtils.getUserInfo(targetId.split(",")[0], groupId);

        mTopView = findViewById(R.id.view_top_default);

        mTitleView = findViewById(R.id.title_view);

        // custom title bar content replaces the default title
        View view = LayoutInflater.from(this).inflate(R.layout.oim_view_chat_default_title, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        ImageView ivAction = view.findViewById(R.id.iv_action);
        LinearLayout containerInfo = view.findViewById(R.id.container_indi);

        // Limits the info line to the screen width minus 80dp. For example, if 80dp comes to
        // 240px, a 1080px-wide screen allows 840px.
        tvInfo.setMaxWidth(AppUtils3.getScreenWidth(this) - AppUtils3.dp2px(this, 80F));

        LinearLayout titleView = mTitleView.getTitleView().getTitleView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Clears the title bar's default children so the inflated view becomes its entire content.
        titleView.removeAllViews();
        titleView.addView(view,layoutParams);

        mChatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat_default);

        // The fragment gets the same URI this activity parsed its parameters from.
        mChatFragment.setUri(uri);
        mChatFragment.setListener(new ChatFragment.OnChatDetailListener() {
            @Override
            public void onHeaderClick(String userId) {
                onHeaderClickImpl(userId);
            }

            @Override
            public boolean isClassOver(String targetId) {
                return isClassOverImpl(targetId);
            }

            @Override
            public boolean onLinkClickIntercepted(String url) {
                return onLinkClickInterceptedImpl(url);
            }

            // When the fragment switches conversation, the name and userTo follow it.
            // userClassDesc and the info line follow the new userTo as well.
            @Override
            public void hasSwitchedNew(String targetId, String userId, String title) {
                tvName.setText(title);
                userTo = KitUtils.getUserInfo(userId,targetId);
                userClassDesc = userTo != null ? userTo.getUserClass() : "";
                tvInfo.setText(String.format("来自%s",userClassDesc));
            }
        });

        // The icon matches the click branch below: a copy icon for agents and an info icon for
        // everyone else.
        ivAction.setImageResource(ZGLIMConstants.IS_AGENT ? R.mipmap.oim_ic_copy : R.mipmap.oim_ic_info_indi);

        tvName.setText(title);
        // If no user was found, userClassDesc keeps its empty default, and the info line shows
        // only the fixed prefix.
        if (userTo != null) {
            userClassDesc = userTo.getUserClass();
        }
        tvInfo.setText(String.format("来自%s",userClassDesc));

        containerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Non-agents swap the info row for the top view, filled with whatever userTo holds
                // at click time, so it reflects the latest conversation switch. onClose below
                // swaps the two back.
                if (!ZGLIMConstants.IS_AGENT) {
                    containerInfo.setVisibility(View.GONE);
                    mTopView.setVisibility(View.VISIBLE);
                    mTopView.setData(userTo);
                } else {
                    // agents copy the user's class description instead
                    AppUtils3.copyToClipboard((Context) OIMChatDefaultActivity.this,userClassDesc);
                    AppUtils3.showToast(OIMChatDefaultActivity.this,"复制成功");
                }

            }
        });

        mTopView.setOnPmChatDetailTopViewClickListener(new OIMChatDefaultTopView.OnPmChatDetailTopViewClickListener() {
            @Override
            public void onClose() {

                containerInfo.setVisibility(View.VISIBLE);
                mTopView.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle the press. When hookOnBackPressed returns
        // true, the activity stays open.
        if (mChatFragment != null && mChatFragment.hookOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean isAutoHideSoftEnable() {
        return false;
    }

    @Override
    public void loadData() {

    }

    /**
     * Header clicks from the fragment end here, and this base version does nothing with them.
     */
    public void onHeaderClickImpl(String userId) {

    }

    /**
     * Returns false for every id, and the listener passes that answer back to the fragment's
     * isClassOver.
     */
    public boolean isClassOverImpl(String groupId) {
        return false;
    }

    /**
     * Returns false for every url, and that answer goes back to the fragment through
     * onLinkClickIntercepted.
     */
    public boolean onLinkClickInterceptedImpl(String path) {
        return false;
    }
}
