/*
 * Binds mock-paper rows in a dialog, where tapping a row toggles a check image and records the
 * choice in checkMap. The selection is held in two places, the image's tag and the map, and the
 * click handler always updates both together. Callers read checkMap to learn which rows are
 * picked.
 */
package com.dalrotia.tikulib.adapters.mycorrect;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCorrectDialogAdapter extends BaseQuickAdapter<MyCorrectMockListResponseBean.ListBean, BaseViewHolder> {
    public Activity activity;
    /**
     * key  position
     * value data
     */
    public Map<String, MyCorrectMockListResponseBean.ListBean> checkMap = new HashMap<>();

    public MyCorrectDialogAdapter(Activity activity, int layoutResId, @Nullable List<MyCorrectMockListResponseBean.ListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helperView, MyCorrectMockListResponseBean.ListBean data) {
        // A new listener is set on each bind. It reads the holder's adapter position at click
        // time, not a position captured during binding, so the key matches where the row sits when
        // it is tapped.
        helperView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = helperView.getView(R.id.check_img);
                // The image tag holds the checked state as a Boolean. An unset tag counts as
                // unchecked.
                boolean tag = Boolean.TRUE.equals(imageView.getTag());
                if (tag) {
                    imageView.setTag(false);
                    // Keys are the position as a string, so unchecking removes the same key that
                    // checking stored. Checking a row whose key is already present overwrites that
                    // entry.
                    checkMap.remove(String.valueOf(helperView.getAdapterPosition()));
                    imageView.setImageResource(R.drawable.my_correct_item_circle_bg_9_7d829a);
                } else {
                    imageView.setTag(true);
                    checkMap.put(String.valueOf(helperView.getAdapterPosition()), data);
                    imageView.setImageResource(R.drawable.my_correct_item_circle_bg_9_6494fe);
                }
            }
        });
    }


}
