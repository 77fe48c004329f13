/*
 * Binds service entries into icon cells. Each cell shows the entry's name, loads its avatar into
 * the icon through loadUrl, and greys the icon out when show is 0. A badge is driven by the count
 * string: a positive count sets an empty-text badge at the right, a count of zero or less clears
 * the badge text, and a non-numeric count leaves the badge untouched.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.Srv;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.BadgeView;

import unnamed.IipLessonUtilsKt;
import kotlin.text.StringsKt;

public final class CourseMatchingAdapter extends BaseQuickAdapter<Srv, BaseViewHolder> {
    public CourseMatchingAdapter(int resId, @NotNull List<Srv> data) {

        super(resId, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable Srv srv) {

        // A null service leaves the recycled holder unchanged.
        if (srv != null) {
            helper.setText(R.id.tv_icon_name, srv.getName());

            View imageView = helper.getView(R.id.iv_icon);
            // A saturation of 0 turns the icon greyscale. Other show values clear the filter, so a
            // recycled cell does not stay grey.
            if (srv.getShow() == 0) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0f);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                ((ImageView) imageView).setColorFilter(filter);
            } else {
                ((ImageView) imageView).clearColorFilter();
            }

            String avatar = srv.getAvatar();
            IipLessonUtilsKt.loadUrl((ImageView) imageView, avatar, mContext);

            BadgeView badgeView = helper.getView(R.id.bv_icon);
            // toIntOrNull returns null for text that is not an integer, which skips all badge
            // updates.
            Integer parseInt = StringsKt.toIntOrNull(srv.getCount());
            if (parseInt != null) {
                parseInt.intValue();
                int count_ = parseInt.intValue();
                boolean showBadge = true;
                // For example, a count of "0" or "-1" clears the badge text, while "5" sets an
                // empty badge without showing the number.
                if (count_ <= 0) {
                    badgeView.setBadgeText((String) null);
                    showBadge = false;
                }
                if (showBadge) {
                    badgeView.setBadgeGravity(Gravity.RIGHT);
                    badgeView.setBadgeType(2);
                    badgeView.setBadgeText("");
                }
            }
        }
    }
}
