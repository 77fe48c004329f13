/*
 * A bottom-right floating button built through Builder, whose build creates the view and binds the
 * stored data and listener. Binding lifts the view by its index, loads the closed image and adds
 * one ItemView per inner item to a hidden column above the button. A button tap either reports a
 * single bar's only link at once or toggles that column. Opening and closing swap the button image
 * and report the float's id and new state, and tapping an item closes the column before reporting
 * its link.
 */
package com.dalrotia.cp_float;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import unnamed.FloatViewItemBean;
import unnamed.InnerViewItem;

/**
 * A floating button at the bottom right, stacked above the floats of lower index. A single bar
 * reports its one item when tapped; otherwise a tap opens (or closes) the list of its items above
 * it, and tapping an item reports that item's link and closes the list.
 */
public class FloatView extends FrameLayout {

    public interface FloatViewOnClick {
        /** The float id was opened (state true) or closed (false). */
        void onFloatClick(int id, boolean state);

        /**
         * Receives the url of the tapped inner item, as an Object.
         */
        void onFloatClickData(Object clickInfo);
    }

    private FloatViewItemBean itemViewData;
    private FloatViewOnClick onFloatClick;
    private final ImageView button;
    private final LinearLayout itemsLayout;
    private boolean open;
    /**
     * When false the button ignores taps; the items' own click listeners do not check it.
     */
    private boolean canClick = true;

    public FloatView(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        // bind later sets margins on these params through a cast, so they must stay FrameLayout
        // params.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        setLayoutParams(lp);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.END);
        // Added before the button, so the opened list stacks above it; it starts hidden.
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setVisibility(GONE);
        column.addView(itemsLayout);
        button = new ImageView(context);
        column.addView(button, new LinearLayout.LayoutParams((int) (56 * dp), (int) (56 * dp)));
        addView(column);
        button.setOnClickListener(v -> onButtonClick());
    }

    public FloatViewItemBean getItemViewData() {
        return itemViewData;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /** Closes the list if it is open. */
    public void closeIfNotAnimal() {
        // Goes through setOpen, so the button image and the listener are updated as well.
        if (open) setOpen(false);
    }

    private void bind(FloatViewItemBean data, FloatViewOnClick onClick) {
        itemViewData = data;
        onFloatClick = onClick;
        // Index 2, for example, gives a bottom margin of 16 + 2 × 64 = 144 dp, leaving room for
        // the 56 dp buttons of the floats below.
        float dp = getResources().getDisplayMetrics().density;
        ((LayoutParams) getLayoutParams()).bottomMargin = (int) (16 * dp + data.getIndexValue() * 64 * dp);
        ((LayoutParams) getLayoutParams()).rightMargin = (int) (16 * dp);
        Glide.with(button).load(data.getDefaultImgUrlValue()).into(button);
        for (InnerViewItem item : data.getInnerViewArrayValue()) {
            ItemView itemView = new ItemView(getContext());
            itemView.createView(item);
            ImageView icon = itemView.getImageView();
            if (icon != null) Glide.with(icon).load(item.getImg()).into(icon);
            itemView.setOnClickListener(v -> {
                // Closing first means the listener hears onFloatClick(id, false) before it
                // receives the link.
                setOpen(false);
                if (onFloatClick != null) onFloatClick.onFloatClickData(item.getUrl());
            });
            itemsLayout.addView(itemView);
        }
    }

    private void onButtonClick() {
        if (!canClick || itemViewData == null) return;
        // A single bar with exactly one item reports it without opening; a single bar with more
        // items toggles like any other.
        if (itemViewData.isSingleBarFlag() && itemViewData.getInnerViewArrayValue().size() == 1) {
            if (onFloatClick != null) onFloatClick.onFloatClickData(itemViewData.getInnerViewArrayValue().get(0).getUrl());
        } else {
            setOpen(!open);
        }
    }

    private void setOpen(boolean open) {
        this.open = open;
        itemsLayout.setVisibility(open ? VISIBLE : GONE);
        // Reads itemViewData, so it relies on bind having run.
        Glide.with(button).load(open ? itemViewData.getOpenImgUrlValue() : itemViewData.getDefaultImgUrlValue()).into(button);
        if (onFloatClick != null) onFloatClick.onFloatClick(itemViewData.getIdValue(), open);
    }

    public static class Builder {
        private FloatViewItemBean itemViewData;
        private FloatViewOnClick onFloatClick;

        public Builder setItemViewData2(FloatViewItemBean itemViewData) {
            this.itemViewData = itemViewData;
            return this;
        }

        public Builder setOnFloatCLick2(FloatViewOnClick onFloatClick) {
            this.onFloatClick = onFloatClick;
            return this;
        }

        /**
         * setItemViewData2 must come first, since bind reads the data's index, images and items
         * directly.
         */
        public View build(Context context) {
            FloatView view = new FloatView(context);
            view.bind(itemViewData, onFloatClick);
            return view;
        }
    }
}
