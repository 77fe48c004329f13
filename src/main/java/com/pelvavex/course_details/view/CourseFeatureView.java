/*
 * Fills a three-column grid RecyclerView with the course's feature strings, one text cell per
 * feature, through an inner BaseQuickAdapter. Spacing comes from SpaceItemDecoration with sizes
 * converted from dp to pixels.
 */
package com.pelvavex.course_details.view;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseFeatureView {
    public CourseFeatureView(View view, CourseDataEntity mDataEntity, CourseDetailActivity activity) {
        RecyclerView featureRv = view.findViewById(R.id.recyclerView);

        // Copying keeps the adapter's list apart from the entity's list. A null feature list
        // throws NullPointerException here.
        List<String> features = new ArrayList<>(mDataEntity.getCourse_features());
        featureRv.setLayoutManager(new GridLayoutManager(activity, 3));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px(activity, 120.0F), DisplayUtil.dip2px(activity, 17.0F), 0, 1);
        featureRv.addItemDecoration(itemDecoration);
        // The list's size is fixed at construction, so RecyclerView can skip re-measuring itself
        // when items change.
        featureRv.setHasFixedSize(true);
        featureRv.setNestedScrollingEnabled(false);
        FeatureAdapter featureAdapter = new FeatureAdapter(R.layout.course_details_feature_item, features);
        featureRv.setAdapter(featureAdapter);
    }

    /**
     * 特色服务
     */
    public class FeatureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private FeatureAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // Each feature string goes into the featureTv view of its cell.
            helper.setText(R.id.featureTv, item);
        }
    }
}
