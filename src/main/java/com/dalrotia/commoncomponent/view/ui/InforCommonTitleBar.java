/*
 * Title bar that inflates a fixed layout into itself, keeps its left, middle and right child
 * views, and lets callers show, hide, label and wire clicks on them. The setupWith* methods pass
 * three enums to applyTypes, which sets visibilities; the single setters then change text, colors,
 * images, padding and listeners. Both write the same visibility flags, so whichever runs last
 * wins: setupWithTypes with RightType.NONE after setRightText hides the right text again.
 */
package com.dalrotia.commoncomponent.view.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.commoncomponent.R;

public class InforCommonTitleBar extends FrameLayout {
    public LinearLayout leftLayout;
    public TextView leftText;
    public ImageView leftArrow;
    public FrameLayout middleLayout;
    public TextView middleText;
    public LinearLayout rightLayout;
    public TextView rightText;
    public ImageView rightImage;
    public RelativeLayout redCircle;
    public ImageView rightOneIcon;
    public TextView msgText;
    public RelativeLayout msgLayout;


    /**
     * TEXT and TEXT_WHIT_ICON lead to the same visibilities in applyTypes.
     */
    public enum MiddleType {
        NONE, TEXT, TEXT_WHIT_ICON
    }

    /**
     * applyTypes shows the right section only for TEXT and ICON_IMAGE; every other constant, like
     * NONE, hides it.
     */
    public enum RightType {
        NONE,
        TEXT,
        ICON_SHARE,
        ICON_IMAGE,
        IMAGE_EXPORT,
        ICON_SCAN,
        ICON_SETTING_AND_SCAN,
        ICON_CONSULT,
        ICON_WEB_MENU
    }

    public enum LeftType {
        NONE, ICON_BACK, ICON_TEXT, TEXT
    }

