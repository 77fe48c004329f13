package com.pelvavex.zhibo.aboutcourse.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;

import java.util.List;

/**
 * The live lessons shown above a course's catalogue: name and start time of each; the close mark
 * of a row asks the owner to remove the whole header.
 */
public class CatalogLastedPlayItemAdapter extends BaseQuickAdapter<CourseMuluLessonsBean, BaseViewHolder> {
    public Context context;
    public OnCloseListener closeListener;

    public CatalogLastedPlayItemAdapter(Context context, List<CourseMuluLessonsBean> data, OnCloseListener closeListener) {
        super(R.layout.course_details_item_latest_live, data);
        this.context = context;
        this.closeListener = closeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMuluLessonsBean item) {
        helper.setText(R.id.latest_live_name, item.getName());
        helper.setText(R.id.latest_live_time, item.getLive_start_time());
        helper.getView(R.id.latest_live_close).setOnClickListener(v -> closeListener.onClose());
    }

    public interface OnCloseListener {
        void onClose();
    }
}
