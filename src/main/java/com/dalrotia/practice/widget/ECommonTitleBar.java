/*
 * Builds a title bar with left, middle and right areas by inflating a fixed layout into this
 * FrameLayout and caching its child views in public fields. Callers then set it up either one view
 * at a time, through setters that change text, colour, image, listener or visibility, or in one
 * step through setTypes, setTitleRes or setTitleText. Those three all route to applyTypes, which
 * switches whole areas on or off by enum. Every method works on the cached view fields, so
 * initView must run first, and each constructor calls it. A later call overrides an earlier one,
 * and applyTypes may replace icons or visibility set earlier by setters.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;

import unnamed.DisplayUtils;

public class ECommonTitleBar extends FrameLayout {

    /**
     * Child views of the inflated layout, assigned once in initView. They are public, so callers
     * may also change them directly, bypassing the setters below.
     */
    public LinearLayout leftLayout;
    public TextView leftText;
    public FrameLayout middleLayout;
    public ImageView leftArrow;
    public TextView middleText;
    public LinearLayout rightLayout;
    public TextView rightText;
    public ImageView rightIcon;
    public RelativeLayout redCircleLayout;

    /**
     * Views of the settings-and-messages group, made visible together by
     * RightType.ICON_SETTING_AND_SCAN. setMsg adjusts settingIcon's padding to fit msgText.
     */
    public ImageView settingIcon;
    public RelativeLayout msgLayout;
    public TextView msgText;

    public ECommonTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public ECommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ECommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout as a child of the bar and returns the
        // bar itself, so the lookups below search within this bar.
        View view = View.inflate(context, R.layout.exercise_layout_common_titlebar, this);
        leftLayout = (LinearLayout) view.findViewById(R.id.lt_left);
        leftText = (TextView) view.findViewById(R.id.tv_left);
        middleLayout = (FrameLayout) view.findViewById(R.id.fl_middle);
        leftArrow = (ImageView) view.findViewById(R.id.iv_left_arrow);
        middleText = (TextView) view.findViewById(R.id.tv_title);
        rightLayout = (LinearLayout) view.findViewById(R.id.lt_right);
        rightText = (TextView) view.findViewById(R.id.tv_right);
        rightIcon = (ImageView) view.findViewById(R.id.iv_right);
        redCircleLayout = (RelativeLayout) view.findViewById(R.id.rl_red_circle);
        // The right area starts hidden. It is shown by setRightText, by setRightVisible(true), or
        // by any right type other than NONE passed to setTypes or a title setter.
        rightLayout.setVisibility(View.GONE);

        settingIcon = (ImageView) view.findViewById(R.id.iv_right_one);
        msgText = (TextView) view.findViewById(R.id.tv_msg);
        msgLayout = (RelativeLayout) view.findViewById(R.id.rl_msg);
    }

    /**
     * 设置中间文字右侧的图标
     *
     * @param imageResource 图标资源
     * @param padding       图标距离文字的距离
     */
    public void setMiddleIcon(int imageResource, int padding) {
        // setCompoundDrawables draws with the bounds it is given, so the bounds must be set first;
        // here they match the drawable's minimum size.
        Drawable drawable = getResources().getDrawable(imageResource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // padding is given in dp and converted to pixels by DisplayUtils.dpToPx.
        middleText.setCompoundDrawablePadding(DisplayUtils.dpToPx((float) padding));
        // The drawable goes in the end slot, so the icon follows the title text. Any start, top or
        // bottom compound drawables are cleared.
        middleText.setCompoundDrawables(null, null, drawable, null);
    }

    public void setLeftTextBold() {
        leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setLeftTextSize() {
        // Fixed at 16 dip. setmLeftTvSize instead takes a size in the TextView default unit,
        // scaled pixels.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
    }

    public String getLeftText() {
        return leftText.getText().toString();
    }

    /**
     * id is a colour resource id, not a colour value; it is resolved through this view's
     * resources.
     */
    public void setmLeftTvColor(int id) {
        leftText.setTextColor(getResources().getColor(id));
    }

    public TextView getMiddleTextView() {
        return middleText;
    }

    public View getRightView() {
        return rightLayout;
    }

    public ImageView getmRightIv() {
        return rightIcon;
    }

    public void setIvLeftArrow(int resId) {
        // Same effect as setLeftImage: replaces the arrow image without changing its visibility.
        leftArrow.setImageResource(resId);
    }

    /**
     * 设置左侧按钮点击事件(含箭头)
     */
    public void setLeftClick(OnClickListener onClickListener) {
        // The listener sits on the whole left group, so taps on the arrow or on the text both
        // reach it.
        leftLayout.setOnClickListener(onClickListener);
    }

    /**
     * 左侧图标
     */
    public void setLeftImage(int leftImage) {
        leftArrow.setImageResource(leftImage);
    }

    public void setLeftText(int resId) {
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        // The text is resolved through DisplayUtils.appContext() rather than this view's context.
        // Both setLeftText overloads force the group and text visible but leave the arrow as it
        // was.
        leftText.setText(DisplayUtils.appContext().getResources().getText(resId));
    }

    public void setLeftText(String leftString) {
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(leftString);
    }

    /**
     * 设置中间点击事件
     */
    public void setMiddleClickListener(OnClickListener onClickListener) {
        // A middle icon set with setMiddleIcon is drawn inside middleText, so taps on it also
        // reach this listener.
        middleText.setOnClickListener(onClickListener);
    }

    public void setMiddleColor(int id) {
        middleText.setTextColor(getResources().getColor(id));
    }

    public void setMiddleText(String middleString) {
        middleText.setText(middleString);
    }

    /**
     * 设置中间字数，超过后显示省略号
     */
    public void setMiddleTextMaxEms(int emsNum) {
        // The title is cut with an ellipsis at the end once it is wider than emsNum ems.
        middleText.setEllipsize(TextUtils.TruncateAt.END);
        middleText.setMaxEms(emsNum);
        LayoutParams layoutParams = (LayoutParams) middleText.getLayoutParams();
        // The 20 is in pixels, not dp. This call also sets the top, right and bottom margins to 0.
        layoutParams.setMargins(20, 0, 0, 0);
        middleText.setLayoutParams(layoutParams);
    }

    public void setMiddleTextBold() {
        middleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 设置消息显示个数
     */
    public void setMsg(String msg) {
        // Null and empty both count as no message. With a message, the setting icon gets 25 px of
        // right padding; without one it gets 15 px. Only msgText's visibility changes, not
        // msgLayout's.
        if (!TextUtils.isEmpty(msg)) {
            msgText.setVisibility(VISIBLE);
            settingIcon.setPadding(0, 0, 25, 0);
            msgText.setText(msg);
        } else {
            msgText.setVisibility(GONE);
            settingIcon.setPadding(0, 0, 15, 0);
        }
    }

    /**
     * 设置红点是否显示
     */
    public void setRedCircleShow(boolean isShow) {
        if (isShow) {
            redCircleLayout.setVisibility(VISIBLE);
        } else {
            redCircleLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置右侧按钮点击事件
     */
    public void setRightClick(OnClickListener onClickListener) {
        rightLayout.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧是否可以被点击
     */
    public void setRightClickable(boolean clickable) {
        // setOnClickListener makes a view clickable again, so call this after setRightClick for
        // false to take effect.
        rightLayout.setClickable(clickable);
    }

    public void setRightColor(int id) {
        rightText.setTextColor(getResources().getColor(id));
    }

    /**
     * 右侧图标
     */
    public void setRightImage(int id) {
        rightIcon.setImageResource(id);
    }

    /**
     * 设置右侧图标是否显示
     */
    public void setRightImgVisible(boolean visible) {
        // Hides or shows only the icon; rightLayout and rightText keep their visibility.
        rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightText(int id) {
        // Puts the right area in text mode by hiding the icon, so this method never leaves text
        // and icon showing together.
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(GONE);
        rightText.setText(getResources().getString(id));
    }

    public void setRightText(String rightString) {
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(GONE);
        rightText.setText(rightString);
    }

    public void setRightVisible(boolean visible) {
        rightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题栏扫描图标监听
     */
    public void setScanOnClick(OnClickListener onClickListener) {
        // The listener is set on rightIcon itself, apart from setRightClick on rightLayout. With
        // both set, a tap on the icon is handled by the icon's listener.
        rightIcon.setOnClickListener(onClickListener);
    }

    public void setSettingOnClick(OnClickListener onClickListener) {
        settingIcon.setOnClickListener(onClickListener);
    }

    public void setmLeftTvSize(int size) {
        leftText.setTextSize(size);
    }

    public void setTitleRes(LeftType type, int title, RightType right) {
        // -1 means no title: the middle area is hidden and no string is looked up. Any other value
        // is read as a string resource id and shown with middle type TEXT.
        if (title != -1) {
            applyTypes(type, MiddleType.TEXT, right);
            setMiddleText(getResources().getString(title));
        } else {
            applyTypes(type, MiddleType.NONE, right);
        }
    }

    public void setTitleText(LeftType type, String title, RightType right) {
        // Always uses MiddleType.TEXT, whatever title holds.
        applyTypes(type, MiddleType.TEXT, right);
        setMiddleText(title);
    }

    public void setLeftIcon(int imageResource, int padding) {
        Drawable drawable = getResources().getDrawable(imageResource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Same steps as setMiddleIcon, but the icon goes in leftText's start slot. It shows only
        // while leftText is visible.
        leftText.setCompoundDrawablePadding(DisplayUtils.dpToPx((float) padding));
        leftText.setCompoundDrawables(drawable, null, null, null);
    }

    public void hideLeftArrow() {
        // Hides only the arrow. A later ICON_BACK or ICON_TEXT left type shows it again.
        leftArrow.setVisibility(GONE);
    }

    public void setTypes(LeftType leftType, MiddleType middleType, RightType rightType) {
        applyTypes(leftType, middleType, rightType);
    }

    private void applyTypes(LeftType leftType, MiddleType middleType, RightType rightType) {
        // A switch on a null enum throws NullPointerException, so all three types must be
        // non-null. NONE hides the whole left group and leaves its children's own visibility
        // unchanged.
        switch (leftType) {
            case NONE:
                leftLayout.setVisibility(GONE);
                break;
            case ICON_BACK:
                leftLayout.setVisibility(VISIBLE);
                leftText.setVisibility(GONE);
                leftArrow.setVisibility(VISIBLE);
                break;
            case ICON_TEXT:
                leftText.setVisibility(VISIBLE);
                leftLayout.setVisibility(VISIBLE);
                leftArrow.setVisibility(VISIBLE);
                break;
            case TEXT:
                leftArrow.setVisibility(GONE);
                leftText.setVisibility(View.VISIBLE);
                leftLayout.setVisibility(View.VISIBLE);
                break;
            default:
                leftLayout.setVisibility(GONE);
                break;
        }

        // TEXT and TEXT_WHIT_ICON act the same here; the icon itself comes from setMiddleIcon. No
        // case hides middleText, so once setTypes has run with middle type NONE, only a later TEXT
        // or TEXT_WHIT_ICON type shows the title again.
        switch (middleType) {
            case NONE:
                middleLayout.setVisibility(GONE);
                break;
            case TEXT:
                middleLayout.setVisibility(VISIBLE);
                middleText.setVisibility(VISIBLE);
                break;
            case TEXT_WHIT_ICON:
                middleLayout.setVisibility(VISIBLE);
                middleText.setVisibility(VISIBLE);
                break;
            default:
                break;
        }

        // ICON_SHARE, IMAGE_EXPORT, ICON_SCAN and ICON_SETTING_AND_SCAN each set a fixed image.
        // ICON_IMAGE keeps whatever setRightImage set.
        switch (rightType) {
            case NONE:
                rightLayout.setVisibility(GONE);
                break;
            case TEXT:
                rightLayout.setVisibility(VISIBLE);
                rightText.setVisibility(VISIBLE);
                rightIcon.setVisibility(GONE);
                break;
            case ICON_SHARE:
                rightLayout.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.export_local_exam);
                break;
            case ICON_IMAGE:
                rightLayout.setVisibility(VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightText.setVisibility(GONE);
                break;
            case IMAGE_EXPORT:
                rightLayout.setVisibility(VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightText.setVisibility(GONE);
                rightIcon.setImageResource(R.mipmap.icon_export);
                break;
            case ICON_SCAN:
                // ICON_SCAN leaves rightText's visibility as it was, so text shown earlier stays
                // beside the icon.
                rightLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.learn_package_more);
                break;
            case ICON_SETTING_AND_SCAN:
                // ICON_SETTING_AND_SCAN shows the setting icon, the message area and the scan
                // icon (rightIcon).
                msgLayout.setVisibility(View.VISIBLE);
                // msgLayout and settingIcon are made visible only in this case; other right types
                // leave their visibility as it is.
                rightLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.icon_main_page_scan);
                settingIcon.setVisibility(View.VISIBLE);
                // msgText gets a dot as its background; whether it shows depends on setMsg.
                msgText.setBackgroundResource(R.mipmap.icon_reddot);

                settingIcon.setImageResource(R.mipmap.icon_news);
                break;
            default:
                rightLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Selects which of the left group, arrow and text applyTypes shows.
     */
    public enum LeftType {
        NONE,
        ICON_BACK,
        ICON_TEXT, TEXT,
    }

    public enum MiddleType {
        NONE,
        TEXT,
        TEXT_WHIT_ICON
    }

    /**
     * Selects the right-area mode; each constant except NONE shows rightLayout in applyTypes.
     */
    public enum RightType {
        NONE,
        TEXT,
        ICON_SHARE,
        ICON_IMAGE,
        IMAGE_EXPORT,
        ICON_SCAN,
        ICON_SETTING_AND_SCAN,
    }

}
