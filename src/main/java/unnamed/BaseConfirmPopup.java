/*
 * Builds a popup as a vertical stack: a header with left and right buttons around a center view,
 * an optional divider, a body supplied by the subclass, and an optional footer. The public fields
 * hold the styling. Most setters only store a value in a field, and createContentView and
 * createHeaderView read those fields when they build the views, so most changes take effect on the
 * next build. The text, color and visibility setters for the buttons and the center view are
 * different: once those views exist, they write straight to the live views. Clicking a button
 * dismisses the popup and then calls onLeftClick or onRightClick, which subclasses can override.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * 头部带取消和确定按钮的弹窗，中间是可自定义的主体区域。
 * 可自定义的内容包括头部中间视图（甚至整个头部）、主体和底部。
 *
 * @param <V> the body view
 */
public abstract class BaseConfirmPopup<V extends View> extends BasePopup<View> {
    /**
     * Whether createContentView puts a divider line between the header and the body; it is read
     * only when the layout is built.
     */
    public boolean showDivider = true;
    public int dividerColor = 0xFF33B5E5;
    /**
     * Divider thickness in dp; createContentView converts it to pixels.
     */
    public int dividerHeight = 1;
    public int headerBgColor = 0xffffffff;
    /**
     * Default header height; ViewUtils.toPx converts it when the header is built.
     */
    public int headerHeight = 40;
    /**
     * Sets the horizontal padding of both buttons and the side margins of the default center text;
     * ViewUtils.toPx converts it.
     */
    public int buttonPadding = 15;
    /**
     * Body padding in dp; only positive values are converted, and zero or negative values give no
     * padding.
     */
    public int bodyPaddingHorizontal = 0;
    public int bodyPaddingVertical = 0;
    public boolean leftVisible = true;
    /**
     * The labels start empty here, and the constructor replaces them with the platform cancel and
     * OK strings.
     */
    public CharSequence leftText = "";
    public CharSequence rightText = "";
    public CharSequence contentText = "";
    public int leftTextColor = 0xFF33B5E5;
    public int rightTextColor = 0xFF33B5E5;
    public int contentTextColor = 0xff000000;
    /**
     * Color shown while a header button is pressed; it is combined with each button's own color
     * into one ColorStateList.
     */
    public int pressedTextColor = 0xFF0288CE;
    /**
     * A size of 0 keeps the TextView's default size; any other value goes to setTextSize, which
     * uses sp units.
     */
    public int leftTextSize = 0;
    public int rightTextSize = 0;
    public int contentTextSize = 0;
    public int bgColor = 0xffffffff;

    /**
     * Created by createHeaderView and null until then; both buttons stay null when a custom header
     * replaces the default one.
     */
    public TextView leftButton;
    public TextView rightButton;
    /**
     * Holds either the view passed to setContentView or the default center TextView that
     * createHeaderView creates and keeps.
     */
    public View contentView;
    public View customHeaderView;
    /**
     * The body is cached: createBodyView creates it once, and every later createContentView call
     * reuses it.
     */
    public View bodyView;
    public View footerView;

    public BaseConfirmPopup(Activity activity) {
        super(activity);
        // The default labels come from platform string resources, so they follow the device
        // language.
        this.leftText = activity.getString(android.R.string.cancel);
        this.rightText = activity.getString(android.R.string.ok);
    }

    /**
     * 设置弹窗背景色。
     *
     * @param bgColor 弹窗背景色
     */
    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * 设置默认布局时的左边文字。
     */
    public void setLeftText(CharSequence leftText) {
        // Once the header is built, the text goes straight to the live button; before that, it is
        // stored for createHeaderView.
        if (leftButton != null) {
            leftButton.setText(leftText);
        } else {
            this.leftText = leftText;
        }
    }

    /**
     * 设置默认布局时的左边文字。
     */
    public void setLeftTextRes(@StringRes int leftText) {
        setLeftText(activity.getString(leftText));
    }

    /**
     * 设置默认布局时的右边文字。
     */
    public void setRightText(CharSequence rightText) {
        if (rightButton != null) {
            rightButton.setText(rightText);
        } else {
            this.rightText = rightText;
        }
    }

    /**
     * 设置默认布局时的右边文字。
     */
    public void setRightTextRes(@StringRes int rightText) {
        setRightText(activity.getString(rightText));
    }

    /**
     * 设置头部中间区域的文字。
     */
    public void setContentText(CharSequence contentText) {
        //注意：此时可能用户使用自定义视图而不是默认文本
        if (contentView == null || !(contentView instanceof TextView)) {
            // A custom center view that is not a TextView cannot show text, so the value is only
            // stored; it is used only if the header later builds its own default center view.
            this.contentText = contentText;
        } else {
            ((TextView) contentView).setText(contentText);
        }
    }

    /**
     * 设置头部中间区域的文字。
     */
    public void setContentTextRes(@StringRes int contentText) {
        setContentText(activity.getString(contentText));
    }

