/*
 * Builds a vertical column with one TextView per attachment, each showing the file name. A tap
 * opens the attachment through an ACTION_VIEW intent and prefers the local path over the remote
 * URL. setData and setFileList only forward to setFiles.
 */
package com.dalrotia.practice.widget.accessoriesfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.practice.bean.AccessoriesFileBean;

import java.util.List;

/**
 * 附件列表：每个附件一行显示文件名，点击用系统应用打开附件地址
 */
public class AccessoriesFileLayout extends LinearLayout {

    public AccessoriesFileLayout(Context context) {
        this(context, null);
    }

    public AccessoriesFileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFiles(List<AccessoriesFileBean> files, Activity activity) {
        // Clears old rows first, so each call replaces the list instead of adding to it; null
        // files leaves the column empty.
        removeAllViews();
        if (files == null) {
            return;
        }
        for (AccessoriesFileBean file : files) {
            TextView item = new TextView(getContext());
            item.setText(file.file_name);
            item.setOnClickListener(v -> {
                // A non-empty fileLocalPath wins; otherwise file_url is used, so an attachment
                // that is already on the device opens from its local copy.
                String url = TextUtils.isEmpty(file.fileLocalPath) ? file.file_url : file.fileLocalPath;
                // With no activity or an empty address, the tap does nothing.
                if (activity != null && !TextUtils.isEmpty(url)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
            addView(item);
        }
    }

    public void setData(List<AccessoriesFileBean> files, Activity activity) {
        setFiles(files, activity);
    }

    public void setFileList(List<AccessoriesFileBean> files, Activity activity) {
        setFiles(files, activity);
    }
}
