/*
 * Binds a three-level tree of paper categories into a list whose rows can expand and collapse, and
 * opens MyPaperListActivity when a row is tapped. convert picks a layout and a bean class by view
 * type, then fills in the name and count and draws the fold arrows and connector lines. Each tap
 * builds a SkipMyPaper with the row's level, id, name and count and hands it to toPaperList, which
 * bundles it for the next screen. The subject, catalog and note-only fields are shared across all
 * rows and are read only when a tap happens, so the setters take effect for later taps without
 * rebinding.
 */
package com.dalrotia.tikulib.adapters.mypaperlist;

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
import com.dalrotia.tikulib.view.activity.MyPaperListActivity;

import java.util.List;

public class MyPaperTypeSortAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These three values are copied into every launch bundle in toPaperList. Until their setters
     * are called, they hold null or 0.
     */
    public String subjectId;
    public int catalogId;
    public String catalogName;

    /**
     * Copied into each SkipMyPaper at click time, not at bind time.
     */
    public int has_note_only;

    /**
     * Types 0, 1 and 2 must match the numbers used in convert's switch. An entity reporting any
     * other type has no registered layout.
     */
    public MyPaperTypeSortAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.fragment_my_paper_onefloor);
        addItemType(1, R.layout.fragment_my_paper_second_floor);
        addItemType(2, R.layout.fragment_my_paper_third_floor);
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setCatalogId(int catalogId, String catalogName) {
        this.catalogId = catalogId;
        this.catalogName = catalogName;
    }

    public void setHas_note_only(int has_note_only) {
        this.has_note_only = has_note_only;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MultiItemEntity multiItemEntity) {
        // The casts below rely on type 0 always being a MyPaperLevelA, 1 a MyPaperLevelB and 2 a
        // MyPaperLevelC. A mismatch throws ClassCastException.
        switch (viewHolder.getItemViewType()) {
            case 0:
                final MyPaperLevelA paperlevel1 = (MyPaperLevelA) multiItemEntity;
                viewHolder.setText(R.id.tv_fragment_mypaper_one, paperlevel1.getName())
                        .setText(R.id.tv_mypaper_onefloor_more, paperlevel1.getCount() + "道");
                viewHolder.setImageResource(R.id.iv_onefloor_mypaper_iv,
                        paperlevel1.isExpanded() ? R.mipmap.collect_icon_leve_open : R.mipmap.collect_icon_leve_close);

                // The flag is the opposite for adapter position 0 than for every other row, so the
                // top row's line is toggled differently from the rest.
                if (viewHolder.getAdapterPosition() == 0) {
                    viewHolder.setGone(R.id.first_lineview, false);
                } else {
                    viewHolder.setGone(R.id.first_lineview, true);
                }

                // Only this inner area toggles expansion. Because this child view takes its own
                // clicks, taps on it do not also reach the itemView listener that navigates. The
                // position is read when the click happens, because expanding or collapsing rows
                // above shifts it.
                viewHolder.getView(R.id.ll_firstloor_mypaper_rv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        if (paperlevel1.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });

                // Whether the fold arrow appears depends on whether this category has children.
                if (paperlevel1.hasSubItem()) {
                    viewHolder.setGone(R.id.iv_onefloor_mypaper_iv, true);
                } else {
                    viewHolder.setGone(R.id.iv_onefloor_mypaper_iv, false);
                }

                //跳转
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkipMyPaper skipMyPaper = new SkipMyPaper();
                        skipMyPaper.setLevel(1);
                        skipMyPaper.setCate_id(paperlevel1.getCate_id());
                        skipMyPaper.setCount(paperlevel1.getCount());
                        skipMyPaper.setName(paperlevel1.getName());
                        skipMyPaper.setHas_note_only(has_note_only);

                        toPaperList(skipMyPaper);
                    }
                });
                break;
            case 1:
                final MyPaperLevelB paperlevel2 = (MyPaperLevelB) multiItemEntity;
                // The connector line follows the bean's own isExpand flag. The click handler below
                // keeps that flag in step with the adapter's expanded state.
                viewHolder.setVisible(R.id.second_vertical_lineview, paperlevel2.isExpand());

                viewHolder.getView(R.id.rl_secondloor_mypaper_rv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        // The decision uses the adapter's expanded state. The isExpand flag and
                        // the line are updated right away so the row looks right before the list
                        // rebinds.
                        if (paperlevel2.isExpanded()) {
                            paperlevel2.setIsExpand(false);
                            viewHolder.setVisible(R.id.second_vertical_lineview, false);

                            collapse(pos, false);
                        } else {
                            paperlevel2.setIsExpand(true);
                            viewHolder.setVisible(R.id.second_vertical_lineview, true);
                            expand(pos, false);
                        }
                    }
                });

                // The count is shown followed by the suffix 道.
                viewHolder.setText(R.id.tv_fragment_mypaper_two, paperlevel2.getName())
                        .setText(R.id.tv_mypaper_secondfloor_more, paperlevel2.getCount() + "道");

                //折叠按钮
                viewHolder.setImageResource(R.id.iv_secondloor_mypaper_iv,
                        paperlevel2.isExpanded() ? R.mipmap.collect_second_icon_leve_open : R.mipmap.collect_second_icon_leve_close);

                // Unlike level A, setVisible is used here, so a hidden arrow still holds its
                // layout space and rows stay aligned.
                if (paperlevel2.hasSubItem()) {
                    viewHolder.setVisible(R.id.iv_secondloor_mypaper_iv, true);
                } else {
                    viewHolder.setVisible(R.id.iv_secondloor_mypaper_iv, false);
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkipMyPaper skipMyPaper = new SkipMyPaper();
                        skipMyPaper.setLevel(2);
                        skipMyPaper.setName(paperlevel2.getName());
                        skipMyPaper.setCate_id(paperlevel2.getCate_id());
                        skipMyPaper.setCount(paperlevel2.getCount());
                        skipMyPaper.setHas_note_only(has_note_only);

                        toPaperList(skipMyPaper);
                    }
                });

                break;
            case 2:
                final MyPaperLevelC paperlevel3 = (MyPaperLevelC) multiItemEntity;
                // The count view id is the same one level B uses, and it must also exist in the
                // third-floor layout.
                viewHolder.setText(R.id.tv_fragment_mypaper_third, paperlevel3.getName())
                        .setText(R.id.tv_mypaper_secondfloor_more, paperlevel3.getCount() + "道");

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkipMyPaper skipMyPaper = new SkipMyPaper();
                        skipMyPaper.setLevel(3);
                        skipMyPaper.setCount(paperlevel3.getCount());
                        skipMyPaper.setCate_id(paperlevel3.getCate_id());
                        skipMyPaper.setName(paperlevel3.getName());
                        skipMyPaper.setHas_note_only(has_note_only);

                        toPaperList(skipMyPaper);
                    }
                });

                // Connector segments are chosen from the child's position and last-item flag. The
                // upper segment is always shown, and the lower one is hidden only for the last
                // item. For example, with children at positions 0, 1 and 2 where 2 is last, rows 0
                // and 1 show both segments and row 2 shows only the upper one, so the line stops
                // at the last child.
                int paperlevel3Position = paperlevel3.getItemPosition();
                boolean paperlevel3LastItem = paperlevel3.isLastItem();

                //三级竖线两段位置是否显示
                if (paperlevel3Position == 0) {
                    if (paperlevel3LastItem) {
                        viewHolder.setVisible(R.id.view_level_forth_circle_up, true);
                        viewHolder.setVisible(R.id.view_level_forth_circle_down, false);
                    } else {
                        viewHolder.setVisible(R.id.view_level_forth_circle_up, true);
                        viewHolder.setVisible(R.id.view_level_forth_circle_down, true);
                    }
                } else {
                    if (paperlevel3LastItem) {
                        viewHolder.setVisible(R.id.view_level_forth_circle_up, true);
                        viewHolder.setVisible(R.id.view_level_forth_circle_down, false);
                    } else {
                        viewHolder.setVisible(R.id.view_level_forth_circle_up, true);
                        viewHolder.setVisible(R.id.view_level_forth_circle_down, true);
                    }
                }

                break;
        }
    }

    /**
     * Does nothing if the context or target class is null. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work even when the context is not an Activity.
     */
    private void toNextActivity(Context mContext, Class<?> tClass, Bundle bundle) {
        if (null == mContext || null == tClass) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, tClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    //跳转列表(1,2,3)
    private void toPaperList(SkipMyPaper skipMyPaper) {
        // These key names are the contract with the receiving screen. Renaming one here without
        // changing it there silently drops that value.
        Bundle bundle = new Bundle();
        bundle.putSerializable("my_paper_skip", skipMyPaper);

        // Subject and catalog come from the adapter-wide fields, so every level launches with the
        // same subject and catalog, whatever row was tapped.
        bundle.putString("subject_id", subjectId);
        bundle.putInt("catalog_id", catalogId);
        bundle.putString("catalog_name", catalogName);

        // mContext is the context held by the library's base adapter.
        toNextActivity(mContext, MyPaperListActivity.class, bundle);
    }
}
