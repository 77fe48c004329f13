/*
 * Toolbar that inflates delegate_toolbar into itself and exposes setters for a left icon and
 * title, a center title, a right action and a close icon. The show* methods first hide every child
 * through hideAll, then set up one mode. Three modes form a click-driven cycle: download, close
 * with select-all, and select-all done. Each transition is reported to a ToolBarActionListener.
 * All setters dereference the view fields, so views must be bound before use, as the existing
 * comment on onFinishInflate explains.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.dalrotia.onlinesdk.R;

import unnamed.DensityUtil;

public class ClassToolBar extends Toolbar {

    /**
     * These five fields stay null until bindViews runs, and every setter below dereferences them.
     */
    public ImageView leftIcon;
    public TextView leftTitle;
    public TextView centerTitle;
    public TextView rightTitle;
    public ImageView closeIcon;

    /**
     * Child views are bound here when this toolbar is inflated from XML, and in the Context
     * constructor when it is created in code. Every setter needs those fields to be non-null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    /**
     * Receives the clicks of the mode cycle; flag is true when select-all is chosen and false when
     * it is undone.
     */
    public interface ToolBarActionListener {


        void onBackClick();

        void onSelectAll(boolean flag);

        void onDownload();

        void onClose();
    }

    public ClassToolBar(Context context) {
        super(context);
        // The layout is inflated first, so the ids are found when bindViews runs.
        ViewGroup.inflate(context, R.layout.delegate_toolbar, this);
        bindViews();
    }

    public ClassToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.delegate_toolbar, this);
    }

    public ClassToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.delegate_toolbar, this);
    }

    private void bindViews() {
        leftTitle = (TextView) findViewById(R.id.left_title);
        centerTitle = (TextView) findViewById(R.id.center_title);
        rightTitle = (TextView) findViewById(R.id.toolbar_title_right);
        closeIcon = (ImageView) findViewById(R.id.iv_title_close);
        leftIcon = (ImageView) findViewById(R.id.iv_left);

    }

    /**
     * Only visibility is reset: text, compound drawables and click listeners remain. A later call
     * that passes a null listener therefore leaves the earlier listener attached.
     */
    private void hideAll() {
        leftTitle.setVisibility(GONE);
        centerTitle.setVisibility(GONE);
        rightTitle.setVisibility(GONE);

        closeIcon.setVisibility(GONE);
        leftIcon.setVisibility(GONE);
    }


    /**
     * Download mode: the back icon and the left title call onBackClick. The right action shows the
     * tabdown icon above the label; its click calls onDownload and switches to close mode.
     */
    public void showDownloadTabs(final String leftTitle, final ToolBarActionListener toolBarActionListener) {
        this.hideAll();
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toolBarActionListener.onBackClick();
            }
        };
        this.showBackTitle(leftTitle, onClickListener);
        this.setRightDrawableAction(R.drawable.tabdown, "下载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarActionListener.onDownload();
                ClassToolBar.this.showCloseTabs(leftTitle, toolBarActionListener);
            }
        });
    }

    /**
     * Close mode: with a null listener the toolbar is left fully hidden. Otherwise the close icon
     * calls onClose and returns to download mode, the title is shown with no new listener, and the
     * right action calls onSelectAll(true) and moves to the done state.
     */
    public void showCloseTabs(final String leftTitle, final ToolBarActionListener toolBarActionListener) {

        this.hideAll();
        if (toolBarActionListener == null) {
            return;
        }

        this.setLeftIcon(R.drawable.close_tab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarActionListener.onClose();
                ClassToolBar.this.showDownloadTabs(leftTitle, toolBarActionListener);
            }
        });
        // Passing null keeps whatever listener the title had from the previous mode, while the
        // icon now has the close listener set just above.
        this.setLeftTitleWithListener(leftTitle, null);

        this.setRightAction(R.drawable.select_all_tab, getContext().getString(R.string.all_select), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarActionListener.onSelectAll(true);
                ClassToolBar.showSelectAllFor(ClassToolBar.this, leftTitle, toolBarActionListener);
            }
        });
    }

    /**
     * Static forwarder that the anonymous listener in showCloseTabs uses to reach the private
     * showSelectAllAction.
     */
    public static void showSelectAllFor(ClassToolBar classToolBar, String leftTitle, ToolBarActionListener toolBarActionListener) {
        classToolBar.showSelectAllAction(leftTitle, toolBarActionListener);
    }

    /**
     * Without hideAll, only the right action is swapped; the left close icon and title stay as
     * showCloseTabs set them. The click undoes select-all and rebuilds close mode.
     */
    private void showSelectAllAction(final String leftTitle, final ToolBarActionListener toolBarActionListener) {
        this.setRightAction(R.drawable.all_select_done, getContext().getString(R.string.all_select), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolBarActionListener.onSelectAll(false);
                ClassToolBar.this.showCloseTabs(leftTitle, toolBarActionListener);
            }

        });
    }

    /* 设置挂件左边标题 */
    public void setLeftTitle(String title) {
        // Passing 0 hides the left icon, so this shows a title with no icon.
        setLeftTitleWithListener(title, null);
        this.setLeftIcon(0, null);
    }

    /* 设置挂件左边标题，及其监听事件 */
    public void setLeftTitleWithListener(String title, OnClickListener clickListener) {
        // An empty title changes nothing, so the view keeps its current visibility and text. A
        // non-null listener goes on both the icon and the title, giving them one shared click
        // target.
        if (!TextUtils.isEmpty(title)) {
            leftTitle.setVisibility(VISIBLE);
            leftTitle.setText(title);
            if (clickListener != null) {
                leftIcon.setOnClickListener(clickListener);
                leftTitle.setOnClickListener(clickListener);
            }
        }

    }

    public void setCenterTitle(String title) {
        // An empty title leaves the center view as it was and does not hide it.
        if (!TextUtils.isEmpty(title)) {
            centerTitle.setVisibility(VISIBLE);
            centerTitle.setText(title);
        }
    }

    /* 设置挂件右边标题 */
    public void setRightTitle(String title, OnClickListener mClickListener) {
        // Unlike the left and center setters, an empty title here hides the right view.
        if (TextUtils.isEmpty(title)) {
            rightTitle.setVisibility(GONE);
        } else {
            rightTitle.setVisibility(VISIBLE);
            rightTitle.setText(title);
            if (mClickListener != null) {
                rightTitle.setOnClickListener(mClickListener);
            }
        }
    }

    /**
     * Resets the toolbar, then shows the back icon and, when back is non-empty, the title, both
     * wired to the same listener.
     */
    public void showBackTitle(String back, View.OnClickListener clickListener) {
        this.hideAll();
        this.setLeftIcon(R.mipmap.ic_back, clickListener);
        this.setLeftTitleWithListener(back, clickListener);
    }

    /**
     * Only the back icon gets the listener; the center title is not clickable through this method.
     */
    public void showCenterTitleWithBack(String centerTitle, View.OnClickListener clickListener) {
        this.hideAll();
        this.setCenterTitle(centerTitle);
        this.setLeftIcon(R.mipmap.ic_back, clickListener);
    }

    /* 设置挂件右边ICON+标题 */
    public void setRightAction(int iconRes, String title, OnClickListener mClickListener) {
        // The icon goes to the end of the text, and the size of 15 is in sp, the unit of
        // setTextSize(float). Passing 0 keeps any drawable set earlier.
        if (iconRes != 0) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), iconRes, null);
            rightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        if (!TextUtils.isEmpty(title)) {
            rightTitle.setText(title);
        }
        rightTitle.setTextSize(15);
        rightTitle.setVisibility(VISIBLE);
        if (mClickListener != null) {
            rightTitle.setOnClickListener(mClickListener);
        }
    }

    public void setRightDrawableAction(int iconRes, String title, OnClickListener mClickListener) {
        if (iconRes != 0) {
            Drawable drawable = getResources().getDrawable(iconRes);
            // The icon is placed above the text with 2dp padding, and the text drops to 10sp,
            // giving the stacked icon-and-label form used for the download action.
            rightTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            rightTitle.setCompoundDrawablePadding(DensityUtil.dp2px(2.0F));

        }
        if (!TextUtils.isEmpty(title)) {
            rightTitle.setText(title);
        }
        rightTitle.setTextSize(10);
        rightTitle.setVisibility(VISIBLE);
        if (mClickListener != null) {
            rightTitle.setOnClickListener(mClickListener);
        }
    }

    /* 设置挂件关闭ICON */
    public void setCloseIcon(int iconRes, OnClickListener mClickListener) {
        // 0 hides the close icon; any other resource id shows it.
        if (iconRes == 0) {
            closeIcon.setVisibility(GONE);
        } else {
            closeIcon.setVisibility(VISIBLE);
            closeIcon.setImageResource(iconRes);
            if (mClickListener != null) {
                closeIcon.setOnClickListener(mClickListener);
            }
        }

    }

    /* 设置挂件左边ICON */
    public void setLeftIcon(int iconRes, OnClickListener mClickListener) {
        // 0 hides the left icon; any other id loads that drawable and shows it.
        if (iconRes == 0) {
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(getResources().getDrawable(iconRes));
            if (mClickListener != null) {
                leftIcon.setOnClickListener(mClickListener);
            }
        }
    }
}
