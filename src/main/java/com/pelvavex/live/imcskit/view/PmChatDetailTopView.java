package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvavex.live.imcs.bean.OIMUserInfo;

/**
 * Top detail bar of a private chat: the default bar, with the room the peer writes from as class.
 */
public class PmChatDetailTopView extends OIMChatDefaultTopView {

    public PmChatDetailTopView(Context context) {
        super(context);
    }

    public PmChatDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(OIMUserInfo userInfo, String roomNum) {
        setData(userInfo);
        if (userInfo != null) {
            mTvClass.setText(String.format("所属班级：%s-%s", roomNum, userInfo.getRoomName()));
        }
    }
}
