/*
 * Binds mock-paper rows for a dialog and shows only each item's title. An empty or null title
 * clears the text view, so a recycled row does not keep the title of its previous item.
 */
package com.dalrotia.tikulib.adapters.mycorrect;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;

import java.util.List;

public class MyCorrectMockListDialogAdapter extends BaseQuickAdapter<MyCorrectMockListResponseBean.ListBean, BaseViewHolder> {
    public Activity activity;
    public MyCorrectMockListDialogAdapter(int layoutResId, @Nullable List<MyCorrectMockListResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helperView, MyCorrectMockListResponseBean.ListBean data) {
        TextView titleTextView = helperView.getView(R.id.tv_title);

        if (!TextUtils.isEmpty(data.getTitle())) {
            titleTextView.setText(data.getTitle());
        } else {
            titleTextView.setText("");
        }
    }
}
