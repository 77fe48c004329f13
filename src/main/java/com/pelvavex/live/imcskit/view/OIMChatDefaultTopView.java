/*
 * Top bar for a one-to-one chat detail screen. Every constructor inflates the same layout and
 * looks up its child views. setData then fills those views from an OIMUserInfo, and a tap on the
 * close icon is forwarded to the registered listener. Role colours and backgrounds come from
 * ChatListAdapter's static helpers, and getDesc puts a role-specific label in front of the
 * description.
 */
package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.adapter.ChatListAdapter;

import unnamed.StringValidator;

/**
 * Description: 个人聊天详情顶部栏 默认
 */
public class OIMChatDefaultTopView extends RelativeLayout {

    public static final String TAG = OIMChatDefaultTopView.class.getSimpleName();

    public ImageView mIvClose;
    public ImageView mIvAvatar;
    public TextView mTvClass;
    public TextView mTvType;
    public TextView mTvName;
    public TextView mTvDesc;

    /**
     * Stays null until setOnPmChatDetailTopViewClickListener is called; close taps are ignored
     * while it is null.
     */
    public OnPmChatDetailTopViewClickListener mOnPmChatDetailTopViewClickListener;

    public OIMChatDefaultTopView(Context context) {
        super(context);
        init(context);
    }

    public OIMChatDefaultTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OIMChatDefaultTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OIMChatDefaultTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        // The layout is inflated without a parent, so the layout attributes on its root are not
        // applied; addView then gives it default params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.oim_view_chatdetail_default_top, null);
        this.addView(rootView);

        // These lookups search this view's own children, so they only find anything because the
        // inflated root was added just above.
        mIvClose = findViewById(R.id.iv_close);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvClass = findViewById(R.id.tv_class);
        mTvName = findViewById(R.id.tv_name);
        mTvType = findViewById(R.id.tv_type);
        mTvDesc = findViewById(R.id.tv_desc);

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPmChatDetailTopViewClickListener != null) {
                    mOnPmChatDetailTopViewClickListener.onClose();
                }
            }
        });
    }

    public void setData(OIMUserInfo userInfo) {
        // A null user leaves every view showing whatever it held before.
        if (userInfo == null) {
            return;
        }

        //class
        if (StringValidator.isEmpty(userInfo.getUserClass())) {
            // An empty class shows a dash rather than a blank value.
            mTvClass.setText("所属班级：-");
        } else {
            mTvClass.setText(String.format("所属班级：%s", userInfo.getUserClass()));
        }

        //name
        if (!StringValidator.isEmpty(userInfo.getRemark())) {
            mTvName.setText(userInfo.getRemark());
        } else {
            mTvName.setText(userInfo.getName());
        }

        //avatar
        Glide.with(getContext())
                .load(userInfo.getAvatar())
                .placeholder(R.mipmap.oim_ic_teacher)
                .centerCrop()
                .into(mIvAvatar);

        //type
        mTvType.setText(userInfo.getRoleName());
        // The role name text is always set, but the background and text colour change only when a
        // role enum is present; otherwise they keep their earlier values.
        if (userInfo.getRoleEnum() != null) {
            mTvType.setBackgroundResource(ChatListAdapter.getRoleBgRes(userInfo.getRoleEnum()));
            mTvType.setTextColor(getResources().getColor(ChatListAdapter.getRoleTextColor(userInfo.getRoleEnum())));
        }

        //desc
        if (StringValidator.isEmpty(userInfo.getUserDesc())) {
            // The line is hidden when the description is empty, so getDesc is only reached with a
            // non-empty description.
            mTvDesc.setVisibility(GONE);
        } else {
            mTvDesc.setVisibility(VISIBLE);
            // For a host, or any role other than assistant or teacher, getDesc returns an empty
            // string, so this line stays visible but blank.
            mTvDesc.setText(getDesc(userInfo));
        }
    }

    private String getDesc(OIMUserInfo userInfo) {
        String userDesc = userInfo.getUserDesc();
        String s = "";
        // The host branch leaves the label empty, which suppresses the description text.
        if (userInfo.getRoleEnum() == OIMUserInfo.OIMCSRoleEnum.HOST) { //主播

        } else if (userInfo.getRoleEnum() == OIMUserInfo.OIMCSRoleEnum.AQ) { //助教
            s = "答疑题型";
        } else if (userInfo.getRoleEnum() == OIMUserInfo.OIMCSRoleEnum.TEACHER) { //老师
            s = "授课科目";
        }

        // A TEACHER with description Math yields 授课科目：Math; with no label the result is an empty
        // string.
        if (StringValidator.isEmpty(s)) {
            return "";
        } else {
            return s + "：" + userDesc;
        }
    }

    public void setOnPmChatDetailTopViewClickListener(OnPmChatDetailTopViewClickListener onPmChatDetailTopViewClickListener) {
        mOnPmChatDetailTopViewClickListener = onPmChatDetailTopViewClickListener;
    }

    ///////////////////////////////////////////////////////////////////////////
    // inner class
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 个人对话页部 点击监听
     */
    public interface OnPmChatDetailTopViewClickListener {
        void onClose();
    }
}
