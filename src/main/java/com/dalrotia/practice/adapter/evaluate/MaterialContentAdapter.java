/*
 * Binds each material entry to a list row. It sets the title and content views to the shared
 * half-middle font size, labels the row with 材料 plus a number, formats the entry's HTML content
 * and loads it as rich text into the content view. A click on the row or on the content calls
 * PageLauncher.postStartExerciseEvent.
 */
package com.dalrotia.practice.adapter.evaluate;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.evaluate.MaterialBean;

import java.util.List;

import unnamed.FontSizes;
import unnamed.HtmlUtils;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;

public class MaterialContentAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {

    /**
     * Kept for RichTextHelper.loadRichText, which receives this context rather than one taken from
     * the row's views.
     */
    public Context context;

    /**
     * The data list may be null and is handed to BaseQuickAdapter as given.
     */
    public MaterialContentAdapter(Context context, int layoutResId, @Nullable List<MaterialBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder holder, MaterialBean materialBean) {
        LinearLayout llItemRoot = holder.itemView.findViewById(R.id.ll_item_root);
        TextView tvMatirialTitle = holder.itemView.findViewById(R.id.tv_material_title);
        TextView tvMatirialContent = holder.itemView.findViewById(R.id.tv_material_content);

        tvMatirialTitle.setTextSize(FontSizes.getHalfMiddleFontSize());
        tvMatirialContent.setTextSize(FontSizes.getHalfMiddleFontSize());
        // The number is the holder's adapter position, not a value from the material bean, so it
        // follows the row's place in the RecyclerView.
        tvMatirialTitle.setText("材料" + holder.getAdapterPosition());
        String content = HtmlUtils.formatHtml(materialBean.getContent());
        RichTextHelper.loadRichText(this.context, content, tvMatirialContent);
        llItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
        tvMatirialContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }
}
