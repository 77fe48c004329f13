/*
 * A compound view showing an optional title, a horizontal RecyclerView of flag tabs driven by
 * FlagRvAdapter, and a content area that is handed to the OnFlagClickListener. Construction
 * inflates the layout and wires the adapter; the setters or the Builder then store configuration,
 * and init(Context, ViewGroup) applies it and fires the initial selection, so that call must come
 * last and after a listener is set. Tapping a tab runs selectFlag: a plain node is reported at
 * once, while a checked node either reuses the child last chosen for that tab or opens
 * FlagBottomDialog to pick one. The chosen child's name is shown on the tab as a "-name" suffix.
 */
package com.dalrotia.cp_flag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewBuilder2;
import unnamed.TreeNode;
import unnamed.ViewInitializer;
import unnamed.FlagBottomDialog;

public class FlagView extends LinearLayout implements ViewInitializer {
    private Context context;
    private  String title;
    private boolean titleVisible;
    /**
     * Given to the adapter by reference in init(Context), so setFlagBeanList, which refills this
     * same list, changes what the adapter shows.
     */
    public List<TreeNode> flagBeans = new ArrayList<>();
    /**
     * The tab last handled by selectFlag; -1 until selectFlag first runs. selectFlag compares it
     * with the tapped position to decide whether to reopen the dialog.
     */
    private int currentPosition = -1;
    /**
     * Default tab applied by init(Context, ViewGroup); it must be a valid index into flagBeans.
     */
    private int selectedPosition = 0;
    /**
     * Chooses between two layout files; fixed at construction because init(Context) inflates once.
     */
    private boolean moreLayout = false;
    private String flagTextColor;
    private int flagTextSize;
    private boolean flagDividingLine;
    private boolean flagUnderline;
    private String flagBgColor;
    /**
     * Arrangement code passed to the adapter as its layout mode and also used to set the
     * RecyclerView's gravity.
     */
    private int layouts = 0;
    private int titleSize;
    private OnFlagClickListener onFlagClick;
    private int lastPosition = -1;
    /**
     * Maps a tab position to the child index last picked in the dialog for it, so returning to
     * that tab restores the same child without asking again.
     */
    private Map<Integer, Integer> selectedIndexes = new HashMap<>();
    public boolean divViewVisible = false;
    /**
     * Child index for the tab being handled; -1 means no child has been chosen.
     */
    public int selectedChildPosition = -1;

    public FlagView(Context context, boolean moreLayout) {
        this(context, null, moreLayout);
    }

    public FlagView(Context context, @Nullable AttributeSet attrs, boolean moreLayout) {
        this(context, attrs, 0, moreLayout);
    }

    public FlagView(Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr, boolean moreLayout) {
        super(context, attrs, defStyleAttr);
        this.moreLayout = moreLayout;
        // The attribute-based init has an empty body; the context-based one does the inflation and
        // adapter wiring.
        init(context, attrs);
        init(context);
    }

    private FlagRvAdapter adapter;
    @BindView(R.id.titleTV)
    TextView mTitleTV;
    @BindView(R.id.flagRv)
    RecyclerView mFlagRv;
    @BindView(R.id.contentLayout)
    ViewGroup mContentLayout;
    @BindView(R.id.falgRvLayout)
    ViewGroup falgRvLayout;
    @BindView(R.id.divView)
    View divView;

    public boolean isFlagUnderline() {
        return flagUnderline;
    }

    public boolean isFlagDividingLine() {
        return flagDividingLine;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
    }

