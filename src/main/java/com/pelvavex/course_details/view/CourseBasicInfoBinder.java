/*
 * Turns the text fields of one course's data into icon, title and body entries and shows them in a
 * vertical list. Callers create it with the activity, the list view and the data, then call bind.
 * bind collects only the non-empty fields and hides the list when none remain. Otherwise it
 * installs the layout manager, the spacing and the nested adapter, which draws each entry into the
 * item layout.
 */
package com.pelvavex.course_details.view;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseBasicInfoEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.video.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CourseBasicInfoBinder  {
    public RecyclerView recyclerView;
    public CourseDetailActivity activity;
    public CourseDataEntity data;

    public CourseBasicInfoBinder(CourseDetailActivity activity, RecyclerView recyclerView, CourseDataEntity data) {
        this.activity = activity;
        this.data = data;
        this.recyclerView = recyclerView;
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so a field with either value
     * adds no entry; the order of the calls in bind is the order on screen.
     */
    private void addIfNotEmpty(List<CourseBasicInfoEntity> list, String value,int rid,String title) {
        if(!TextUtils.isEmpty(value)) {
            list.add(new CourseBasicInfoEntity(rid,title,value));
        }
    }

    public void bind() {
        List<CourseBasicInfoEntity> infos = new ArrayList<>();
        addIfNotEmpty(infos, data.getIntroduction(), R.drawable.course_details_icon_curriculum, "课程简介");
        addIfNotEmpty(infos, data.getGoals(), R.drawable.course_details_icon_study, "学习目标");
        addIfNotEmpty(infos, data.getAudiences(), R.drawable.course_details_icon_crowd, "适合人群");
        addIfNotEmpty(infos, data.getTeach_type(), R.drawable.course_details_icon_form, "上课形式");
        addIfNotEmpty(infos, data.getConsultation(), R.drawable.course_details_icon_consultation, "课程咨询");
        addIfNotEmpty(infos, data.getQq_group(), R.drawable.course_details_icon_qq, "QQ群");

        // With no entries the list is hidden and the method returns before a layout manager or
        // adapter is set, so a course with no filled fields shows no blank block.
        if (infos.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL,false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        BasicInfoAdapter adapter = new BasicInfoAdapter(R.layout.course_details_coursebasicinfo_item,infos);

        // Thirty density-independent pixels are converted to pixels for the gap between entries.
        recyclerView.addItemDecoration(new SpacesItemDecoration("V", SizeUtils.dp2px(30)));

        recyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off so this list does not take part in an outer scrolling
        // parent's scroll handling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

    }

    public class BasicInfoAdapter extends BaseQuickAdapter<CourseBasicInfoEntity,BaseViewHolder>{
        private BasicInfoAdapter(int layoutResId, @Nullable List<CourseBasicInfoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CourseBasicInfoEntity item) {
            // Each entry fills three views from its entity: the icon resource, the section title
            // and the section text.
            helper.setImageResource(R.id.basic_img,item.getrID());
            helper.setText(R.id.basic_name,item.getInfoName());
            helper.setText(R.id.basic_content,item.getInfoContent());
        }
    }
}