    /**
     * 设置默认布局时的左边文字的颜色。
     */
    public void setLeftTextColor(@ColorInt int leftTextColor) {
        if (leftButton != null) {
            leftButton.setTextColor(leftTextColor);
        } else {
            this.leftTextColor = leftTextColor;
        }
    }

    /**
     * 设置默认布局时的右边文字的颜色。
     */
    public void setRightTextColor(@ColorInt int rightTextColor) {
        if (rightButton != null) {
            rightButton.setTextColor(rightTextColor);
        } else {
            this.rightTextColor = rightTextColor;
        }
    }

    /**
     * 设置头部中间区域的文字颜色。
     */
    public void setContentTextColor(@ColorInt int contentTextColor) {
        //注意：此时可能用户使用自定义视图而不是默认文本
        if (contentView == null || !(contentView instanceof TextView)) {
            this.contentTextColor = contentTextColor;
        } else {
            ((TextView) contentView).setTextColor(contentTextColor);
        }
    }

    /**
     * 设置文字的按下状态颜色值。
     */
    public void setPressedTextColor(int pressedTextColor) {
        // This only stores the value; buttons already built keep the pressed color they were
        // given.
        this.pressedTextColor = pressedTextColor;
    }

    /**
     * 设置默认布局时的左边文字的大小。
     */
    public void setLeftTextSize(@IntRange(from = 10, to = 40) int leftTextSize) {
        // This only stores the value; it takes effect the next time createHeaderView builds the
        // buttons.
        this.leftTextSize = leftTextSize;
    }

    /**
     * 设置默认布局时的右边文字的大小。
     */
    public void setRightTextSize(@IntRange(from = 10, to = 40) int rightTextSize) {
        this.rightTextSize = rightTextSize;
    }

    /**
     * 设置头部中间区域的文字大小。
     */
    public void setContentTextSize(@IntRange(from = 10, to = 40) int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    /**
     * 设置是否显示左边的按钮。
     */
    public void setLeftVisible(boolean leftVisible) {
        if (leftButton != null) {
            // GONE is used rather than INVISIBLE, so the hidden button takes up no space.
            leftButton.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        } else {
            this.leftVisible = leftVisible;
        }
    }

    /**
     * 是否显示内容区域顶部分隔线。
     */
    public void setDividerVisible(boolean show) {
        this.showDivider = show;
    }

    /**
     * 设置内容区域顶部分隔线颜色。
     */
    public void setDividerColor(@ColorInt int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /**
     * 设置内容区域顶部分隔线高度。
     */
    public void setDividerHeight(int dp) {
        this.dividerHeight = dp;
    }

    /**
     * 设置默认内容区域的内边距。
     */
    public void setBodyPadding(int horizontal, int vertical) {
        // Values are in dp; for example, (16, 0) pads the body by 16 dp on the left and right and
        // leaves the top and bottom at 0.
        this.bodyPaddingHorizontal = horizontal;
        this.bodyPaddingVertical = vertical;
    }

    /**
     * 设置默认头部区域的背景色。
     */
    public void setHeaderBgColor(@ColorInt int headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    /**
     * 设置默认头部区域高度。
     */
    public void setHeaderHeight(@IntRange(from = 10, to = 80) int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * 设置头部按钮和中间标题的左右内边距。
     */
    public void setButtonPadding(int buttonPadding) {
        this.buttonPadding = buttonPadding;
    }

    /**
     * 设置自定义底部区域。
     *
     * @param footer the footer view
     */
    public void setFooterView(View footer) {
        // getFooterView returns this view, and the next build adds it below the body; null means
        // no footer.
        this.footerView = footer;
    }

    /**
     * 设置自定义头部区域。
     *
     * @param header the header view
     */
    public void setCustomHeaderView(View header) {
        // When set, createHeaderView returns this view instead of building the default buttons and
        // center view.
        this.customHeaderView = header;
    }

    /**
     * 设置自定义的头部中间视图。
     */
    public void setContentView(View view) {
        // This must be set before the header is built in order to replace the default center
        // TextView.
        this.contentView = view;
    }

    /**
     * This method is final, so subclasses customize the popup through createHeaderView,
     * createBodyView and getFooterView instead of the whole layout; children are added top to
     * bottom as header, divider, body, footer.
     */
    @Override
    public final View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(bgColor);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, 0, 0, 0);
        layout.setClipToPadding(false);

        // A null header is allowed and is simply skipped.
        View headerView = createHeaderView();
        if (headerView != null) {
            layout.addView(headerView);
        }

        if (showDivider) {
            View line = new View(activity);
            // dividerHeight is in dp and converted to pixels for the line height.
            line.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.toPx(activity, dividerHeight)));
            line.setBackgroundColor(dividerColor);
            layout.addView(line);
        }

        // The body is created once and kept, so later builds reuse the same view along with its
        // state.
        if (bodyView == null) {
            bodyView = createBodyView();
        }
        //设置内容区域的内边距
        final int horizontal = bodyPaddingHorizontal > 0 ?
                ViewUtils.toPx(activity, bodyPaddingHorizontal) : 0;
        final int vertical = bodyPaddingVertical > 0 ?
                ViewUtils.toPx(activity, bodyPaddingVertical) : 0;
        // Zero or negative padding settings become 0 pixels; for example, horizontal 10 and
        // vertical -2 pad the sides by 10 dp converted to pixels and leave the top and bottom at
        // 0.
        bodyView.setPadding(horizontal, vertical, horizontal, vertical);
        //先从父窗口中移除，否则再次添加会有问题
        ViewGroup parent = (ViewGroup) bodyView.getParent();
        if (parent != null) {
            parent.removeView(bodyView);
        }
        // A height of 0 with weight 1 makes the body fill whatever height is left after the
        // header, divider and footer.
        layout.addView(bodyView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));

