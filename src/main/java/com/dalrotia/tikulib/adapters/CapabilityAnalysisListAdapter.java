/*
 * Renders a three-level expandable tree of capability scores: level-0 rows expand to level-1 rows,
 * and those expand to level-2 rows. Each item's MultiItemEntity type picks one of three layouts
 * registered in the constructor. convert casts the item to that level's bean and draws a title
 * plus a score bar whose width follows the score. Expansion state lives in each bean and is
 * toggled through the library's expand and collapse, which insert or remove child rows in the
 * adapter data. Rebinding then swaps the arrow icon.
 */
package com.dalrotia.tikulib.adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.datareportlist.CapabilityAnalysisItemFirst;
import com.dalrotia.tikulib.beans.datareportlist.CapabilityAnalysisItemSecond;
import com.dalrotia.tikulib.beans.datareportlist.CapabilityAnalysisItemThrred;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

import unnamed.LogUtils;

public class CapabilityAnalysisListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Types 0, 1 and 2 match the cases in convert, so adding a level needs both a layout here and
     * a case there.
     */
    public CapabilityAnalysisListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0,R.layout.layout_power_report_first_type);
        addItemType(1,R.layout.layout_power_report_scend_type);
        addItemType(2,R.layout.layout_power_report_thred_type);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's getItemType, so each cast below relies on that
        // level's bean reporting the matching type.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType){
            case 0:
                TextView tv_first_item_text = (TextView) helper.itemView.findViewById(R.id.tv_first_item_text);
                ImageView iv_down = (ImageView) helper.itemView.findViewById(R.id.iv_down);
                TextView tv_first_total_progress = (TextView) helper.itemView.findViewById(R.id.tv_first_total_progress);
                TextView tv_first_current_progress = (TextView) helper.itemView.findViewById(R.id.tv_first_current_progress);

                //获得子节点
                CapabilityAnalysisItemFirst capabilityAnalysisItemFirst = (CapabilityAnalysisItemFirst) item;
                List<CapabilityAnalysisItemSecond> subItems = capabilityAnalysisItemFirst.getSubItems();
                //获取当前第一级title
                String title = capabilityAnalysisItemFirst.getTitle();
                float specificValue = capabilityAnalysisItemFirst.getUserProgress();

                tv_first_total_progress.setVisibility(View.VISIBLE);
                tv_first_current_progress.setVisibility(View.VISIBLE);

                // A level-0 row without children is disabled, so the click listener set below does
                // not fire for it. Its arrow is made invisible but still takes up its space.
                if(ListUtils.isEmpty(subItems)){
                    //如果没有子节点
                    helper.itemView.setEnabled(false);//设置不可点击
                    //隐藏右侧的剪头
                    iv_down.setVisibility(View.INVISIBLE);
                }else {
                    helper.itemView.setEnabled(true);
                    iv_down.setVisibility(View.VISIBLE);
                }

                // The bar width is score × 1.6 dp, so 100 gives 160 dp and 50 gives 80 dp. Any
                // score strictly between 0 and 10 is widened to 16 dp so its number still fits,
                // while exactly 0 gives a width of 0.
                ViewGroup.LayoutParams layoutParams = tv_first_current_progress.getLayoutParams();
                if(10 > specificValue && specificValue> 0){
                    layoutParams.width = UIUtils.dp2px(16.0F);
                }else {
                    layoutParams.width = UIUtils.dp2px((int) (specificValue * 1.6f));
                }

                // Every level uses a fixed 11 dp height. The number is drawn inside the bar,
                // right-aligned, white, at size 9 and truncated to an int, so 72.9 shows as 72.
                layoutParams.height = UIUtils.dp2px(11.0F);
                tv_first_current_progress.setLayoutParams(layoutParams);
                tv_first_current_progress.setText(""+(int) specificValue);
                tv_first_current_progress.setTextColor(Color.WHITE);
                tv_first_current_progress.setTextSize(9);
                tv_first_current_progress.setPadding(0,0,10,2);
                tv_first_current_progress.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv_first_item_text.setText(title);

                // The position is read when the click happens rather than at bind time, because
                // expanding or collapsing rows above shifts this row's place in the list.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();

                        LogUtils.log("adapterPosition:------->"+pos);
                        if(capabilityAnalysisItemFirst.isExpanded()){
                            // The false argument turns off the expand and collapse animation; the
                            // arrow is set from isExpanded when the row is next bound.
                            collapse(pos,false);
                        }else{
                            int itemPoistion = capabilityAnalysisItemFirst.getItemPoistion();
                            int headerLayoutCount = getHeaderLayoutCount();
                            expand(pos,false);
                        }
                    }
                });
                //设置图片
                if(!capabilityAnalysisItemFirst.isExpanded()){
                    iv_down.setImageResource(R.mipmap.ic_expand_arrow);
                }else {
                    iv_down.setImageResource(R.mipmap.ic_shrink_arrow);
                }
                break;
            // Level-1 rows repeat the level-0 drawing, using getSpecificValue as the score.
            // Whether they are enabled and show an arrow depends on having level-2 children.
            case 1:
                TextView tv_second_item_text = (TextView) helper.itemView.findViewById(R.id.tv_scend_item_text);
                TextView tv_second_total_progress = (TextView) helper.itemView.findViewById(R.id.tv_second_total_progress);
                TextView tv_second_current_progress = (TextView) helper.itemView.findViewById(R.id.tv_second_current_progress);
                ImageView iv_second_down = (ImageView) helper.itemView.findViewById(R.id.iv_second_down);

                CapabilityAnalysisItemSecond capabilityAnalysisItemSecond = (CapabilityAnalysisItemSecond) item;
                List<CapabilityAnalysisItemThrred> capabilityAnalysisItemThredList = capabilityAnalysisItemSecond.getSubItems();
                String secondtitle = capabilityAnalysisItemSecond.getTitle();
                float secondprogress = capabilityAnalysisItemSecond.getSpecificValue();

                tv_second_total_progress.setVisibility(View.VISIBLE);
                tv_second_current_progress.setVisibility(View.VISIBLE);
                if(ListUtils.isEmpty(capabilityAnalysisItemThredList)){
                    //如果没有子节点
                    helper.itemView.setEnabled(false);//设置不可点击
                    //隐藏右侧的剪头
                    iv_second_down.setVisibility(View.INVISIBLE);
                }else {
                    iv_second_down.setVisibility(View.VISIBLE);
                    helper.itemView.setEnabled(true);
                }

                // Same width rule as level 0: a score of 5 gives 16 dp and 80 gives 128 dp.
                ViewGroup.LayoutParams lp = tv_second_current_progress.getLayoutParams();
                if(10 > secondprogress && secondprogress> 0){
                    lp.width = UIUtils.dp2px(16.0F);
                }else {
                    lp.width = UIUtils.dp2px((int) (secondprogress * 1.6f));
                }
                lp.height = UIUtils.dp2px(11.0F);
                tv_second_current_progress.setLayoutParams(lp);
                tv_second_current_progress.setText(""+(int) secondprogress);
                tv_second_current_progress.setTextColor(Color.WHITE);
                tv_second_current_progress.setTextSize(9);
                tv_second_current_progress.setPadding(0,0,10,2);
                tv_second_current_progress.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv_second_item_text.setText(secondtitle);

                // Expands or collapses only this row's level-2 children, again using the position
                // at click time.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if(capabilityAnalysisItemSecond.isExpanded()){
                            collapse(pos,false);
                        }else{
                            expand(pos,false);
                        }
                    }
                });

                if(!capabilityAnalysisItemSecond.isExpanded()){
                    iv_second_down.setImageResource(R.mipmap.ic_expand_arrow);
                }else {
                    iv_second_down.setImageResource(R.mipmap.ic_shrink_arrow);
                }
                break;
            // Level-2 rows are leaves with no arrow or click listener. Instead they draw connector
            // pieces so consecutive siblings appear joined.
            case 2:
                TextView tv_third_item_text = (TextView) helper.itemView.findViewById(R.id.tv_third_item_text);
                TextView tv_third_total_progress = (TextView) helper.itemView.findViewById(R.id.tv_third_total_progress);
                TextView tv_third_current_progress = (TextView) helper.itemView.findViewById(R.id.tv_third_current_progress);

                View view_level_forth_circle_up = helper.itemView.findViewById(R.id.view_level_forth_circle_up);
                View view_level_forth_circle_down = helper.itemView.findViewById(R.id.view_level_forth_circle_down);
                View v_bottom_line = helper.itemView.findViewById(R.id.v_bottom_line);
                View v_line = helper.itemView.findViewById(R.id.v_line);

                CapabilityAnalysisItemThrred capabilityAnalysisItemThrred = (CapabilityAnalysisItemThrred) item;
                int thirdRecyclerViewPosition = capabilityAnalysisItemThrred.getThirdItemPoistion();
                boolean lastPoistion = capabilityAnalysisItemThrred.isLastPoistion();

                // The first child, at index 0, hides the upper connector circle because no sibling
                // sits above it.
                if(thirdRecyclerViewPosition==0){
                    view_level_forth_circle_up.setVisibility(View.INVISIBLE);
                }else {
                    view_level_forth_circle_up.setVisibility(View.VISIBLE);
                }

                // The last child hides the lower circle and shows the plain line instead of the
                // bottom line. Every other child shows the lower circle and the bottom line.
                if(lastPoistion){
                    v_line.setVisibility(View.VISIBLE);
                    v_bottom_line.setVisibility(View.GONE);
                    view_level_forth_circle_down.setVisibility(View.INVISIBLE);
                }else {
                    v_bottom_line.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.GONE);
                    view_level_forth_circle_down.setVisibility(View.VISIBLE);
                }

                //获取当前第三级title
                String thredtitle = capabilityAnalysisItemThrred.getTitle();
                float thredprogress = capabilityAnalysisItemThrred.getSpecificValue();
                tv_third_item_text.setText(thredtitle);

                tv_third_current_progress.setVisibility(View.VISIBLE);
                tv_third_total_progress.setVisibility(View.VISIBLE);

                // Height is set before width here, but the result matches the other levels: 11 dp
                // tall, with width from the score, so 9 gives 16 dp and 60 gives 96 dp.
                ViewGroup.LayoutParams layoutParams1 = tv_third_current_progress.getLayoutParams();
                layoutParams1.height = UIUtils.dp2px(11.0F);
                if(10 > thredprogress && thredprogress> 0){
                    layoutParams1.width = UIUtils.dp2px(16.0F);
                }else {
                    layoutParams1.width = UIUtils.dp2px((int) (thredprogress * 1.6f));
                }
                tv_third_current_progress.setLayoutParams(layoutParams1);
                tv_third_current_progress.setText(""+(int) thredprogress);
                tv_third_current_progress.setPadding(0,0,10,2);
                tv_third_current_progress.setTextColor(Color.WHITE);
                tv_third_current_progress.setTextSize(9);
                tv_third_current_progress.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }

    }
}
