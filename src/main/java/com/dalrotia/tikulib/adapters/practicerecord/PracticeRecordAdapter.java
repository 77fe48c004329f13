/*
 * Shows practice records as one flat RecyclerView list in which each group header is followed by
 * its items, so that the list reads as a timeline. The constructor flattens the Group list with
 * refactor. getItemViewType then picks the header or child type from each element's class, and
 * onBindViewHolder binds the matching holder from the same flat list. Child rows set their
 * connector lines from the group-position flags on each item. Tapping a child row builds a
 * BookScoreReportArgument and opens a score report, chosen by the item's question type and origin.
 */
package com.dalrotia.tikulib.adapters.practicerecord;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.Group;
import com.dalrotia.tikulib.beans.analysis.GroupHeader;
import com.dalrotia.tikulib.beans.analysis.GroupItem;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.ArrayList;

import unnamed.PracticeNavigator;

public class PracticeRecordAdapter extends RecyclerView.Adapter {

    /**
     * Set in the constructor and read only while binding, to look up the origin label strings.
     */
    public Context mContext;

    public static final int ITEM_TYPE_CHILD = 100;

    public static final int ITEM_TYPE_HEADER = 101;

    public static final String CHAR_DOUHAO = ",";  //  分隔符

    /**
     * Holds GroupHeader and GroupItem objects in display order, so an adapter position is a direct
     * index into this list.
     */
    public ArrayList data = new ArrayList();  //  传入的List会经过refactor进行重构  使得recyclerView按组别进行显示

    public PracticeRecordAdapter(ArrayList<Group> groupList,Context c) {
        // The data is flattened only here, once; setData stores its list exactly as given.
        data = refactor(groupList);
        mContext=c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType values come from getItemViewType, which maps each element's class to one of
        // the two constants.
        switch (viewType) {
            case ITEM_TYPE_CHILD:
                return createChildHolder(parent.getContext());
            case ITEM_TYPE_HEADER:
                return createHeadHolder(parent.getContext());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            // The holder type was chosen from this element's class in getItemViewType, so the
            // element at this position is a GroupHeader.
            GroupHeader header = (GroupHeader) data.get(position);
            bindHeadHolder((HeadHolder) holder, header);
        } else if (holder instanceof ChildHolder) {
            GroupItem item = (GroupItem) data.get(position);
            bindChildHolder((ChildHolder) holder, item);
        }


    }


    /**
     *
     * @param c 上下文
     * @return 返回 HeadHolder ，需要在 itemview_practice_record_header 实现 布局
     */
    private HeadHolder createHeadHolder(Context c) {



        // Inflating with a null root means the layout_ attributes on the XML root are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(c).inflate(R.layout.itemview_practice_record_header, null);
        return new HeadHolder(v);
    }

    /**
     *
     * @param c 上下文
     * @return 返回 ChildHolder，在 itemview_practice_record_child 中实现布局
     */
    private ChildHolder createChildHolder(Context c) {


        View v = LayoutInflater.from(c).inflate(R.layout.itemview_practice_record_child, null);
        return new ChildHolder(v);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = data.get(position);
        if (o instanceof GroupItem) {
            return ITEM_TYPE_CHILD;
        } else if (o instanceof GroupHeader) {
            return ITEM_TYPE_HEADER;
        }

        // Elements of any other class fall back to the base adapter's default view type.
        return super.getItemViewType(position);
    }

    /**
     * The list is not passed through refactor, so it must already hold headers and items in
     * flattened order.
     */
    public void setData(ArrayList data) {
        this.data = data;
    }

    /**
     * 头部的holder
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {

        /**
         * line1 and line2 are hidden for the first group, and line3 for the last group, in
         * bindHeadHolder.
         */
        public TextView line1;
        public TextView line2;
        public TextView blueCirclePoint;
        public TextView line3;
        public TextView groupName;

