/*
 * Binds the entries of one column in the open-lesson picker. Each row's look depends on the
 * adapter's level and on the item's selected and hasChildren state. At level 0, the selected row
 * gets a white background and the view_bg marker, while unselected rows get cf5f5f5. At other
 * levels, rows are white with no marker. Because convert reads the level for every row, rows bound
 * before setLevel(0) get the non-zero-level look.
 */
package com.dalrotia.onlinesdk.weiget.lessonopen;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonOpenListItemAdapter<T extends LessonOpenListData> extends BaseQuickAdapter<T,BaseViewHolder> {
    /**
     * -1 means no level has been set yet; any value other than 0 gets the same styling as a later
     * column.
     */
    public int level = -1;

    public LessonOpenListItemAdapter(@Nullable List<T> data) {
        super(R.layout.item_layout_open_lesson_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull T item) {
        TextView nameView = helper.getView(R.id.tv_open_lesson_name);
        ImageView imageView = helper.getView(R.id.iv_item_choose);
        View bgView = helper.getView(R.id.view_bg);
        RelativeLayout rootLayout = helper.getView(R.id.rl_bg);

        nameView.setText(item.getName());
        if (level==0){
            if (item.isSelected()){
                rootLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                bgView.setVisibility(View.VISIBLE);
            }else {
                bgView.setVisibility(View.GONE);
                rootLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.cf5f5f5));
            }
        }else {
            rootLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            bgView.setVisibility(View.GONE);
        }

        // The check icon appears only on a selected item without children; any selected row is
        // bold and darker, and unselected rows are normal weight with no icon.
        if (item.isSelected()){
            //处于选中状态
            if (item.hasChildren()){
                imageView.setVisibility(View.GONE);
            }else {
                imageView.setVisibility(View.VISIBLE);
            }
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameView.setTextColor(ContextCompat.getColor(mContext,R.color.c333333));
        }else {
            imageView.setVisibility(View.GONE);
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameView.setTextColor(ContextCompat.getColor(mContext,R.color.c666666));
        }
    }

    /**
     * Only the field is assigned, so rows already on screen keep their old styling until the
     * adapter rebinds them.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
