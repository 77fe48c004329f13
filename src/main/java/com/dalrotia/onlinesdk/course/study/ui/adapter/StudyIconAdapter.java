/*
 * Binds each study platform entry to a grid cell, showing its name text, an icon loaded from the
 * entry's avatar URL, and a badge whose style depends on the entry key. Entries keyed kechengyuyue
 * or zizhukaike get a small dot, jiangyiyouji gets a coloured count label, and every other key
 * gets a plain count. changeMessage writes a new count into the lianxibanzhuren entries and
 * rebinds all rows, so the badge picks it up through convert.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.study.bean.StudyPlatform;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.BadgeView;

import unnamed.IipLessonUtilsKt;

public final class StudyIconAdapter extends BaseQuickAdapter<StudyPlatform, BaseViewHolder> {
    public StudyIconAdapter(int layoutResId) {
        super(layoutResId);
    }

    public StudyIconAdapter(int layoutResId, @NotNull List<StudyPlatform> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull StudyPlatform item) {
        helper.setText(R.id.tv_icon_name, item.getName());
        ImageView hotPointView = helper.getView(R.id.iv_icon);
        String avatar = item.getAvatar();
        IipLessonUtilsKt.loadUrl(hotPointView, avatar, mContext);
        BadgeView badgeView = helper.getView(R.id.bv_icon);
        // Keys are compared with TextUtils.equals, so a null key returns false for each check and
        // falls through to the plain count branch instead of throwing.
        if (!(TextUtils.equals(item.getKey(), "kechengyuyue") || TextUtils.equals(item.getKey(), "zizhukaike"))) {
            if (TextUtils.equals(item.getKey(), "jiangyiyouji")) {
                CharSequence count = item.getCount();
                // A null, empty or "0" count clears the badge text; a count of "3" instead goes on
                // to padding 8 and a red label with white text.
                if ((count == null || count.length() == 0) || TextUtils.equals(item.getCount(), "0")) {
                    badgeView.setBadgeText((String) null);
                    return;
                }
                badgeView.setBadgePadding(8);
                badgeView.setBadgeText(item.getCount());
                // The literal text 已申请 is shown as it is but switches the badge to a gray
                // background with dark text; any other non-empty count keeps red on white.
                if (TextUtils.equals(item.getCount(), "已申请")) {
                    badgeView.setBadgeBackgroundColor(ContextCompat.getColor(this.mContext, R.color.colorBacGray));
                    badgeView.setBadgeTextColor(ContextCompat.getColor(this.mContext, R.color.common_black_333333));
                    return;
                }
                badgeView.setBadgeBackgroundColor(ContextCompat.getColor(this.mContext, R.color.red));
                badgeView.setBadgeTextColor(ContextCompat.getColor(this.mContext, R.color.white));
                return;
            }
            CharSequence count = item.getCount();
            if ((count == null || count.length() == 0) || TextUtils.equals(item.getCount(), "0")) {
                badgeView.setBadgeText((String) null);
                return;
            } else {
                badgeView.setBadgePadding(8);
                badgeView.setBadgeText(item.getCount());
                return;
            }
        }
        // these entries only show a dot instead of the count
        CharSequence count = item.getCount();
        if ((count == null || count.length() == 0) || TextUtils.equals(item.getCount(), "0")) {
            badgeView.setBadgeText((String) null);
        } else {
            // Radius 5 and padding 2 with empty text draw the small dot, sized apart from the
            // count badges that use padding 8.
            badgeView.setBadgeRadius(5);
            badgeView.setBadgePadding(2);
            badgeView.setBadgeText("");
        }
    }

    /** Shows the unread chat count on the contact-teacher entry ("lianxibanzhuren"). */
    public void changeMessage(int count) {
        for (StudyPlatform item : getData()) {
            if (TextUtils.equals(item.getKey(), "lianxibanzhuren")) {
                // Negative counts are clamped to 0, which convert then treats like an empty count
                // and hides the badge; for example -2 becomes "0".
                item.setCount(String.valueOf(Math.max(count, 0)));
            }
        }
        notifyDataSetChanged();
    }
}