    /**
     * Every constructor runs initView after super, so the child views exist before any setter is
     * used.
     */
    public InforCommonTitleBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public InforCommonTitleBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initView(paramContext);
    }

    public InforCommonTitleBar(Context paramContext) {
        super(paramContext);
        initView(paramContext);

    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this bar and returns this bar, so the
        // lookups below search its own subtree.
        View view = View.inflate(context, R.layout.appentrance_infor_common_layout_titlebar, this);
        this.leftLayout = ((LinearLayout) view.findViewById(R.id.lt_left));
        this.leftText = ((TextView) view.findViewById(R.id.tv_left));
        this.middleLayout = ((FrameLayout) view.findViewById(R.id.fl_middle));
        this.leftArrow = ((ImageView) view.findViewById(R.id.iv_left_arrow));
        this.middleText = ((TextView) view.findViewById(R.id.tv_title));
        this.rightLayout = ((LinearLayout) view.findViewById(R.id.lt_right));
        this.rightText = ((TextView) view.findViewById(R.id.tv_right));
        this.rightImage = ((ImageView) view.findViewById(R.id.iv_right));
        this.redCircle = view.findViewById(R.id.rl_red_circle);
        // The right section starts hidden until a right type, setRightText or setRightVisible
        // shows it.
        this.rightLayout.setVisibility(View.GONE);

        this.rightOneIcon = view.findViewById(R.id.iv_right_one);
        this.msgText = view.findViewById(R.id.tv_msg);
        this.msgLayout = view.findViewById(R.id.rl_msg);
    }

    private void applyTypes(LeftType paramInit, MiddleType paramCenterType,
                            RightType paramRightType) {
        // Java throws NullPointerException when switching on a null enum, so none of the three
        // types may be null.
        switch (paramInit) {
            case NONE:
                this.leftLayout.setVisibility(GONE);
                break;
            case ICON_TEXT:
                this.leftText.setVisibility(VISIBLE);
                this.leftLayout.setVisibility(VISIBLE);
                this.leftArrow.setVisibility(VISIBLE);
                break;
            case TEXT:
                this.leftArrow.setVisibility(GONE);
                this.leftText.setVisibility(VISIBLE);
                this.leftLayout.setVisibility(VISIBLE);
                break;
            case ICON_BACK:
                this.leftLayout.setVisibility(VISIBLE);
                this.leftText.setVisibility(GONE);
                this.leftArrow.setVisibility(VISIBLE);
                break;
            default:
                this.leftLayout.setVisibility(GONE);
        }
        switch (paramCenterType) {
            case NONE:
                this.middleLayout.setVisibility(GONE);
                break;
            case TEXT:
                this.middleLayout.setVisibility(VISIBLE);
                this.middleText.setVisibility(VISIBLE);
                break;
            case TEXT_WHIT_ICON:
                this.middleLayout.setVisibility(VISIBLE);
                this.middleText.setVisibility(VISIBLE);
                break;
        }
        switch (paramRightType) {
            case NONE:
                this.rightLayout.setVisibility(GONE);
                break;
            case TEXT:
                this.rightLayout.setVisibility(VISIBLE);
                this.rightText.setVisibility(VISIBLE);
                this.rightImage.setVisibility(GONE);
                break;
            case ICON_IMAGE:
                this.rightLayout.setVisibility(VISIBLE);
                this.rightImage.setVisibility(VISIBLE);
                this.rightText.setVisibility(GONE);
                break;
            default:
                this.rightLayout.setVisibility(GONE);
        }

    }

    public String getLeftText() {
        return leftText.getText().toString();
    }

    public TextView getMiddleTextView() {
        return middleText;
    }

    public View getRightView() {
        return rightLayout;
    }

    public ImageView getmRightIv() {
        return rightImage;
    }

    public void setIvLeftArrow(int paramInt) {
        this.leftArrow.setImageResource(paramInt);
    }

    // 已废弃，不做任何处理
    @Deprecated
    public void setLeftImage(int paramInt) {
    }

    /**
     * The listener goes on the whole left layout, so arrow and text share one tap target.
     */
    public void setLeftClick(OnClickListener paramOnclickListener) {
        this.leftLayout.setOnClickListener(paramOnclickListener);
    }

    /**
     * Shows the left section and its text but leaves the arrow as it was, so ICON_BACK followed by
     * this call shows both arrow and text.
     */
    public void setLeftText(String paramString) {
        this.leftLayout.setVisibility(View.VISIBLE);
        this.leftText.setVisibility(View.VISIBLE);
        this.leftText.setText(paramString);

    }

    /**
     * Only the title text gets the listener, not the surrounding middle layout.
     */
    public void setMiddleClickListener(OnClickListener paramOnClickListener) {
        this.middleText.setOnClickListener(paramOnClickListener);
    }

    /**
     * Takes a color resource id, not an ARGB value; an id that is no resource makes the lookup
     * throw Resources.NotFoundException.
     */
    public void setMiddleColor(int paramInt) {
        this.middleText.setTextColor(getResources().getColor(paramInt));
    }

    /**
     * Sets text only; if MiddleType.NONE hid the middle section, the title stays hidden.
     */
    public void setMiddleText(String paramString) {
        this.middleText.setText(paramString);

    }

    /**
     * Titles wider than maxems are cut with a trailing ellipsis; setMargins works in pixels and
     * also zeroes the top, right and bottom margins.
     */
    public void setMiddleTextMaxEms(int maxems) {
        middleText.setEllipsize(TextUtils.TruncateAt.END);
        middleText.setMaxEms(maxems);
        FrameLayout.LayoutParams lytaParam=(FrameLayout.LayoutParams)middleText.getLayoutParams();
        lytaParam.setMargins(20,0,0,0);
        middleText.setLayoutParams(lytaParam);
    }

    /**
     * Null or empty hides the badge text: setMsg("3") shows it and sets the icon's right padding
     * to 25 px, setMsg(null) hides it and sets 15 px. Left, top and bottom padding become 0 either
     * way.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            msgText.setVisibility(VISIBLE);
            rightOneIcon.setPadding(0, 0, 25, 0);
            msgText.setText(msg);
        } else {
            msgText.setVisibility(GONE);
            rightOneIcon.setPadding(0,0,15,0);

        }
    }

    //显示红点
    public void setRedCircleShow(boolean isShow) {
        if (isShow)
            redCircle.setVisibility(VISIBLE);
        else
            redCircle.setVisibility(GONE);

    }

    /**
     * setOnClickListener makes a view clickable again, so setRightClick after
     * setRightClickable(false) restores clicks.
     */
    public void setRightClickable(boolean paramBoolean) {
        this.rightLayout.setClickable(paramBoolean);
    }

    public void setRightClick(OnClickListener paramOnClickListener) {
        this.rightLayout.setOnClickListener(paramOnClickListener);
    }

    /**
     * The listener sits on the right image itself; a tap on the image is handled there and does
     * not reach the right layout's listener.
     */
    public void setScanOnClick(OnClickListener paramOnClickListener) {
        rightImage.setOnClickListener(paramOnClickListener);
    }

    public void setRightColor(int paramInt) {
        this.rightText.setTextColor(getResources().getColor(paramInt));
    }

    /**
     * Changes the drawable but not the visibility of the image or the right section.
     */
    public void setRightImage(int paramInt) {
        this.rightImage.setImageResource(paramInt);
    }

    /**
     * Same visibilities as RightType.TEXT; the argument is a string resource id.
     */
    public void setRightText(int title) {
        this.rightLayout.setVisibility(View.VISIBLE);
        this.rightText.setVisibility(View.VISIBLE);
        this.rightImage.setVisibility(View.GONE);
        this.rightText.setText(getResources().getString(title));
    }

    public void setRightText(String title) {
        this.rightLayout.setVisibility(View.VISIBLE);
        this.rightText.setVisibility(View.VISIBLE);
        this.rightImage.setVisibility(View.GONE);
        this.rightText.setText(title);
    }

    /**
     * Toggles only the container; the text and image inside keep their own visibilities.
     */
    public void setRightVisible(boolean paramBoolean) {
        if (paramBoolean == true) {
            this.rightLayout.setVisibility(VISIBLE);
        } else {
            this.rightLayout.setVisibility(GONE);
        }
    }

    /**
     * The listener goes on rightOneIcon, the icon whose padding setMsg adjusts.
     */
    public void setSettingOnClick(OnClickListener paramOnClickListener) {
        rightOneIcon.setOnClickListener(paramOnClickListener);
    }

    /**
     * -1 means no title: setupWithResId(ICON_BACK, -1, NONE) shows only the back arrow; any other
     * value is looked up as a string resource.
     */
    public void setupWithResId(LeftType paramInit, int paramInt, RightType paramRightType) {
        if (paramInt != -1) {
            applyTypes(paramInit, MiddleType.TEXT, paramRightType);
            setMiddleText(getResources().getString(paramInt));
        } else {
            applyTypes(paramInit, MiddleType.NONE, paramRightType);
        }

    }

    /**
     * The middle section is shown even for a null or empty title.
     */
    public void setupWithText(LeftType paramInit, String paramString, RightType paramRightType) {
        applyTypes(paramInit, MiddleType.TEXT, paramRightType);
        setMiddleText(paramString);
    }

    public void setupWithTypes(LeftType paramInit, MiddleType paramCenterType,
                               RightType paramRightType) {
        applyTypes(paramInit, paramCenterType, paramRightType);
    }

    public void setmLeftTvColor(int paramInt) {
        this.leftText.setTextColor(getResources().getColor(paramInt));

    }

    //左侧文字,设置字体大小
    public void setmLeftTvSize(int size) {
        // The single-argument setTextSize reads the number as scaled pixels (sp), unlike the dip
        // unit used below.
        leftText.setTextSize(size);
    }

    //左侧文字默认大小
    public void setLeftTextDefaultSize() {
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    //左侧文字加粗
    public void setLeftTextBold() {
        // defaultFromStyle returns the default bold typeface, replacing any custom font on the
        // left text.
        leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