        public HeadHolder(View itemView) {
            super(itemView);
            line1 = (TextView) itemView.findViewById(R.id.line1);
            line2 = (TextView) itemView.findViewById(R.id.line2);
            blueCirclePoint = (TextView) itemView.findViewById(R.id.circle_point);
            line3 = (TextView) itemView.findViewById(R.id.line3);
            groupName = (TextView) itemView.findViewById(R.id.group_name);
        }
    }

    /**
     * 子项的holder
     */
    public static class ChildHolder extends RecyclerView.ViewHolder {

        public TextView line;
        public TextView time;
        public TextView title1;
        public TextView title2;
        public TextView rightRate;
        public TextView bottomLine;
        public TextView tvDifficulty;
        public ShapeTextView tvOrigin;
        /**
         * Keeps the layout's own bottom-line background so that it can be restored on a recycled
         * holder that had been given the transparent one.
         */
        private Drawable bottomLineBackground;

        public ChildHolder(View itemView) {
            super(itemView);

            line = (TextView) itemView.findViewById(R.id.line);
            time = (TextView) itemView.findViewById(R.id.time);
            title1 = (TextView) itemView.findViewById(R.id.title1);
            title2 = (TextView) itemView.findViewById(R.id.title2);
            rightRate = (TextView) itemView.findViewById(R.id.rightRate);
            bottomLine = (TextView) itemView.findViewById(R.id.bottom_line);
            // This is captured before any binding, so it is the background from the inflated
            // layout and not one set by bindChildHolder.
            bottomLineBackground = bottomLine.getBackground();
            tvDifficulty=itemView.findViewById(R.id.tv_difficulty);
            tvOrigin=itemView.findViewById(R.id.tv_origin);
        }
    }

    /**
     * 重构原始数据，使得 原始{@link Group}经过处理即可直接交给RecyclerView显示
     *
     * @param groupList bean 中可获取各个组，每个组中包含组标题和组项List
     * @return 重构后的List
     */
    public ArrayList refactor(ArrayList<Group> groupList) {
        // For example, group A with items a1 and a2, then group B with item b1, becomes [A header,
        // a1, a2, B header, b1]. A group with no items adds only its header.
        ArrayList list = new ArrayList();
        for (Group group : groupList) {
            list.add(group.getGroupHeader());
            list.addAll(group.getGroupItems());
        }
        return list;
    }

    /**
     * 设置 Header的布局相关属性
     *
     * @param headHolder 对应 R.layout.itemview_practice_record_header 中的实现
     * @param header     对应的 Group 的 Header(标题和组别)
     */
    private void bindHeadHolder(HeadHolder headHolder, GroupHeader header) {
        // INVISIBLE rather than GONE keeps the lines' space, so the circle and the group name stay
        // in the same place on every header.
        headHolder.line1.setVisibility(header.isInFirstGroup() ? View.INVISIBLE : View.VISIBLE);
        headHolder.line2.setVisibility(header.isInFirstGroup() ? View.INVISIBLE : View.VISIBLE);
        headHolder.line3.setVisibility(header.isInLastGroup() ? View.INVISIBLE : View.VISIBLE);
        String title = header.getGroupName();
        headHolder.groupName.setText(title);
    }

    /**
     * 设置子项的布局相关属性
     *
     * @param childHolder R.layout.itemview_practice_record_child 中的实现
     * @param item        该子项对应的信息数据，包括标题等
     */
    private void bindChildHolder(ChildHolder childHolder, GroupItem item) {
        //  最后一组的子Item不显示 line，而是显示空白，其余显示line
        childHolder.line.setVisibility(item.isInLastGroup() ? View.INVISIBLE : View.VISIBLE);

        //  组内最后一个子Item隐藏bottom线；最后一组的最后一个子Item则显示透明色的线占位
        childHolder.bottomLine.setVisibility(item.isLastItemInGroup() ? View.GONE : View.VISIBLE);
        // Both branches set a background because holders are reused. Without the else branch, a
        // holder once bound to the final row would keep its transparent line on later rows.
        if (item.isInLastGroup() && item.isLastItemInGroup()) {
            childHolder.bottomLine.setVisibility(View.VISIBLE);
            childHolder.bottomLine.setBackground(new ColorDrawable(childHolder.bottomLine.getResources().getColor(R.color.transparent)));
        } else {
            childHolder.bottomLine.setBackground(childHolder.bottomLineBackground);
        }
        childHolder.time.setText(item.getTime());

        // title1 is shown as HTML built by createHtmlTextForTitle1. An empty value hides the view,
        // so no blank row remains.
        String url =   item.getTitle1();

        if(TextUtils.isEmpty(url)){

            childHolder.title1.setVisibility(View.GONE);
        }else{

            childHolder.title1.setVisibility(View.VISIBLE);
            String title = createHtmlTextForTitle1(childHolder.title1.getContext(),url);
            childHolder.title1.setText(Html.fromHtml(title));

        }



        String title2 =   item.getTitle2();

        if(TextUtils.isEmpty(title2)){

            childHolder.title2.setVisibility(View.GONE);
        }else{

            childHolder.title2.setVisibility(View.VISIBLE);

            childHolder.title2.setText(title2);

        }

        String title = "";


            // The string resource is formatted with the right and total counts, then parsed as
            // HTML on the next step.
            title = childHolder.rightRate.getContext().getResources().getString(R.string.practice_record_item_right_rate, item.getRight(), item.getTotal());



        childHolder.rightRate.setText(Html.fromHtml(title));
        // Question type 2 hides the right rate. The same type 2 also opens the other report in the
        // click handler.
        childHolder.rightRate.setVisibility(item.getQuestion_type() == 2? View.GONE : View.VISIBLE);
        // Read once so that the click listener and the origin label below use the same value.
        int origin = item.getOrgin();
        //点击监听
        childHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 2 goes to toZhuGuanEBookReport. Type 1 and every other type go to the
                // exercise report with the item's origin.
                if(item.getQuestion_type()==2){
                    toZhuGuanEBookReport(childHolder.itemView.getContext(),item);
                }else if(item.getQuestion_type()==1){
                    toExerciseBookScoreReport(childHolder.itemView.getContext(),item,origin);
                }else {
                    toExerciseBookScoreReport(childHolder.itemView.getContext(),item,origin);
                }
            }
        });


        // tvDifficulty is hidden in both branches. Origin 0 is labelled do_exercise, and any other
        // value smart_exercise.
        if(origin == 0){
            childHolder.tvDifficulty.setVisibility(View.GONE);
            childHolder.tvOrigin.setText(mContext.getString(R.string.do_exercise));
        }else {
            childHolder.tvDifficulty.setVisibility(View.GONE);
            childHolder.tvOrigin.setText(mContext.getString(R.string.smart_exercise));
        }


    }

    @NonNull
    private String createHtmlTextForTitle1(Context context,String title) {

        String map = "";
        String text1 = "";
        if(title.contains("/")){
            text1 = title.substring(0,title.indexOf("/"));
            map = title.substring(title.indexOf("/"));
        }else {
            text1 = title;

        }
        String t =  context.getResources().getString(R.string.practice_record_item_title1,text1,map);
        return t;
    }


    /**
     * 查看电子书报告
     */
    private void toZhuGuanEBookReport(Context context,GroupItem groupItem) {
        // Stage 0, is_check 0 and a hidden continue-practice button are the fixed settings for
        // viewing a record. The submit time is the same millisecond value as a string.
        BookScoreReportArgument bookScoreReportArgument = new BookScoreReportArgument();
        bookScoreReportArgument.setStage(0);
        bookScoreReportArgument.setQuestionIds(strToList(groupItem.getQuestion_id()));
        bookScoreReportArgument.setRecordId(groupItem.getRecord_id());
        DoBookArgument doBookArgument=new DoBookArgument();
        doBookArgument.setPractice_id(groupItem.getPractice_id());
        doBookArgument.setBookCateId(groupItem.getCate_id());
        doBookArgument.setFromWhere(context.getString(R.string.practice_record));
        bookScoreReportArgument.setDoBookArgument(doBookArgument);
        bookScoreReportArgument.setTimeMills(groupItem.getTimeMills());
        bookScoreReportArgument.setSubmit_time(String.valueOf(groupItem.getTimeMills()));
        bookScoreReportArgument.setIs_check(0);
        bookScoreReportArgument.setHideContinuePracticeBtn(true);
        PracticeNavigator.showBookScoreReport(context, bookScoreReportArgument);
    }


    /**
     * 查看练习报告
     * @param origin 0 为普通练习，其他为智能练习
     */
    private void toExerciseBookScoreReport(Context context, GroupItem groupItem, int origin) {
        // Fills the same fields as toZhuGuanEBookReport. Only the destination differs, chosen by
        // origin below.
        BookScoreReportArgument bookScoreReportArgument = new BookScoreReportArgument();
        bookScoreReportArgument.setStage(0);
        // 题目id
        bookScoreReportArgument.setQuestionIds(strToList(groupItem.getQuestion_id()));
        bookScoreReportArgument.setRecordId(groupItem.getRecord_id());

        DoBookArgument doBookArgument=new DoBookArgument();
        doBookArgument.setPractice_id(groupItem.getPractice_id());
        doBookArgument.setBookCateId(groupItem.getCate_id());
        doBookArgument.setFromWhere(context.getString(R.string.practice_record));
        bookScoreReportArgument.setDoBookArgument(doBookArgument);
        bookScoreReportArgument.setTimeMills(groupItem.getTimeMills());
        bookScoreReportArgument.setSubmit_time(String.valueOf(groupItem.getTimeMills()));
        bookScoreReportArgument.setIs_check(0);
        bookScoreReportArgument.setHideContinuePracticeBtn(true);
        if(origin == 0){
            ActionUtil.exerciseBookScoreReport(context, bookScoreReportArgument);
        }else {
            ActionUtil.exerciseAIBookScoreReport(context, bookScoreReportArgument);
        }

    }

    /**
     * A null or empty input gives an empty list, and an input with no comma gives a one-element
     * list. Otherwise the input is split on commas and empty pieces are dropped, so "12,,34,"
     * gives [12, 34].
     */
    private ArrayList<String> strToList(String qids) {
        ArrayList<String> questionIds = new ArrayList<>();
        if (!TextUtils.isEmpty(qids) && !qids.contains(CHAR_DOUHAO)) {
            questionIds.add(qids);
        }else if(!TextUtils.isEmpty(qids) && qids.contains(CHAR_DOUHAO)){
            String[] split = qids.split(CHAR_DOUHAO);
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    questionIds.add(s);
                }
            }
        }
        return questionIds;
    }
}
