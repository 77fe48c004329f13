/*
 * Lists YaoDian points. Each has a formatted answer-and-score line, an optional section of
 * matching material that can be collapsed and expanded in place, and an optional plain-text
 * explanation. The adapter copies the given list on construction, and onBindViewHolder sets all
 * visibility from the item's getters and flags. Expand and collapse state lives only in the row's
 * views, not in the item, so every bind starts a row from the same all-visible state.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.YaoDian;

import java.util.ArrayList;

import unnamed.RichTextHelper;
import unnamed.AppConfig;

public class YaoDianAdapter extends RecyclerView.Adapter {

    /**
     * Copied from the constructor argument, so the caller's list can change without affecting this
     * adapter.
     */
    public ArrayList<YaoDian> items = new ArrayList<>();

    public YaoDianAdapter(ArrayList<YaoDian> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final YaoDian yaoDian = items.get(position);
        final YaoDianVH vh = (YaoDianVH) holder;
        // The answer line is hidden when getNiDeDaAn() is empty or null, though its text is still
        // built and loaded below.
        vh.niDeDaAn.setVisibility(TextUtils.isEmpty(yaoDian.getNiDeDaAn())
                ? View.GONE
                : View.VISIBLE);
        // The exercise_shenlun_analysis_yaodian_score resource is formatted with the answer as its
        // first argument and the score as its second, and the result is loaded as rich text.
        String title = holder.itemView.getContext().getResources()
                .getString(R.string.exercise_shenlun_analysis_yaodian_score,
                        yaoDian.getNiDeDaAn(),
                        yaoDian.getScore());
        RichTextHelper.loadRichText(holder.itemView.getContext(), title, vh.niDeDaAn);

        // isDuiYingCaiLiaoShow() controls the whole material section, including its expand and
        // shrink controls.
        vh.duiYingCaiLiaoLayout.setVisibility(yaoDian.isDuiYingCaiLiaoShow() ? View.VISIBLE : View.GONE);
        // The blue circle drawable goes in the left slot at its intrinsic size, with no top, right
        // or bottom drawable.
        vh.duiYingCaiLiaoTitle.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_blue_circle_point), null,null,null);
        // Material text is loaded only when it is non-empty.
        if (!TextUtils.isEmpty(yaoDian.getDuiYingCaiLiao()))
            RichTextHelper.loadRichText(holder.itemView.getContext(), yaoDian.getDuiYingCaiLiao(), vh.duiYingCaiLiao);
        vh.yaoDianExpand.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // Every bind resets the material text, shrink control, divider and expand control to
        // visible, so a recycled row does not keep the collapsed state of the item it showed
        // before.
        vh.duiYingCaiLiao.setVisibility(View.VISIBLE);
        vh.yaoDianShrink.setVisibility(View.VISIBLE);
        vh.divideLine.setVisibility(View.VISIBLE);
        vh.yaoDianExpand.setVisibility(View.VISIBLE);
        // Expanding reveals the material text, shrink control and divider, and hides the expand
        // control itself. The listener captures this bind's holder and is replaced on each bind.
        vh.yaoDianExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.duiYingCaiLiao.setVisibility(View.VISIBLE);
                vh.yaoDianShrink.setVisibility(View.VISIBLE);
                vh.divideLine.setVisibility(View.VISIBLE);
                vh.yaoDianExpand.setVisibility(View.GONE);
            }
        });
        vh.yaoDianShrink.setTextColor(holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor()));
        // Collapsing hides the material text, divider and shrink control and brings the expand
        // control back, the mirror of the expand handler.
        vh.yaoDianShrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vh.duiYingCaiLiao.setVisibility(View.GONE);
                vh.yaoDianShrink.setVisibility(View.GONE);
                vh.divideLine.setVisibility(View.GONE);
                vh.yaoDianExpand.setVisibility(View.VISIBLE);
            }
        });

        // The explanation section follows isYaoDianJiangJieShow() and gets the same blue point
        // drawable as the material title.
        vh.yaoDianJiangJieLayout.setVisibility(yaoDian.isYaoDianJiangJieShow() ? View.VISIBLE : View.GONE);
        vh.yaoDianJiangJieTitle.setCompoundDrawablesWithIntrinsicBounds(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_blue_circle_point), null,null,null);
        // Set as plain text, unlike the answer line and the material, which go through
        // RichTextHelper.
        vh.yaoDianJiangJie.setText(yaoDian.getYaoDianJiangJie());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_yao_dian, parent, false);
        return new YaoDianVH(inflate);
    }

    /**
     * Holds the ten views looked up once when the row is inflated. onBindViewHolder reads and
     * rewires them on every bind.
     */
    public static class YaoDianVH extends RecyclerView.ViewHolder {

        public TextView niDeDaAn;
        public LinearLayout duiYingCaiLiaoLayout;
        public TextView duiYingCaiLiaoTitle;
        public TextView duiYingCaiLiao;
        public TextView yaoDianExpand;
        public TextView yaoDianShrink;
        public ImageView divideLine;
        public LinearLayout yaoDianJiangJieLayout;
        public TextView yaoDianJiangJieTitle;
        public TextView yaoDianJiangJie;

        public YaoDianVH(@NonNull View itemView) {
            super(itemView);

            niDeDaAn = itemView.findViewById(R.id.ni_de_da_an);

            duiYingCaiLiaoLayout = itemView.findViewById(R.id.dui_ying_cai_liao_ll);
            duiYingCaiLiaoTitle = itemView.findViewById(R.id.dui_ying_cai_liao_title);
            duiYingCaiLiao = itemView.findViewById(R.id.dui_ying_cai_liao);
            yaoDianExpand = itemView.findViewById(R.id.yao_dian_expand);
            yaoDianShrink = itemView.findViewById(R.id.yao_dian_shrink);
            divideLine = itemView.findViewById(R.id.devide_line);
            yaoDianJiangJieLayout = itemView.findViewById(R.id.yao_dian_jiang_jie_ll);
            yaoDianJiangJieTitle = itemView.findViewById(R.id.yao_dian_jiang_jie_title);
            yaoDianJiangJie = itemView.findViewById(R.id.yao_dian_jiang_jie);
        }
    }
}
