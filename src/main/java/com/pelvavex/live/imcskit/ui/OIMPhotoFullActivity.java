package com.pelvavex.live.imcskit.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.quanoto.image.activity.PhotoFullActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a chat's pictures and videos: the photo viewer over their local files, or
 * their urls when there is no local file.
 */
public class OIMPhotoFullActivity extends PhotoFullActivity {

    public static void open(Activity activity, int position, List<MessageInfo> messageInfos, boolean download) {
        ArrayList<String> urls = new ArrayList<>();
        for (MessageInfo info : messageInfos) {
            urls.add(!TextUtils.isEmpty(info.getFilepath()) ? info.getFilepath() : info.getBigImageUrl());
        }
        activity.startActivity(buildIntent(activity, OIMPhotoFullActivity.class, position, urls, download));
    }
}
