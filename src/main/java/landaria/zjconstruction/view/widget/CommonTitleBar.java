/*
 * Provides a title bar with left, middle and right sections, each holding text and icon views
 * inflated from one layout into this FrameLayout. Callers pick a preset per section through the
 * three enums, and setTypes, setTitleRes and setTitleText pass them to applyTypes, which toggles
 * visibility and, for some right presets, sets the icon image. The other setters adjust single
 * views directly, several of them also making their section visible. The right section starts
 * hidden until a preset or setter shows it.
 */
package landaria.zjconstruction.view.widget;

import android.content.Context;
import android.content.res.Resources;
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

import com.finance.common.R;

import unnamed.ScreenUtils4;

public class CommonTitleBar extends FrameLayout {
    public LinearLayout rightLayout;
    public LinearLayout leftLayout;
    public ImageView leftArrow;
    public FrameLayout middleLayout;
    public ImageView rightIcon;

    public ImageView settingIcon;
    public RelativeLayout msgLayout;
    public RelativeLayout redCircle; // 新消息标志
    public TextView leftText;
    public TextView rightText;
    public TextView middleText;
    public TextView msgText;

    public CommonTitleBar(Context context) {
        super(context);
        // All three constructors run the same initView, so the views exist whichever one the
        // inflater calls.
        initView(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as parent attaches the inflated layout to the bar, so v and this find the
        // same views.
        View v = View.inflate(context, R.layout.zjgcommon_layout_titlebar, this);
        leftLayout = (LinearLayout) v.findViewById(R.id.lt_left);
        leftText = (TextView) v.findViewById(R.id.tv_left);

        middleLayout = (FrameLayout) v.findViewById(R.id.fl_middle);
        leftArrow = (ImageView) v.findViewById(R.id.iv_left_arrow);
        middleText = (TextView) v.findViewById(R.id.tv_title);

        rightLayout = (LinearLayout) v.findViewById(R.id.lt_right);
        rightText = (TextView) v.findViewById(R.id.tv_right);
        rightIcon = (ImageView) v.findViewById(R.id.iv_right);
        redCircle = (RelativeLayout) v.findViewById(R.id.rl_red_circle);
        // The right section starts hidden; applyTypes, setRightText or setRightVisible make it
        // visible.
        rightLayout.setVisibility(GONE);

        settingIcon = (ImageView) v.findViewById(R.id.iv_right_one);
        msgText = (TextView) v.findViewById(R.id.tv_msg);
        msgLayout = (RelativeLayout) v.findViewById(R.id.rl_msg);
    }

    /**
     * Each case changes only the views it names, so untouched views keep their visibility from
     * earlier calls; for example ICON_SCAN shows the icon but leaves rightText as it was.
     */
    private void applyTypes(LeftType lType, MiddleType mType, RightType rType) {
        switch (lType) {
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
            case NONE:
                // NONE hides only the container; leftText and leftArrow keep their own visibility
                // for the next preset.
                leftLayout.setVisibility(GONE);
                break;
            case TEXT:
                leftArrow.setVisibility(GONE);
                leftText.setVisibility(VISIBLE);
                leftLayout.setVisibility(VISIBLE);
                break;
            default:
                leftLayout.setVisibility(GONE);
                break;
        }
        // This switch has no default; both TEXT cases make middleLayout visible again after
        // NONE has set it GONE.
        switch (mType) {
            case NONE:
                middleLayout.setVisibility(GONE);
                break;
            case TEXT:
                middleLayout.setVisibility(VISIBLE);
                middleText.setVisibility(VISIBLE);
                break;
            // Behaves exactly like TEXT here; any icon has to be added separately with
            // setMiddleIcon.
            case TEXT_WHIT_ICON:
                middleLayout.setVisibility(VISIBLE);
                middleText.setVisibility(VISIBLE);
                break;
        }
        switch (rType) {
            case ICON_SCAN :
                rightLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.zcommon_package_more);
                break;
            case ICON_SHARE:
                rightLayout.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.zcommon_export_local_exam);
                break;
            case NONE:
                rightLayout.setVisibility(View.GONE);
                break;
            // ICON_IMAGE keeps whatever image the icon already holds; set it with setRightImage.
            case ICON_IMAGE:
                rightLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                break;
            case IMAGE_EXPORT:
                rightLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                rightIcon.setImageResource(R.mipmap.zcommon_icon_export);
                break;
            case TEXT:
                rightLayout.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
                break;
            case ICON_CONSULT:
                rightLayout.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.zcommon_icon_consult);
                break;
            case ICON_WEB_MENU:
                rightLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.VISIBLE);
                // Loads a drawable rather than a mipmap resource and, like ICON_SCAN, leaves
                // rightText's visibility unchanged.
                Resources res = getResources();
                rightIcon.setImageDrawable(res.getDrawable(R.drawable.landaria_menu));
                break;
            default:
                rightLayout.setVisibility(GONE);
                break;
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
        return rightIcon;
    }

    public void setIvLeftArrow(int leftArrowRes) {
        leftArrow.setImageResource(leftArrowRes);
    }

    public void setLeftClick(OnClickListener click) {
        // The listener sits on the whole left container, so taps on child views that handle no
        // clicks themselves reach it.
        leftLayout.setOnClickListener(click);
    }

    public void setLeftText(String str) {
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(str);
    }

    public void setLeftText(int leftRes) {
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        // Resolves the string through ScreenUtils4.getAppContext() resources rather than this
        // view's context.
        leftText.setText(ScreenUtils4.getAppContext().getResources().getText(leftRes));
    }

    public void setMiddleClickListener(OnClickListener clickListener) {
        middleText.setOnClickListener(clickListener);
    }

    public void setMiddleColor(int resid) {
        // resid is a color resource id resolved through this view's resources; setRightColor and
        // setmLeftTvColor work the same way.
        middleText.setTextColor(getResources().getColor(resid));
    }

    public void setMiddleText(String text) {
        middleText.setText(text);
    }

    public void setMiddleTextMaxEms(int maxEms) {
        // Long titles are cut with an ellipsis at the end once they exceed maxEms ems in width.
        middleText.setEllipsize(TextUtils.TruncateAt.END);
        middleText.setMaxEms(maxEms);
        // The cast requires middleText's parent to be a FrameLayout; the left margin of 20 is in
        // pixels.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) middleText.getLayoutParams();
        lp.setMargins(20, 0, 0, 0);
        middleText.setLayoutParams(lp);
    }

    public void setMsg(String msg) {
        // Shown text widens the setting icon's right padding to 25 pixels; null or empty text
        // hides the message and uses 15.
        if (!TextUtils.isEmpty(msg)) {
            msgText.setVisibility(View.VISIBLE);
            settingIcon.setPadding(0, 0, 25, 0);
            msgText.setText(msg);
        } else {
            msgText.setVisibility(View.GONE);
            settingIcon.setPadding(0, 0, 15, 0);
        }
    }

    public void setRedCircleShow(boolean isShow) {
        if (isShow) {
            redCircle.setVisibility(View.VISIBLE);
        } else {
            redCircle.setVisibility(View.GONE);
        }
    }

    public void setRightClick(OnClickListener click) {
        rightLayout.setOnClickListener(click);
    }

    public void setRightClickable(boolean clickable) {
        rightLayout.setClickable(clickable);
    }

    public void setRightColor(int resid) {
        rightText.setTextColor(getResources().getColor(resid));
    }

    public void setRightImage(int rightRes) {
        rightIcon.setImageResource(rightRes);
    }

    public void setRightText(int resid) {
        // Switches the right section to text-only by hiding the icon; setRightImage alone does not
        // make the icon visible again.
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightText.setText(getResources().getString(resid));
    }

    public void setRightText(String str) {
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightText.setText(str);
    }

    public void setRightVisible(boolean isShow) {
        rightLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setScanOnClick(OnClickListener onClickListener) {
        // Listens on the icon itself, not rightLayout, so it is separate from the container
        // listener set by setRightClick.
        rightIcon.setOnClickListener(onClickListener);
    }

    public void setSettingOnClick(OnClickListener onClickListener) {
        settingIcon.setOnClickListener(onClickListener);
    }

    public void setTitleRes(LeftType lType, int mepiResId, RightType rType) {
        // -1 means no title: the middle section is hidden and no string is looked up; any other
        // value must be a string resource id.
        if (mepiResId != -1) {
            applyTypes(lType, MiddleType.TEXT, rType);
            setMiddleText(getResources().getString(mepiResId));
        } else {
            applyTypes(lType, MiddleType.NONE, rType);
        }
    }

    public void setTitleText(LeftType lType, String middleTitle, RightType rType) {
        // Always uses MiddleType.TEXT, so a null or empty title still leaves the middle section
        // visible.
        applyTypes(lType, MiddleType.TEXT, rType);
        setMiddleText(middleTitle);
    }

    public void setTypes(LeftType lType, MiddleType mType, RightType rType) {
        applyTypes(lType, mType, rType);
    }

    public void setmLeftTvColor(int color) {
        leftText.setTextColor(getResources().getColor(color));
    }

    public void setmLeftTvSize(int size) {
        // TextView.setTextSize(float) treats the value as scaled pixels.
        leftText.setTextSize(size);
    }

    @Deprecated
    public void setLeftImage(int leftRes) {
    }

    public void setLeftIcon(int resId, int margin) {
        Drawable icon = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; default bounds are empty and the icon would not show.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        // The gap between icon and text is margin passed through ScreenUtils4.dpToPx.
        leftText.setCompoundDrawablePadding(ScreenUtils4.dpToPx((float) margin));
        leftText.setCompoundDrawables(icon,null,null,null);
    }

    public void setLeftTextSizeDefault(){
        // Sets 16 in dip units, unlike setmLeftTvSize which uses scaled pixels.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
    }

    public void setLeftTextBold(){
        leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setMiddleIcon(int resID,int margin){
        Drawable drawable = getResources().getDrawable(resID);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        middleText.setCompoundDrawablePadding(ScreenUtils4.dpToPx((float) margin));
        // The icon is placed to the right of the middle text, with bounds set first for the same
        // reason as in setLeftIcon.
        middleText.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * ICON_BACK shows only the arrow, TEXT only the text, ICON_TEXT both; NONE hides the whole
     * left section.
     */
    public enum LeftType {
        NONE,
        ICON_BACK,
        ICON_TEXT,
        TEXT
    }

    public enum MiddleType {
        NONE,
        TEXT,
        TEXT_WHIT_ICON
    }

    /**
     * ICON_SCAN, ICON_SHARE, IMAGE_EXPORT and ICON_CONSULT set a fixed icon image;
     * ICON_SETTING_AND_SCAN has no case in applyTypes, falls to its default and hides the right
     * section like NONE.
     */
    public enum RightType {
        NONE,
        TEXT,
        ICON_SHARE,
        ICON_IMAGE,
        IMAGE_EXPORT,//导出
        ICON_SCAN ,
        ICON_SETTING_AND_SCAN,
        ICON_CONSULT,
        ICON_WEB_MENU;
    }
}
