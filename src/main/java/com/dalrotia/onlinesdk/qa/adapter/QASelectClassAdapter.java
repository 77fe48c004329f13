/*
 * Lists selectable class or project items and marks one as selected with a bold name and a visible
 * check icon. An item counts as selected when its name equals selectName exactly (case-sensitive),
 * or when its id equals businessId. The constructor starts with a given businessId and an empty
 * selectName. setSelectName switches to name matching by moving businessId to -1. The setters only
 * change fields, so the caller must refresh the list for rows to rebind.
 */
package com.dalrotia.onlinesdk.qa.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.qa.bean.QASelectClassBeanItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QASelectClassAdapter extends BaseQuickAdapter<QASelectClassBeanItem, BaseViewHolder> {
    /**
     * Id of the selected item. setSelectName sets it to -1, so id matching then applies only to an
     * item whose id is -1.
     */
    public int businessId;

    @NotNull
    public String selectName;

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable QASelectClassBeanItem item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        TextView view = helper.getView(R.id.tv_item_name);
        // selected when the name matches or the id equals the current business id
        if (StringsKt.equals(item != null ? item.getName() : null, this.selectName, false) || (item != null && this.businessId == item.getId())) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            view.setTypeface(Typeface.DEFAULT_BOLD);
            // Typeface, icon visibility and text are all set in both branches, because a recycled
            // row must drop the previous row's selected styling.
            View iv = helper.getView(R.id.iv_select);
            Intrinsics.checkNotNullExpressionValue(iv, "helper.getView<ImageView>(R.id.iv_select)");
            iv.setVisibility(View.VISIBLE);
            TextView nameView = view;
            String name;
            if (item != null) {
                name = item.getName();
            } else {
                name = null;
            }

            // The name is shown the same way in either state. Only the styling differs.
            nameView.setText((CharSequence)name);
        } else {
            View iv = helper.getView(R.id.iv_select);
            Intrinsics.checkNotNullExpressionValue(iv, "helper.getView<ImageView>(R.id.iv_select)");
            iv.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            view.setTypeface(Typeface.DEFAULT);
            TextView nameView = view;
            String name;
            if (item != null) {
                name = item.getName();
            } else {
                name = null;
            }

            nameView.setText((CharSequence)name);
        }

    }

    /**
     * Setting a name clears the id selection, so selecting by name later never leaves the earlier
     * id-matched row highlighted too.
     */
    public final void setSelectName(@NotNull String selectName) {
        Intrinsics.checkNotNullParameter(selectName, "selectName");
        this.businessId = -1;
        this.selectName = selectName;
    }

    /**
     * Leaves selectName untouched, so a row can still be selected by name while the id also
     * matches another row.
     */
    public final void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public final int getBusinessId() {
        return this.businessId;
    }

    public QASelectClassAdapter(int resId, @NotNull List<QASelectClassBeanItem> data, int businessId) {
        super(resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.businessId = businessId;
        this.selectName = "";
    }

}
