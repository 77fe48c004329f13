/*
 * Shows a course catalog as a flat list of chapter, lesson and plain section rows, and lets a
 * chapter row expand or collapse its lessons in place. bindItem sends each row by its type string
 * to bindLesson or bindChapter. The chapter click handler edits lessonList, which is the adapter's
 * own data list, and reports each insert or removal so the list animates. expandedIds,
 * playingPosition and haveTypeIndex are shared state: expanding or collapsing updates expandedIds
 * and shifts playingPosition to follow the playing row, and haveTypeIndex picks which type filter
 * collectLesson applies to newly shown lessons. The full nested tree in catalogData is the source
 * that expansions copy from.
 */
package com.pelvavex.course_details.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;
import com.pelvavex.course_details.utils.ChineseNumberUtils;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.zhibo.aboutcourse.catalog.CourseCatalogUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogItemAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Ids of the chapters currently expanded; the list object is the caller's, so additions and
     * removals made here are seen by whoever passed it in.
     */
    public ArrayList<String> expandedIds;
    /**
     * The same list object handed to super, cast to ArrayList, so callers must pass an ArrayList;
     * inserting or removing here changes the rows the adapter shows.
     */
    public ArrayList<CourseMuluLessonsBean> lessonList;
    public Context context;
    public CatalogDataEntity catalogData;
    /**
     * Adapter index of the lesson row marked as playing, or -1 for none; it is shifted whenever
     * rows are inserted or removed before it.
     */
    public int playingPosition = -1;
    /**
     * Index into catalogData's have_type list; collectLesson reads it only when that list is
     * non-empty, and it must then be within that list's range.
     */
    public int haveTypeIndex;
    public SmoothScrollListener scrollListener;

    public interface SmoothScrollListener {
        void onSmoothMoveToPosition(int position);
    }

    public CatalogItemAdapter(Context context, List<CourseMuluLessonsBean> dataList, ArrayList<String> expandedIds, CatalogDataEntity catalogData, int haveTypeIndex, int playingPosition, SmoothScrollListener scrollListener) {
        super(dataList);
        // View types 0, 1 and 2 map to the three row layouts; each bean's item type picks one of
        // them.
        addItemType(0, R.layout.course_details_catalog_item_one);
        addItemType(1, R.layout.course_details_catalog_item_two);
        addItemType(2, R.layout.course_details_catalog_item_three);
        this.context = context;
        this.lessonList = (ArrayList<CourseMuluLessonsBean>) dataList;
        this.expandedIds = expandedIds;
        this.catalogData = catalogData;
        this.playingPosition = playingPosition;
        this.scrollListener = scrollListener;
        this.haveTypeIndex=haveTypeIndex;
    }

    public void setHaveTypeIndex(int haveTypeIndex) {
        this.haveTypeIndex = haveTypeIndex;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CourseMuluLessonsBean bean = (CourseMuluLessonsBean) item;
        bindItem(holder, bean);
    }

    public void bindItem(BaseViewHolder holder, CourseMuluLessonsBean bean) {
        if (bean == null) {
            return;
        }
        // Selection is set for every row before the type branch, since recycled views keep their
        // earlier state.
        if (bean.isSelected()) {
            holder.getView(R.id.ziliaolist_item_name).setSelected(true);
        } else {
            holder.getView(R.id.ziliaolist_item_name).setSelected(false);
        }
        // Any exception, such as a non-numeric number or live status, is printed and leaves the
        // row partly bound instead of stopping the list.
        try {
            if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("lesson")) {
                bindLesson(holder, bean);
            } else if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("chapter")) {
                bindChapter(holder, bean);
            } else {
                // Rows of any other type get only a heading built from their number and name, with
                // no lesson or chapter extras.
                holder.setText(R.id.ziliaolist_item_name, "第" +bean.getNumber() + "节 " + bean.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindLesson(BaseViewHolder holder, CourseMuluLessonsBean bean) {
        // Only learn status "2" shows the finished marker; "1", any other value and null hide it.
        if (TextUtils.equals(bean.getLearn_status(), "1")) {
            holder.getView(R.id.text_study_done).setVisibility(View.GONE);
        } else if (TextUtils.equals(bean.getLearn_status(), "2")) {
            holder.getView(R.id.text_study_done).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.text_study_done).setVisibility(View.GONE);
        }

        // The free trial marker shows only when the course is not bought and is_free is "1".
        if (!CourseData.getInstance().isBuy() && bean.getIs_free().equals("1")) {
            holder.getView(R.id.mianfeishiting_text).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.mianfeishiting_text).setVisibility(View.GONE);
        }
        holder.setText(R.id.ziliaolist_item_name, bean.getNumber()+" "+bean.getName());
        //课件
        if (TextUtils.isEmpty(bean.getHandout_id())) {
            holder.getView(R.id.kejianjiangyi).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.kejianjiangyi).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CourseCatalogUtils.Companion.getLessonDesc(bean))) {
            holder.getView(R.id.text_date).setVisibility(View.VISIBLE);
            holder.setText(R.id.text_date, CourseCatalogUtils.Companion.getLessonDesc(bean));
        } else {
            holder.getView(R.id.text_date).setVisibility(View.GONE);
        }

        // layout_desc is shown when any of the four markers set above is visible, so this check
        // must stay after them.
        if (holder.getView(R.id.text_date).getVisibility() == View.VISIBLE ||
                holder.getView(R.id.kejianjiangyi).getVisibility() == View.VISIBLE ||
                holder.getView(R.id.mianfeishiting_text).getVisibility() == View.VISIBLE ||
                holder.getView(R.id.text_study_done).getVisibility() == View.VISIBLE
        ) {
            holder.getView(R.id.layout_desc).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.layout_desc).setVisibility(View.GONE);
        }

        holder.setImageResource(R.id.img_sign, CourseCatalogUtils.Companion.getLessonTypeIcon(bean.getLesson_type()));

        // The playing highlight applies only to lesson type "1" at playingPosition; the live
        // status block below runs later and can override both the icon and the name color.
        if (TextUtils.equals("1", bean.getLesson_type()) && playingPosition == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_4db8ff));
            holder.getView(R.id.text_playing).setVisibility(View.VISIBLE);
        } else {
            holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_555555));
            holder.getView(R.id.text_playing).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getLive_status())) {
            holder.setText(R.id.tv_zhibozhuangtai, "");
        } else {
            // A non-numeric status throws here and is caught in bindItem; values other than 0 to 3
            // change nothing in this block.
            int status = Integer.parseInt(bean.getLive_status());
            switch (status) {
                case 0:
                    holder.setText(R.id.tv_zhibozhuangtai, "");
                    holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_555555));
                    break;
                case 1:
                    holder.setText(R.id.tv_zhibozhuangtai, "即将直播");
                    holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_555555));
                    holder.setTextColor(R.id.tv_zhibozhuangtai, context.getResources().getColor(R.color.course_details_color_ff950a));
                    break;
                case 2:
                    holder.setText(R.id.tv_zhibozhuangtai, "直播中");
                    holder.setImageResource(R.id.img_sign, R.drawable.course_details_catalogue_live);
                    holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_4db8ff));
                    holder.setTextColor(R.id.tv_zhibozhuangtai, context.getResources().getColor(R.color.course_details_color_00B0F1));

                    break;
                case 3:
                    // An ended live lesson with replay "0" gets the ended label and grey colors;
                    // otherwise the label is cleared and the icon depends on whether is_recorded
                    // is empty.
                    if (TextUtils.equals("0", bean.getReplay())) {
                        holder.setText(R.id.tv_zhibozhuangtai, "已结束");
                        holder.setTextColor(R.id.tv_zhibozhuangtai, context.getResources().getColor(R.color.course_details_color_b));
                        holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_AAAAAA));
                        holder.setImageResource(R.id.img_sign, R.drawable.course_details_catalogue_live_over);
                    } else {
                        holder.setText(R.id.tv_zhibozhuangtai, "");
                        if (!TextUtils.isEmpty(bean.getIs_recorded())) {
                            holder.setImageResource(R.id.img_sign, R.drawable.course_details_catalogue_replay);
                            holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_555555));
                        } else {
                            holder.getView(R.id.text_playing).setVisibility(View.VISIBLE);
                            holder.setImageResource(R.id.img_sign, R.drawable.course_details_catalogue_video);
                            holder.setTextColor(R.id.ziliaolist_item_name, context.getResources().getColor(R.color.course_details_color_4db8ff));
                        }
                    }

                    break;

            }
        }
    }

    private void bindChapter(BaseViewHolder holder, CourseMuluLessonsBean bean) {
        // The chapter number must parse as an int; ChineseNumberUtils converts it for the chapter
        // heading.
        String zhangZhongWen = ChineseNumberUtils.intToChinese(Integer.parseInt(bean.getNumber()));
        holder.setText(R.id.ziliaolist_item_name, "第" + zhangZhongWen + "章 " + bean.getName());

        // The expanded state comes from expandedIds at bind time, so a recycled chapter row shows
        // its own arrow state.
        boolean isExpanded = false;
        if (expandedIds.size() > 0) {
            for (String id : expandedIds) {
                if (id.equals(bean.getId())) {
                    isExpanded = true;
                    break;
                }
            }
        }
        if (isExpanded) {
            holder.getView(R.id.expland_btn).setTag(true);
            holder.getView(R.id.expland_btn).setSelected(true);
        } else {
            holder.getView(R.id.expland_btn).setTag(false);
            holder.getView(R.id.expland_btn).setSelected(false);
        }
        holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The state is looked up again at click time because expandedIds may have
                    // changed since this row was bound.
                    boolean isExpandedChapter = false;
                    if (expandedIds.size() > 0) {
                        for (String id : expandedIds) {
                            if (id.equals(bean.getId())) {
                                isExpandedChapter = true;
                                break;
                            }
                        }
                    }
                    //展开状态
                    if (isExpandedChapter) {
                        // 收起当前章
                        for (int i = 0; i < expandedIds.size(); i++) {
                            if (expandedIds.get(i).equals(bean.getId())) {
                                expandedIds.remove(i);
                                break;
                            }
                        }
                        holder.getView(R.id.expland_btn).setSelected(false);
                        holder.getView(R.id.expland_btn).setTag("0");
                        //下一章id
                        String nextChapterId = "";
                        // Finds the id of the chapter after this one in catalogData; for the last
                        // chapter, nextChapterId stays empty.
                        for (int a = 0; a < catalogData.getLessons().size(); a++) {
                            if (a != catalogData.getLessons().size() - 1 && catalogData.getLessons().get(a).getId().equals(bean.getId())) {
                                nextChapterId = catalogData.getLessons().get(a + 1).getId();
                            }
                        }

                        int startPosition = 0;
                        int finishPosition = -1;

                        // Only rows with an empty headType are scanned: startPosition is the row
                        // after this chapter and finishPosition is the next chapter's row, so the
                        // range between them holds this chapter's expanded lessons.
                        for (int a = 0; a < lessonList.size(); a++) {
                            if (TextUtils.isEmpty(lessonList.get(a).getHeadType())) {
                                if (lessonList.get(a).getId().equals(bean.getId())) {
                                    startPosition = a + 1;
                                }
                                if (lessonList.get(a).getId().equals(nextChapterId)) {
                                    finishPosition = a;
                                }
                            }
                        }
                        // If no next chapter row is found, as for the last chapter, the lessons
                        // run to the end of the list.
                        if (finishPosition == -1) {
                            finishPosition = lessonList.size();
                        }
                        // Removing from the end backwards keeps the lower indices valid for both
                        // the list and notifyItemRemoved: with the chapter at 2 and the next
                        // chapter at 6, rows 5, 4 and 3 are removed.
                        for (int i = finishPosition - 1; i >= startPosition; i--) {
                            lessonList.remove(i);
                            notifyItemRemoved(i);
                        }
                        // A playing row after the removed range moves up by the range's size, so 8
                        // becomes 5 in the example above; a playing row inside the range keeps its
                        // old index.
                        if (playingPosition >= finishPosition && finishPosition > startPosition) {
                            playingPosition -= finishPosition - startPosition;
                        }

                    } else {
                        //展开
                        expandedIds.add(bean.getId());
                        holder.getView(R.id.expland_btn).setSelected(true);
                        holder.getView(R.id.expland_btn).setTag("1");
                        // Position of the first inserted row, right after the chapter; it stays 0
                        // if the chapter row is not found.
                        int position = 0;
                        for (int a = 0; a < lessonList.size(); a++) {
                            if (TextUtils.isEmpty(lessonList.get(a).getHeadType())) {
                                if (lessonList.get(a).getId().equals(bean.getId())) {
                                    position = a + 1;
                                    break;
                                }
                            }
                        }
                        ArrayList<CourseMuluLessonsBean> exoandLessonData = new ArrayList<>();

                        for (int i = 0; i < catalogData.getLessons().size(); i++) {
                            if (catalogData.getLessons().get(i).getId().equals(bean.getId())) {
                                // Children are gathered two levels deep: each direct child, then
                                // each item of its own sub list, all passed through
                                // collectLesson's type filter.
                                for (int b = 0; b < catalogData.getLessons().get(i).getList().size(); b++) {
                                    collectLesson(catalogData.getLessons().get(i).getList().get(b), exoandLessonData);

                                    if (catalogData.getLessons().get(i).getList().get(b).getList().size() > 0) {
                                        for (int c = 0; c < catalogData.getLessons().get(i).getList().get(b).getList().size(); c++) {
                                            collectLesson(catalogData.getLessons().get(i).getList().get(b).getList().get(c), exoandLessonData);
                                        }
                                    }

                                }
                                // playingPosition is shifted before the rows are inserted, by the
                                // number of rows collected, when the playing row is at or after
                                // the insert point.
                                if (playingPosition >= position) {
                                    playingPosition += exoandLessonData.size();
                                }
                                // Rows are inserted one at a time in order, so each
                                // notifyItemInserted matches an index already in the list.
                                for(int a=0;a<exoandLessonData.size();a++){
                                    lessonList.add(position + a, exoandLessonData.get(a));
                                    notifyItemInserted(position + a);
                                }
                                break;
                            }
                        }

                        if(scrollListener!=null){
                            // position - 1 is the chapter row itself, so the list scrolls to the
                            // chapter that was opened.
                            scrollListener.onSmoothMoveToPosition(position - 1);
                        }


                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    private void collectLesson(CourseMuluLessonsBean lesson, ArrayList<CourseMuluLessonsBean> list) {
        // With a non-empty have_type list, the type at haveTypeIndex is passed to filterData,
        // which decides what to add; with no types, every lesson is added unfiltered.
        if (catalogData.getHave_type() != null && catalogData.getHave_type().size() > 0) {
            String type = catalogData.getHave_type().get(haveTypeIndex);
            CourseCatalogUtils.Companion.filterData(lesson, list, type);
        } else {
            list.add(lesson);
        }
    }
}
