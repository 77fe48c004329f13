/*
 * Binds a three-level expandable list of categories, each showing a name and a count, using the
 * multi-item adapter of the BaseRecyclerViewAdapterHelper library. Item types 0, 1 and 2 map to
 * the MyPaperLevelA, MyPaperLevelB and MyPaperLevelC beans. On levels A and B, tapping the inner
 * header row expands or collapses the children in place. On any level, tapping the rest of the
 * item packs that node into a SkipMyPaper and opens WrongQuePaperListActivity with it. The subject
 * id and the note filter are set from outside and read only when a click happens.
 */
package com.dalrotia.tikulib.view.fragment.wrong.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelA;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelB;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelC;
import com.dalrotia.tikulib.beans.mypaper.SkipMyPaper;
import com.dalrotia.tikulib.view.activity.wrong.WrongQuePaperListActivity;

import java.util.List;

public class WrongQuePaperTypeSortAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read only at click time, not at bind time, so a change after binding reaches the next click
     * without a refresh.
     */
    public String subjectId;
    public int has_note_only;

    /**
     * Each item's type must be 0, 1 or 2, matching these layouts, because convert casts the item
     * by view type and would throw ClassCastException on a mismatch.
     */
    public WrongQuePaperTypeSortAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.fragment_my_paper_onefloor);
        addItemType(1, R.layout.fragment_my_paper_second_floor);
        addItemType(2, R.layout.fragment_my_paper_third_floor);
    }

    /**
     * Returns without doing anything when the context or target class is null; the bundle is
     * optional.
     */
    private void toNextActivity(Context activity, Class<?> clazz, Bundle bundle) {
        if (activity == null || clazz == null)
            return;

        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK is needed because mContext may not be an Activity, and Android rejects
        // startActivity from a non-Activity context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The receiving screen reads the node under "my_paper_skip" and the subject under
     * "subject_id"; subjectId is passed even if it is still null.
     */
    private void toPaperList(SkipMyPaper skipMyPaper) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("my_paper_skip", skipMyPaper);
        bundle.putString("subject_id", subjectId);
        toNextActivity(mContext, WrongQuePaperListActivity.class, bundle);
    }

    public void setHas_note_only(int has_note_only) {
        this.has_note_only = has_note_only;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The view type is the item type registered in the constructor, so each case knows which
        // bean it holds.
        switch (holder.getItemViewType()) {
            case 0:
                final MyPaperLevelA myPaperLevelA = (MyPaperLevelA) item;
                holder.setText(R.id.tv_fragment_mypaper_one, myPaperLevelA.getName())
                        .setText(R.id.tv_mypaper_onefloor_more, myPaperLevelA.getCount() + "道")
                        .setImageResource(R.id.iv_onefloor_mypaper_iv, myPaperLevelA.isExpanded() ? R.mipmap.collect_icon_leve_open : R.mipmap.collect_icon_leve_close);
                //当前position为0，不显示横线
                if (holder.getAdapterPosition() == 0) {
                    holder.setGone(R.id.first_lineview, false);
                } else {
                    holder.setGone(R.id.first_lineview, true);
                }
                // Only this header row toggles expansion, without animation. The position is read
                // when the click happens because the holder may have been rebound or moved since
                // convert ran.
                holder.getView(R.id.ll_firstloor_mypaper_rv).setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (myPaperLevelA.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }

                    }
                });

                // The arrow is gone, and takes no space, when the node has no children.
                if (myPaperLevelA.hasSubItem()) {
                    holder.setGone(R.id.iv_onefloor_mypaper_iv, true);
                } else {
                    holder.setGone(R.id.iv_onefloor_mypaper_iv, false);
                }

                // Taps on the header row are consumed by its own listener, so this fires only for
                // taps elsewhere in the item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        SkipMyPaper skipMyPaper = new SkipMyPaper();
                        // Level 1 tells the list screen that cate_id is a top-level category;
                        // levels B and C send 2 and 3.
                        skipMyPaper.setLevel(1);
                        skipMyPaper.setCate_id(myPaperLevelA.getCate_id());
                        skipMyPaper.setCount(myPaperLevelA.getCount());
                        skipMyPaper.setName(myPaperLevelA.getName());
                        skipMyPaper.setHas_note_only(has_note_only);
                        toPaperList(skipMyPaper);
                    }
                });

                break;

            case 1:
                final MyPaperLevelB myPaperLevelB = (MyPaperLevelB) item;
                // Level B keeps its own isExpand flag beside the adapter's isExpanded state, and
                // the vertical connector line follows that flag.
                holder.setVisible(R.id.second_vertical_lineview, myPaperLevelB.isExpand());
                holder.getView(R.id.rl_secondloor_mypaper_rv).setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // The branch is chosen by isExpanded(), and the flag is set to the
                        // opposite. So if the flag and the state ever disagree, one tap brings
                        // them back in line.
                        if (myPaperLevelB.isExpanded()) {
                            myPaperLevelB.setIsExpand(false);
                            // The line is updated directly on the holder, so it changes at once
                            // without waiting for a rebind.
                            holder.setVisible(R.id.second_vertical_lineview, false);
                            collapse(pos, false);
                        } else {
                            myPaperLevelB.setIsExpand(true);
                            holder.setVisible(R.id.second_vertical_lineview, true);
                            expand(pos, false);
                        }
                    }
                });

                holder.setText(R.id.tv_fragment_mypaper_two, myPaperLevelB.getName())
                        .setText(R.id.tv_mypaper_secondfloor_more, myPaperLevelB.getCount() + "道")
                        .setImageResource(R.id.iv_secondloor_mypaper_iv, myPaperLevelB.isExpanded() ? R.mipmap.collect_second_icon_leve_open : R.mipmap.collect_second_icon_leve_close);

                // setVisible hides with INVISIBLE, which keeps the icon's space so level B rows
                // stay aligned, unlike the GONE used on level A.
                if (myPaperLevelB.hasSubItem()) {
                    holder.setVisible(R.id.iv_secondloor_mypaper_iv, true);
                } else {
                    holder.setVisible(R.id.iv_secondloor_mypaper_iv, false);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        SkipMyPaper skipMyPaper = new SkipMyPaper();
                        skipMyPaper.setLevel(2);
                        skipMyPaper.setName(myPaperLevelB.getName());
                        skipMyPaper.setCate_id(myPaperLevelB.getCate_id());
                        skipMyPaper.setCount(myPaperLevelB.getCount());
                        skipMyPaper.setHas_note_only(has_note_only);
                        toPaperList(skipMyPaper);
                    }
                });

                break;
            case 2:
                final MyPaperLevelC myPaperLevelC = (MyPaperLevelC) item;
                // The count view id is shared with the level B layout, so both layouts must
                // declare it.
                holder.setText(R.id.tv_fragment_mypaper_third, myPaperLevelC.getName())
                        .setText(R.id.tv_mypaper_secondfloor_more, myPaperLevelC.getCount() + "道");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Called when a view has been clicked.
                     *
                     * @param v The view that was clicked.
                     */
                    @Override
                    public void onClick(View v) {
                        SkipMyPaper skipMyPaper = new SkipMyPaper();
                        skipMyPaper.setLevel(3);
                        skipMyPaper.setCount(myPaperLevelC.getCount());
                        skipMyPaper.setCate_id(myPaperLevelC.getCate_id());
                        skipMyPaper.setName(myPaperLevelC.getName());
                        skipMyPaper.setHas_note_only(has_note_only);
                        toPaperList(skipMyPaper);
                    }
                });

                // The position of the item among its siblings and the last-item flag pick which
                // connector dots to draw. The up dot is always shown, and the down dot is hidden
                // only on the last child, whatever the position. For example, a sole child
                // (position 0 and last) shows only the up dot, while the first of three shows
                // both.
                int position = myPaperLevelC.getItemPosition();
                boolean lastItem = myPaperLevelC.isLastItem();
                if (position == 0) {
                    if (lastItem) {
                        holder.setVisible(R.id.view_level_forth_circle_up, true);
                        holder.setVisible(R.id.view_level_forth_circle_down, false);
                    } else {
                        holder.setVisible(R.id.view_level_forth_circle_up, true);
                        holder.setVisible(R.id.view_level_forth_circle_down, true);
                    }
                } else {
                    if (lastItem) {
                        holder.setVisible(R.id.view_level_forth_circle_up, true);
                        holder.setVisible(R.id.view_level_forth_circle_down, false);
                    } else {
                        holder.setVisible(R.id.view_level_forth_circle_up, true);
                        holder.setVisible(R.id.view_level_forth_circle_down, true);
                    }
                }
                break;

        }
    }
}