        // The footer is fetched through getFooterView, so a subclass that overrides it can supply
        // the footer.
        View footer = getFooterView();
        if (footer != null) {
            layout.addView(footer);
        }
        return layout;
    }

    /**
     * Throws while the default header has not been built, and also when a custom header replaced
     * it.
     */
    public TextView getLeftButton() {
        if (leftButton == null) {
            throw new NullPointerException("please call show at first");
        }
        return leftButton;
    }

    public TextView getRightButton() {
        if (rightButton == null) {
            throw new NullPointerException("please call show at first");
        }
        return rightButton;
    }

    /**
     * Non-null once setContentView has been given a view or the default header has been built.
     */
    public View getContentView() {
        if (contentView == null) {
            throw new NullPointerException("please call show at first");
        }
        return contentView;
    }

    /**
     * Returns the stored footer, or null if there is none.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public View getFooterView() {
        if (footerView != null) {
            return footerView;
        }
        return null;
    }

    /**
     * 默认的创建头部区域视图的方法，可被子类重写。
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public View createHeaderView() {
        // A custom header skips every button setting below and leaves leftButton and rightButton
        // null.
        if (customHeaderView != null) {
            return customHeaderView;
        }
        RelativeLayout headerLayout = new RelativeLayout(activity);
        final int height = ViewUtils.toPx(activity, headerHeight);
        headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height));
        headerLayout.setBackgroundColor(headerBgColor);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);

        // The buttons are rebuilt on every call, so earlier button instances and any direct edits
        // made to them are dropped.
        leftButton = new TextView(activity);
        leftButton.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftButton.setLayoutParams(leftParams);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setGravity(Gravity.CENTER);
        final int padding = ViewUtils.toPx(activity, buttonPadding);
        leftButton.setPadding(padding, 0, padding, 0);
        // An empty label is left unset, so the TextView keeps its empty default.
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        ColorStateList leftTextList = ViewUtils.toColorStateList(leftTextColor, pressedTextColor);
        leftButton.setTextColor(leftTextList);
        if (leftTextSize != 0) {
            leftButton.setTextSize(leftTextSize);
        }
        // The popup is dismissed before the subclass hook runs.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onLeftClick();
            }
        });
        headerLayout.addView(leftButton);

        // Built only when no center view was supplied; it uses the stored content text, color and
        // size.
        if (contentView == null) {
            TextView centerView = new TextView(activity);
            RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The side margins equal the button padding, and the view is centered across the whole
            // header whatever the button widths are.
            centerParams.leftMargin = centerParams.rightMargin = ViewUtils.toPx(activity, buttonPadding);
            centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            centerParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            centerView.setLayoutParams(centerParams);
            centerView.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(contentText)) {
                centerView.setText(contentText);
            }
            centerView.setTextColor(contentTextColor);
            if (contentTextSize != 0) {
                centerView.setTextSize(contentTextSize);
            }
            // Saved so that later content setters and getContentView reach this TextView.
            contentView = centerView;
        }
        // A view can have only one parent, so a center view left over from an earlier header is
        // detached first; otherwise addView would throw.
        ViewGroup contentParent = (ViewGroup) contentView.getParent();
        if (contentParent != null) {
            contentParent.removeView(contentView);
        }
        headerLayout.addView(contentView);

        rightButton = new TextView(activity);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightButton.setLayoutParams(rightParams);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setGravity(Gravity.CENTER);
        // Reuses the padding already computed for the left button.
        rightButton.setPadding(padding, 0, padding, 0);
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        ColorStateList rightTextList = ViewUtils.toColorStateList(rightTextColor, pressedTextColor);
        rightButton.setTextColor(rightTextList);
        if (rightTextSize != 0) {
            rightButton.setTextSize(rightTextSize);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onRightClick();
            }
        });
        headerLayout.addView(rightButton);

        return headerLayout;
    }

    /**
     * 点击左边按钮时会被回调，可供子类重写。
     */
    public void onLeftClick() {

    }

    /**
     * 点击右边按钮时会被回调，可供子类重写。
     */
    public void onRightClick() {

    }

    /**
     * 默认的创建内容区域视图的方法，必须被子类重写。
     */
    @NonNull
    public abstract V createBodyView();
}