    @Override
    public void init(Context context) {
        this.context = context;

        // With attachToRoot true, inflate returns the root, which is this FlagView, so both
        // arguments to ButterKnife.bind are this view.
        View v = (moreLayout ? LayoutInflater.from(context).inflate(R.layout.flag_layout_flag_more, this, true)
                : LayoutInflater.from(context).inflate(R.layout.flag_layout_flag, this, true));
        ButterKnife.bind(v, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFlagRv.setLayoutManager(layoutManager);
        adapter = new FlagRvAdapter(mFlagRv);
        adapter.setData(flagBeans);
        adapter.setListener(new FlagRvAdapter.OnFlagItemClickListener() {
            @Override
            public void onItemClick(View view, TreeNode model, int position) {
                selectFlag(context, position, model);
            }
        });
    }

    /**
     * Reports a tab selection to the listener and updates the adapter's highlight, arrow and
     * suffix. Example with tabs A (not checked) and B (checked, children x and y): the first tap
     * on B finds no stored child, calls onChildEmpty and opens the dialog; picking y stores {1: 1}
     * and the suffix "-y". Tapping A and then B again skips the dialog and reports y directly,
     * while tapping B when it is already current reopens the dialog with y preselected.
     */
    private void selectFlag(Context context, final int position, final TreeNode model) {
        // Up arrow while a choice is pending; the restore, pick and cancel paths set it back to 0.
        adapter.arrowState = 1;
        adapter.setSelectedPosition(position);
        // Full refresh so the previous tab loses its highlight and the new one gains it.
        adapter.notifyDataSetChanged();

        String suffix = "";
        String title = model.getName();
        if (model.checked) {
            if (selectedIndexes.containsKey(position)) {
                selectedChildPosition = selectedIndexes.get(position);
            } else {
                selectedChildPosition = -1;
            }
            if (selectedChildPosition < 0) {
                getOnFlagClick().onChildEmpty(mContentLayout);
            } else {
                // The text reported at the end of this method is built from the remembered child;
                // a child picked later in the dialog is not passed to onFlagTextChanged.
                suffix = "-" + model.getChildren().get(selectedChildPosition).getName();
            }

            // Arriving from another tab with a remembered child: restore it without showing the
            // dialog.
            if (selectedChildPosition >= 0 && getCurrentPosition() != position) {
                TreeNode selectedNode = model.getChildren().get(selectedChildPosition);
                adapter.arrowState = 0;
                adapter.suffixes.put(position, "-" + selectedNode.getName());
                adapter.notifyItemChanged(position);
                getOnFlagClick().onFlagSelected(selectedNode, mContentLayout);
            } else {
                // Also reached when the current tab is tapped again, so the user can change its
                // child.
                FlagBottomDialog.show(context, model.getChildren(), selectedChildPosition, new FlagBottomDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final int index, final TreeNode bean) {
                        adapter.arrowState = 0;
                        adapter.suffixes.put(position, "-" + bean.getName());
                        adapter.notifyItemChanged(position);
                        selectedChildPosition = index;
                        selectedIndexes.put(position, index);
                        getOnFlagClick().onFlagSelected(bean, mContentLayout);

                    }

                    @Override
                    public void onCancel() {
                        // A null selection is reported only when no child was ever chosen for this
                        // tab; otherwise the earlier child stays in effect.
                        if (selectedChildPosition < 0) {
                            getOnFlagClick().onFlagSelected(null, mContentLayout);
                        }
                        adapter.arrowState = 0;
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        } else {
            // A node that is not checked has no child to choose and is reported as it is.
            getOnFlagClick().onFlagSelected(model, mContentLayout);
        }
        getOnFlagClick().onFlagTextChanged(title + suffix);

        // Set last so the comparison above still sees the tab that was current before this tap.
        setCurrentPosition(position);
    }


    /**
     * Applies the stored configuration to the views and adapter, attaches the adapter, then
     * selects the default tab. The stored background and text colors are parsed here with
     * Color.parseColor, and getOnFlagClick must already be set because the default selection calls
     * it.
     */
    @Override
    public void init(Context context, ViewGroup group) {
        divView.setVisibility(divViewVisible ? View.VISIBLE : View.GONE);
        adapter.setSelectedPosition(selectedPosition);
        adapter.setUnderline(isFlagUnderline());
        adapter.setTextColor(getFlagTextColor());
        adapter.setShowDivider(isFlagDividingLine());
        adapter.setLayoutMode(getLayouts());

        // The cast relies on the RecyclerView sitting inside a LinearLayout in the inflated
        // layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlagRv.getLayoutParams();
        // Code 3 has no case here, so the RecyclerView keeps the layout's own gravity while the
        // adapter sizes the tabs to share the width.
        switch (getLayouts()) {
            case 1:
                layoutParams.gravity = Gravity.CENTER;
                break;
            case 2:
                layoutParams.gravity = Gravity.RIGHT;
                break;
            case 0:
                layoutParams.gravity = Gravity.LEFT;
                break;
        }
        mFlagRv.setLayoutParams(layoutParams);

        falgRvLayout.setBackgroundColor(Color.parseColor(getFlagBgColor()));
        adapter.setTextSize(getFlagTextSize());
        adapter.notifyDataSetChanged();
        // Halved by integer division, as the adapter does for tab text: 32 gives 16.
        mTitleTV.setTextSize(getTitleSize() / 2);
        mTitleTV.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        // An empty or blank title hides the TextView even when titleVisible is true.
        if (!title.trim().isEmpty()) {
            mTitleTV.setText(title);
        } else {
            mTitleTV.setVisibility(GONE);
        }

        // Attached after every adapter setting, including text size, which holders read when they
        // are first created.
        mFlagRv.setAdapter(adapter);

        // 默认选中前默认要默认选中的位置
        if (flagBeans.get(selectedPosition).checked) {
            // A checked default tab goes through the same path as a tap, which may open the dialog
            // straight away.
            selectFlag(context, selectedPosition, flagBeans.get(selectedPosition));
        } else {
            // Otherwise the listener gets the default node directly, and currentPosition stays -1.
            getOnFlagClick().onFlagSelected(flagBeans.get(selectedPosition), mContentLayout);
        }
    }

    public ViewGroup getChilderViewGroup() {
        return mContentLayout;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getFlagBgColor() {
        return flagBgColor;
    }

    public String getFlagTextColor() {
        return flagTextColor;
    }

    public int getFlagTextSize() {
        return flagTextSize;
    }

    public int getLayouts() {
        return layouts;
    }

    public OnFlagClickListener getOnFlagClick() {
        return onFlagClick;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Copies into the existing list rather than replacing it so the adapter, which holds that
     * list, sees the new items.
     */
    public void setFlagBeanList(List<TreeNode> flagBeanList) {
        flagBeans.clear();
        flagBeans.addAll(flagBeanList);
    }

    public void setFlagBgColor(String flagBgColor) {
        this.flagBgColor = flagBgColor;
    }

    public void setFlagDividingLine(boolean flagDividingLine) {
        this.flagDividingLine = flagDividingLine;
    }

    public void setFlagTextColor(String flagTextColor) {
        this.flagTextColor = flagTextColor;
    }

    public void setFlagTextSize(int flagTextSize) {
        this.flagTextSize = flagTextSize;
    }

    public void setFlagUnderline(boolean flagUnderline) {
        this.flagUnderline = flagUnderline;
    }

    public void setLayouts(int layouts) {
        this.layouts = layouts;
    }

    public void setOnFlagClick(OnFlagClickListener onFlagClick) {
        this.onFlagClick = onFlagClick;
    }

    /**
     * Only stores the value; it takes effect at the next init(Context, ViewGroup).
     */
    public void setSetSeletedPosition(int position) {
        selectedPosition = position;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public interface OnFlagClickListener {
        void onFlagSelected(TreeNode model, ViewGroup contentLayout);

        void onFlagTextChanged(String text);

        void onChildEmpty(ViewGroup contentLayout);
    }


    /**
     * Collects FlagView settings and builds a configured instance in createView, copying each
     * field into the new view in one pass.
     */
    public static class Builder extends ViewBuilder2 {
        public List<TreeNode> flagBeans = new ArrayList<>();
        private int selectedPosition = 0;
        private OnFlagClickListener onFlagClick;
        private int layouts = 0;
        /**
         * Passed as moreLayout, which chooses the alternative layout file.
         */
        public boolean more = false;

        private String title;
        private boolean titleVisible;
        private String textColor;
        private int textSize;
        private String bgColor;
        private boolean dividingLine;
        private boolean underline;
        private int titleSize;
        public boolean divViewVisible = false;

        public String getBgColor() {
            return bgColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public boolean isDividingLine() {
            return dividingLine;
        }

        public boolean isUnderline() {
            return underline;
        }

        public int getLayouts2() {
            return layouts;
        }

        public OnFlagClickListener getOnFlagClick2() {
            return onFlagClick;
        }

        public String getTitle() {
            return title;
        }

        public boolean isTitleVisible() {
            return titleVisible;
        }

        public int getTitleSize2() {
            return titleSize;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDividingLine(boolean dividingLine) {
            this.dividingLine = dividingLine;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public Builder setTitleSize2(int titleSize) {
            this.titleSize = titleSize;
            return Builder.this;
        }

        public void setLayouts2(int layouts) {
            this.layouts = layouts;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public Builder setOnFlagClick2(OnFlagClickListener onFlagClick) {
            this.onFlagClick = onFlagClick;
            return Builder.this;
        }

        public void setUnderline(boolean underline) {
            this.underline = underline;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
        }

        public List<TreeNode> getFlagBeans() {
            return flagBeans;
        }

        public Builder setFlagBeans(List<TreeNode> flagBeans) {
            this.flagBeans = flagBeans;
            return Builder.this;
        }

        @Override
        public ViewGroup createView(Context context) {
            FlagView flagView = new FlagView(context, more);
            flagView.divViewVisible = divViewVisible;

                    flagView.title = title;
                    flagView.titleVisible = titleVisible;
                    flagView.setLayouts(getLayouts2());
                    flagView.setSetSeletedPosition(selectedPosition);
                    flagView.setTitleSize(getTitleSize2());
                    flagView.setFlagTextSize(getTextSize());
                    flagView.setFlagBgColor(getBgColor());
                    flagView.setFlagTextColor(getTextColor());
                    flagView.setFlagDividingLine(isDividingLine());
                    flagView.setFlagUnderline(isUnderline());
                    flagView.setFlagBeanList(getFlagBeans());
                    flagView.setOnFlagClick(getOnFlagClick2());
                    // The ViewGroup cast selects the overload that applies the configuration
                    // rather than init(Context, AttributeSet); it runs last so every value set
                    // above is in place.
                    flagView.init(context, (ViewGroup)null);

            return flagView;
        }

        @Override
        public ViewBuilder2 attachTo(Context context, ViewGroup parentLayout) {
            // Builds a new FlagView on each call and adds it as the last child of parentLayout.
            parentLayout.addView(createView(context));
            return Builder.this;
        }
    }
}
