/*
 * Binds a list of OpenLessonItemBean levels as side-by-side columns. Each column is a
 * LessonOpenListItemView whose width is a fraction of the screen width, chosen from how many
 * levels the list holds. Each column receives its layout position as its level number together
 * with the item's children. Selections made inside a column are forwarded to the
 * OnLevelClickListener stored by setLevelListen. Because widths are computed from mData.size()
 * during each bind, rows already bound keep their old widths until they are rebound after the
 * level count changes.
 */
package com.dalrotia.onlinesdk.weiget.lessonopen;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.OpenLessonItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonOpenListAdapter extends BaseQuickAdapter<OpenLessonItemBean, BaseViewHolder> {

    /**
     * The callbacks created in convert read this field when a click happens, so the listener can
     * be set after binding; while it is null, clicks do nothing.
     */
    public OnLevelClickListener listener;

    public LessonOpenListAdapter(@Nullable List<OpenLessonItemBean> data) {
        super(R.layout.item_layout_open_lesson, data);
    }

    /**
     * Widths come from the display's pixel width, not from the parent's width, and the integer
     * division truncates: 1081 / 4 gives 270.
     */
    private int getScreenWidth(){
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    private LinearLayout.LayoutParams getHalfWidthLayoutParams(){
        return new LinearLayout.LayoutParams(getScreenWidth()/2, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private LinearLayout.LayoutParams getQuarterWidthLayoutParams(){
        return new LinearLayout.LayoutParams(getScreenWidth()/4, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private LinearLayout.LayoutParams getThreeQuarterWidthLayoutParams(){
        return new LinearLayout.LayoutParams(getScreenWidth()*3/4, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private LinearLayout.LayoutParams getMatchParentLayoutParams(){
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setLevelListen(@NotNull OnLevelClickListener listen){
        listener = listen;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull OpenLessonItemBean item) {
        LessonOpenListItemView rcyView = helper.getView(R.id.rcy_open_lesson_item);

        // On a 1080 px screen, one level takes the full width, two levels get 270 and 810, three
        // get 270, 270 and 540, and four or more get 270 each.
        int size = mData.size();
        int position = helper.getLayoutPosition();
        switch (size){
            case 1:
                //第一层只有一个
                rcyView.setLayoutParams(getMatchParentLayoutParams());
                break;
            case 2:
                //第一层只有二个
                if (position==0){
                    rcyView.setLayoutParams(getQuarterWidthLayoutParams());
                }else{
                    rcyView.setLayoutParams(getThreeQuarterWidthLayoutParams());
                }
                break;
            case 3:
                //第一层有三个，前两个各占四分之一
                if (position==0||position==1){
                    rcyView.setLayoutParams(getQuarterWidthLayoutParams());
                }else {
                    rcyView.setLayoutParams(getHalfWidthLayoutParams());
                }
                break;
            default:
                rcyView.setLayoutParams(getQuarterWidthLayoutParams());
                break;
        }
        // The first column uses the cf5f5f5 colour and every other column is white, which matches
        // the row colours used by LessonOpenListItemAdapter at level 0.
        if (helper.getLayoutPosition()==0){
            rcyView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.cf5f5f5));
        }else {
            rcyView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
        rcyView.setLevelData(helper.getLayoutPosition(),item.getChildren());
        // A new callback is set on every bind, replacing any callback left from an earlier bind of
        // a recycled view.
        rcyView.setItemListener(new LessonOpenListItemView.OnSelectorItemListener(){

            @Override
            public void onOptionSelected(int level, @NotNull OpenLessonItemBean item) {
                if (listener!=null){
                    listener.onLevelClick(level,item);
                }
            }
        });
    }

    public interface OnLevelClickListener{
        void onLevelClick(int level,@NotNull OpenLessonItemBean item);
    }
}
