/*
 * Renders a horizontal row of flag tabs from a list of TreeNode items, each with a title, an
 * arrow, an underline, a divider and two spacer views. selectedPosition, arrowState, suffixes and
 * the style fields are read on every bind, so callers change them and then call a notify method;
 * none of the setters here notify. Items marked checked show the arrow and, when a suffix is
 * stored for their position, have it appended to the name. Clicks go to an OnFlagItemClickListener
 * with the node and its position.
 */
package com.dalrotia.cp_flag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorConstants;
import unnamed.DensityUtils3;
import unnamed.TreeNode;

public class FlagRvAdapter extends RecyclerView.Adapter<FlagRvAdapter.FlagItemHolder> {

    private Context context;
    /**
     * setData stores the caller's list itself, so later changes to that list show up after the
     * next notify.
     */
    private List<TreeNode> items = new ArrayList<>();
    private OnFlagItemClickListener listener;
    /**
     * Defaults to the first tab.
     */
    public int selectedPosition = 0;
    /**
     * Stays 0 until setTextColor is called; onBindViewHolder treats 0 as unset and uses red for
     * the selected tab.
     */
    private int textColor;
    private boolean showDivider = true;
    private boolean underline = true;
    /**
     * Read when a holder is built, not on bind, so it only takes effect if set before holders are
     * created; half of it is applied as the text size.
     */
    private int textSize;
    /**
     * Keyed by adapter position; a suffix shows only while the node at that position is checked.
     */
    public Map<Integer, String> suffixes = new HashMap<>();
    /**
     * Selects one of the spacer and width arrangements in onBindViewHolder: 0, 1, 2 or 3; any
     * other value leaves both spacers hidden.
     */
    private int layoutMode = 0;
    private int itemWidth = 0;
    /**
     * 1 shows the up arrow on the selected tab and any other value the down arrow; tabs that are
     * not selected always show the down arrow.
     */
    public int arrowState = 0;

    public FlagRvAdapter(RecyclerView rv) {
        this.context = rv.getContext();
        // Width shared out in layout mode 3: the value from getScreenWidth less twice dp2px(15).
        // For example, 1080 less 2 × 45 gives 990, so three tabs in mode 3 are 330 wide each.
        itemWidth = DensityUtils3.INSTANCE.getScreenWidth(context);
        itemWidth = (int) (itemWidth - DensityUtils3.INSTANCE.dp2px(15.0F) * 2.0F);
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isUnderline() {
        return underline;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it cannot parse.
        textColor = Color.parseColor(color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<TreeNode> models) {
        items = models;
    }

    public void setListener(OnFlagItemClickListener listener) {
        this.listener = listener;
    }

    public class FlagItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView arrowView;
        public View dividerView;
        public View underLineView;
        public Space leftSpace;
        public Space rightSpace;

        public FlagItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTV);
            arrowView = (ImageView) itemView.findViewById(R.id.arrowIV);
            underLineView = itemView.findViewById(R.id.underLineView);
            // Integer division halves the stored size, so 28 becomes 14; with the default of 0 the
            // layout's own size is kept.
            if (getTextSize() > 0) {
                titleView.setTextSize(getTextSize() / 2);
            }
            dividerView = itemView.findViewById(R.id.divider2View);
            leftSpace = itemView.findViewById(R.id.leftSpace);
            rightSpace = itemView.findViewById(R.id.rightSpace);
        }
    }

    @Override
    public FlagItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.flag_layout_flag_item, parent, false);
        return new FlagItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FlagItemHolder holder, final int position) {
        TreeNode item = items.get(position);
        // 更新标示
        String suffix = "";
        if (suffixes.containsKey(position)) {
            suffix = suffixes.get(position);
        }
        // The suffix is shown only for checked nodes, so an unchecked node at a position with a
        // stored suffix still shows its bare name.
        holder.titleView.setText(item.checked ? (item.getName() + suffix) : item.getName());
        holder.arrowView.setVisibility(item.checked ? View.VISIBLE : View.GONE);


        // In underline mode the selected tab keeps gray text and is marked by the visible
        // underline; otherwise its text color marks it.
        if (selectedPosition == position) {
            if (isUnderline()) {
                holder.titleView.setTextColor(ColorConstants.COLOR_DARK_GRAY);
            } else {
                if (textColor == 0) {
                    holder.titleView.setTextColor(selectedPosition == position ? ColorConstants.COLOR_RED : ColorConstants.COLOR_DARK_GRAY);
                } else {
                    holder.titleView.setTextColor(textColor);
                }
            }
            holder.underLineView.setVisibility(isUnderline() ? View.VISIBLE : View.INVISIBLE);
            if (arrowState == 1) {
                holder.arrowView.setImageResource(R.drawable.flag_icon_arrow_up);
            } else {
                holder.arrowView.setImageResource(R.drawable.flag_icon_arrow_down);
            }

        } else {
            holder.titleView.setTextColor(ColorConstants.COLOR_DARK_GRAY);
            holder.underLineView.setVisibility(View.INVISIBLE);
            holder.arrowView.setImageResource(R.drawable.flag_icon_arrow_down);
        }

        // The listener is checked at click time, so it may be set after binding; a missing
        // listener makes the click do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && view != null)
                    listener.onItemClick(view, items.get(position), position);
            }
        });


        if (isShowDivider()) {
            // The last tab has no divider after it: with 4 items, position 3 gives size ==
            // position + 1.
            holder.dividerView.setVisibility(items.size() == position + 1 ? View.GONE : View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        // Both spacers are reset first because holders are recycled and an earlier bind may have
        // shown them.
        holder.leftSpace.setVisibility(View.GONE);
        holder.rightSpace.setVisibility(View.GONE);
        switch (getLayoutMode()) {
            case 3:
                // Each tab gets an equal share of itemWidth; items.size() is at least 1 here
                // because a position is being bound.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth / items.size(), ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.itemView.setLayoutParams(layoutParams);
                holder.leftSpace.setVisibility(View.VISIBLE);
                holder.rightSpace.setVisibility(View.VISIBLE);
                break;
            case 0:
                // The first tab gets no leading space so the row starts flush, and every tab gets
                // trailing space.
                holder.leftSpace.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
                holder.rightSpace.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.leftSpace.setVisibility(View.VISIBLE);
                holder.rightSpace.setVisibility(View.VISIBLE);
                break;
            case 2:
                break;
        }
    }

    public interface OnFlagItemClickListener {
        void onItemClick(View view, TreeNode model, int position);
    }
}
