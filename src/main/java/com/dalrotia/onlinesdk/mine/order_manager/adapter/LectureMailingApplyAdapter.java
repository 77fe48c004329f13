/*
 * Binds one row per course book for a mail request: a title, a count, a nested non-scrolling list
 * of lecture names capped at six until "see all" is tapped, and a remark box. Remarks are kept per
 * cid in remarksByCid and in that cid's submit entry, which callers read through getDetails. The
 * expanded flag picks whether rows show each item's leaf_title or one shared label.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.CourseBookDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailSubmitBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ListUtils4;

/**
 * Lists course book items for a mail application. The first bind of a cid with a non-empty list adds
 * one submit entry to details, with the item's cid and the typed remark.
 */
public class LectureMailingApplyAdapter extends BaseQuickAdapter<CourseBookDetailBean, BaseViewHolder> {

    /**
     * Same list that getDetails returns, in order of first bind; nothing here removes entries.
     */
    public List<LectureMailSubmitBean.DetailList> details = new ArrayList<>();

    /**
     * Maps each cid to its single submit entry, so a rebind reuses it rather than adding a second
     * one.
     */
    private final Map<String, LectureMailSubmitBean.DetailList> beansByCid = new HashMap<>();
    /**
     * Holds typed remarks apart from the views, so recycling a row cannot lose them and each bind
     * restores them.
     */
    private final Map<String, String> remarksByCid = new HashMap<>();

    public boolean expanded;
    public LectureMailingApplyAdapter(int layoutResId, @Nullable List<CourseBookDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseBookDetailBean item) {

        // One entry is kept per cid and reused on later binds. The remark watcher below writes into
        // this same instance, so the entry in details follows later edits.
        LectureMailSubmitBean.DetailList existing = beansByCid.get(item.getCid());
        LectureMailSubmitBean.DetailList listBean = existing != null ? existing : new LectureMailSubmitBean.DetailList();
        TextView tvLectureName = (TextView) helper.itemView.findViewById(R.id.tv_lecture_name);
        TextView tvLectureNumber = (TextView) helper.itemView.findViewById(R.id.tv_lecture_number);
        RecyclerView rvLectureDetail = (RecyclerView) helper.itemView.findViewById(R.id.rv_lecture_detail);
        TextView tvSeeAll = (TextView) helper.itemView.findViewById(R.id.tv_see_all);

        EditText etLectureRemark = (EditText) helper.itemView.findViewById(R.id.et_lecture_remarks);
        // Removing the previous bind's watcher before setText stops the restored text from being
        // written into the entry and remark of the cid this recycled view showed before.
        Object oldWatcher = etLectureRemark.getTag(R.id.et_lecture_remarks);
        if (oldWatcher instanceof TextWatcher) {
            etLectureRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        String savedRemark = remarksByCid.get(item.getCid());
        etLectureRemark.setText(savedRemark == null ? "" : savedRemark);

        int total_count = item.getTotal_count();
        String cid = item.getCid();
        String leaf_title = item.getLeaf_title();
        List<String> list = item.getList();
        boolean show = item.isShow();
        List<String> subList = new ArrayList<>();
        if (expanded) {
            tvLectureName.setText(leaf_title);
        } else {
            tvLectureName.setText(mContext.getString(R.string.lecture_detail));
        }
        // total_count comes from the bean, not from the list size, so it can differ from the
        // number of names listed.
        tvLectureNumber.setText(String.format(mContext.getResources().getString(R.string.lecture_number), total_count));
        tvSeeAll.setVisibility(View.GONE);
        // An empty list gets no nested list, no watcher and no submit entry, though the saved
        // remark is still shown.
        if (!ListUtils4.isEmpty(list)) {
            // subList is new on each bind, so it is empty at the check below: 9 names with show
            // false list the first 6 plus "see all"; six or fewer names, or show true, list all of
            // them.
            if (list.size() > 6) {
                if (show) {
                    tvSeeAll.setVisibility(View.GONE);
                    subList.clear();
                    subList.addAll(list);
                } else {
                    if (ListUtils4.isEmpty(subList)) {
                        tvSeeAll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 6; i++) {
                            subList.add(list.get(i));
                        }

                    } else {
                        tvSeeAll.setVisibility(View.GONE);
                        subList.clear();
                        subList.addAll(list);
                    }
                }

            } else {
                subList.clear();
                subList.addAll(list);
                tvSeeAll.setVisibility(View.GONE);
            }

            // Scrolling is off so the nested list lays out at full height inside the row.
            rvLectureDetail.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            LectureDetailAdapter detailAdapter = new LectureDetailAdapter(R.layout.layout_lecture_detail_item, subList);
            rvLectureDetail.setAdapter(detailAdapter);
            // Sets show on the bean and rebinds every row, so the next bind lists all names.
            tvSeeAll.setOnClickListener(v -> {
                item.setShow(true);
                notifyDataSetChanged();
            });

            listBean.setCid(cid);
            TextWatcher remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes to the entry and cid captured by this bind, keeping details and
                    // remarksByCid in step.
                    String trim = s.toString().trim();
                    listBean.setRemark(trim);
                    remarksByCid.put(cid, trim);
                }
            };
            etLectureRemark.addTextChangedListener(remarkWatcher);
            // Stored under the same id so the next bind of this view can find and remove it.
            etLectureRemark.setTag(R.id.et_lecture_remarks, remarkWatcher);

            if (existing == null) {
                beansByCid.put(cid, listBean);
                details.add(listBean);
            }
        }
    }

    public void setExpanded(boolean isExpand) {
        this.expanded = isExpand;
    }

    /**
     * Returns the live list, not a copy, so remarks in it keep changing as the user types.
     */
    public List<LectureMailSubmitBean.DetailList> getDetails() {
        return details;
    }
}
