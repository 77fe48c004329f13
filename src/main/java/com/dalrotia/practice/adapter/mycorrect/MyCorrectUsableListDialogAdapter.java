/*
 * Binds each usable correction entry in a selection dialog list, showing its title, a checked or
 * unchecked icon taken from the bean, and its remaining count. Every view is set on every bind, so
 * recycled rows never keep values from a previous item.
 */
package com.dalrotia.practice.adapter.mycorrect;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCorrectUsableListDialogAdapter extends BaseQuickAdapter<MyCorrectUsableResponseBean.ListBean, BaseViewHolder> {

    public Map<String, MyCorrectUsableResponseBean.ListBean> selectedMap = new HashMap<>();

    public MyCorrectUsableListDialogAdapter(int layoutResId, @Nullable List<MyCorrectUsableResponseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCorrectUsableResponseBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView checkImg = helper.getView(R.id.check_img);
        TextView tvUseCount = helper.getView(R.id.tv_use_count);

        // An empty or null title sets an empty string so that a recycled row does not show the
        // previous title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }
        // The icon follows item.isChecked(), so toggling a row means changing the bean and
        // rebinding it.
        if (item.isChecked()) {
            checkImg.setImageResource(R.mipmap.my_correct_item_checked);
        } else {
            checkImg.setImageResource(R.mipmap.my_correct_unchecked_item);
        }

        // The value 99999 is shown as the unlimited label; any other count is shown with the times
        // suffix, for example 3 becomes 3次.
        if (item.getRemaining() == 99999) {
            tvUseCount.setText("不限次");
        } else {
            tvUseCount.setText(item.getRemaining() + "次");
        }
    }
}
