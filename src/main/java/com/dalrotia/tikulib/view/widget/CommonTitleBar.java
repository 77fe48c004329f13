/*
 * Builds a title bar from an inflated layout with a left group (arrow and text), a middle title
 * area and a right group (text, icons and a message badge). Callers pick which parts show through
 * the initTitleBar overloads, which all pass to setButtons. After that, setters change texts,
 * colors, images and click listeners on the child views found in init. Every public child field is
 * assigned in init, which each constructor calls, so all other methods depend on it having run.
 * The right group starts hidden.
 */
package com.dalrotia.tikulib.view.widget;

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

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;

public class CommonTitleBar extends FrameLayout {

	public LinearLayout mLeftLt;
	public TextView mLeftTv;
	public ImageView mLeftArrowIv;
	public TextView mTitleTv;
	public LinearLayout mRightLt;
	public TextView mRightTv;
	public ImageView mRightIv;
	public RelativeLayout rlRedCircle;
	public ImageView ivRightOne;
	public TextView tvMsg;
	public RelativeLayout rlMsg;
	public FrameLayout fl_middle;

	public CommonTitleBar(Context context) {
		super(context);
		init(context);
	}

	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as the root attaches the layout's children to the FrameLayout
		// itself, so the lookups below search that tree.
		View view = View.inflate(context, R.layout.layout_common_titlebar, this);
		mLeftLt = (LinearLayout) view.findViewById(R.id.lt_left);
		mLeftTv = (TextView) view.findViewById(R.id.tv_left);
		fl_middle = (FrameLayout) view.findViewById(R.id.fl_middle);
		mLeftArrowIv = (ImageView) view.findViewById(R.id.iv_left_arrow);
		mTitleTv = (TextView) view.findViewById(R.id.tv_title);
		mRightLt = (LinearLayout) view.findViewById(R.id.lt_right);
		mRightTv = (TextView) view.findViewById(R.id.tv_right);
		mRightIv = (ImageView) view.findViewById(R.id.iv_right);
		rlRedCircle = (RelativeLayout) view.findViewById(R.id.rl_red_circle);
		// The right group stays hidden until setButtons gets a right type other than NONE, or
		// setRightText or setRightVisible(true) is called.
		mRightLt.setVisibility(GONE);
		ivRightOne=(ImageView)view.findViewById(R.id.iv_right_one);
		tvMsg=(TextView)view.findViewById(R.id.tv_msg);
		rlMsg=(RelativeLayout)view.findViewById(R.id.rl_msg);
	}

	/**
	 * -1 means no title; any other value is treated as a string resource id and resolved before it
	 * is shown.
	 */
	public void initTitleBar(LeftType leftType, int middleText, RightType rightType) {
		if (middleText != (-1)) {
			setButtons(leftType, MiddleType.TEXT, rightType);
			setMiddleText(getResources().getString(middleText));
		} else {
			setButtons(leftType, MiddleType.NONE, rightType);
		}
	}
	/**
	 * Sets the text; an empty text means no title, and fl_middle is GONE after this call.
	 */
	public void initTitleBar(LeftType leftType, String middleText, RightType rightType) {
		setButtons(leftType, TextUtils.isEmpty(middleText) ? MiddleType.NONE : MiddleType.TEXT, rightType);
		setMiddleText(middleText);
	}

	public void initTitleBar(LeftType leftType, MiddleType middleType, RightType rightType) {
		setButtons(leftType, middleType, rightType);
	}

	/**
	 * Each case only changes the views it names, and untouched views keep their earlier
	 * visibility, e.g. ICON_SCAN shows mRightIv but leaves mRightTv as it was. A null argument
	 * throws NullPointerException at its switch.
	 */
	private void setButtons(LeftType leftType, MiddleType middleType, RightType rightType) {
		switch (leftType) {
		case NONE:
			mLeftLt.setVisibility(GONE);
			break;
		case ICON_BACK:
			mLeftLt.setVisibility(VISIBLE);
			mLeftTv.setVisibility(GONE);
			mLeftArrowIv.setVisibility(VISIBLE);
			break;
		case ICON_TEXT:
			mLeftTv.setVisibility(VISIBLE);
			mLeftLt.setVisibility(VISIBLE);
			mLeftArrowIv.setVisibility(VISIBLE);
			break;
		case TEXT:
			mLeftArrowIv.setVisibility(GONE);
			mLeftTv.setVisibility(VISIBLE);
			mLeftLt.setVisibility(VISIBLE);
			break;
		default:
			mLeftLt.setVisibility(GONE);
			break;
		}
		// All three MiddleType values have a case; TEXT and TEXT_WHIT_ICON do the same thing here,
		// and neither sets an icon on the title.
		switch (middleType){
			case NONE:
				fl_middle.setVisibility(GONE);
				break;
			case TEXT:
				fl_middle.setVisibility(VISIBLE);
				mTitleTv.setVisibility(VISIBLE);
				break;
			case TEXT_WHIT_ICON:
				fl_middle.setVisibility(VISIBLE);
				mTitleTv.setVisibility(VISIBLE);
				break;
		}
		switch (rightType) {
			case NONE:
				mRightLt.setVisibility(GONE);
				break;
			case TEXT:
				mRightLt.setVisibility(VISIBLE);
				mRightTv.setVisibility(VISIBLE);
				mRightIv.setVisibility(GONE);
				break;
			case ICON_SHARE:
				mRightLt.setVisibility(VISIBLE);
				mRightTv.setVisibility(GONE);
				mRightIv.setVisibility(VISIBLE);
				mRightIv.setImageResource(R.mipmap.export_local_exam);
				break;
			// ICON_SHARE, IMAGE_EXPORT and ICON_SCAN set their own icons, while ICON_IMAGE keeps
			// whatever image mRightIv already has, so setRightImage supplies it.
			case ICON_IMAGE:
				mRightLt.setVisibility(VISIBLE);
				mRightIv.setVisibility(VISIBLE);
				mRightTv.setVisibility(GONE);
				break;
			case IMAGE_EXPORT:
				mRightLt.setVisibility(VISIBLE);
				mRightIv.setVisibility(VISIBLE);
				mRightTv.setVisibility(GONE);
				mRightIv.setImageResource(R.mipmap.icon_export);
				break;
			case ICON_SCAN:
				mRightLt.setVisibility(VISIBLE);
				mRightIv.setVisibility(VISIBLE);
				mRightIv.setImageResource(R.mipmap.learn_package_more);
				break;
			// Shows rlMsg, ivRightOne and the scan icon mRightIv.
			case ICON_SETTING_AND_SCAN:
				rlMsg.setVisibility(VISIBLE);
				mRightLt.setVisibility(VISIBLE);
				mRightIv.setVisibility(VISIBLE);
				mRightIv.setImageResource(R.mipmap.icon_main_page_scan);
				ivRightOne.setVisibility(View.VISIBLE);
				// tvMsg gets the red-dot background here, but its visibility is left to setMsg.
				tvMsg.setBackgroundResource(R.mipmap.icon_reddot);
				ivRightOne.setImageResource(R.mipmap.icon_news);
				break;
			default:
				mRightLt.setVisibility(GONE);
				break;
		}
	}

	/**
	 * These listeners go on single icons, while setRightClick targets the whole right group
	 * mRightLt.
	 */
	public void setScanOnClick(OnClickListener onClickListener) {
		mRightIv.setOnClickListener(onClickListener);
	}


	public void setSettingOnClick(OnClickListener onClickListener) {
		ivRightOne.setOnClickListener(onClickListener);
	}



	public void setRedCircleShow(boolean show) {
		if (show) {
			rlRedCircle.setVisibility(VISIBLE);
		} else {
			rlRedCircle.setVisibility(GONE);
		}
	}

	public void setLeftClick(OnClickListener onClicklistener) {
		mLeftLt.setOnClickListener(onClicklistener);
	}

	public TextView getMiddleTextView(){
		return mTitleTv;
	}

	public void setRightClick(OnClickListener onClicklistener) {
		mRightLt.setOnClickListener(onClicklistener);
	}


	/**
	 * Changes only mRightLt's clickable flag; listeners set on mRightIv or ivRightOne are not
	 * affected.
	 */
	public void setRightClickable(boolean clickable) {
		mRightLt.setClickable(clickable);
	}

	/**
	 * colorId is a color resource id resolved here, not a color int; setMiddleColor and
	 * setmLeftTvColor work the same way.
	 */
	public void setRightColor(int colorId){
		mRightTv.setTextColor(getResources().getColor(colorId));
	}



	/**
	 * Uses dip units, while setmLeftTvSize and setMiddleTvSize use setTextSize(float), which means
	 * sp.
	 */
	public void setleftTextSmall(){
		mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	}

	public void setMiddleTvBold(){
		mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	public void setMiddleTvSize(int type,int size){
		mTitleTv.setTextSize(size);
	}

	public void setmLeftTextStyle(){
		mLeftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	public void setmLeftTvSize(int size){
		mLeftTv.setTextSize(size);
	}

	public void setmLeftTvBold(){
		mLeftTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	public void setmLeftTvColor(int color){
		mLeftTv.setTextColor(getResources().getColor(color));
	}

	public void setmMiddleImageCompund(int imgId, int dp){

		Drawable drawable=getResources().getDrawable(imgId);
		// setCompoundDrawables draws with the drawable's current bounds, so they must be set
		// first; here both sides use the minimum width, which gives a square icon.
		drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumWidth());
		// 设置文本右边的图片大小

		mTitleTv.setCompoundDrawablePadding(UIUtils.dip2px(dp));
		// 设置文本右边图片与文字之间的距离

		mTitleTv.setCompoundDrawables(null,null,drawable,null);
	}

	public void setmLeftImageCompund(int imgId, int dp){

		Drawable drawable=getResources().getDrawable(imgId);
		drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		// 设置文本左边的图片大小

		mLeftTv.setCompoundDrawablePadding(UIUtils.dip2px(dp));
		// 设置文本左边图片与文字之间的距离

		mLeftTv.setCompoundDrawables(drawable,null,null,null);
	}


	public void setMiddleTextMaxEms(int max){
		mTitleTv.setEllipsize(TextUtils.TruncateAt.END);//超出部分以省略号结尾
		mTitleTv.setMaxEms(max);
		// The cast requires mTitleTv's parent to be a FrameLayout; setMargins takes raw pixels, so
		// the left margin of 20 is not scaled for density.
		FrameLayout.LayoutParams layoutParams= (LayoutParams) mTitleTv.getLayoutParams();
		layoutParams.setMargins(20,0,0,0);
		mTitleTv.setLayoutParams(layoutParams);

	}

	/**
	 * Both setLeftText overloads make the left group and its text visible whatever left type was
	 * chosen before; the arrow's visibility is not changed.
	 */
	public void setLeftText(String leftText) {
		mLeftLt.setVisibility(VISIBLE);
		mLeftTv.setVisibility(VISIBLE);
		mLeftTv.setText(leftText);
	}

	public void setLeftText(int leftText) {
		mLeftLt.setVisibility(VISIBLE);
		mLeftTv.setVisibility(VISIBLE);
		mLeftTv.setText(UIUtils.getContext().getResources().getText(leftText));
	}

	public String getLeftText() {
		String leftText=mLeftTv.getText().toString();
		return leftText;
	}
	public void setIvLeftArrow(int leftArrow){
		mLeftArrowIv.setImageResource(leftArrow);
	}

	public void setMiddleText(String middleText) {
		mTitleTv.setText(middleText);
	}
	public void setMiddleColor(int color){
		mTitleTv.setTextColor(getResources().getColor(color));
	}

	public void setMiddleClickListener(OnClickListener middleClickListener){
		mTitleTv.setOnClickListener(middleClickListener);
	}

	/**
	 * Right text and right icon share mRightLt, so showing the text hides the icon;
	 * setRightText(String) does the same.
	 */
	public void setRightText(int rightTextId) {
		mRightLt.setVisibility(VISIBLE);
		mRightTv.setVisibility(VISIBLE);
		mRightIv.setVisibility(GONE);
		mRightTv.setText(getResources().getString(rightTextId));
	}

	public void setRightText(String text) {
		mRightLt.setVisibility(VISIBLE);
		mRightTv.setVisibility(VISIBLE);
		mRightIv.setVisibility(GONE);
		mRightTv.setText(text);
	}

	public void setRightImage(int imageRes) {
		mRightIv.setImageResource(imageRes);
	}
	public View getRightView() {
		return mRightLt;
	}
	public ImageView getmRightIv(){
		return mRightIv;
	}

	public void setRightVisible(boolean visible){
		mRightLt.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	//设置消息
	public void setMsg(String msg){
		// Non-empty text shows the badge and sets ivRightOne's right padding to 25px; null or
		// empty text hides the badge and sets the padding back to 15px.
		if (!TextUtils.isEmpty(msg)) {
			tvMsg.setVisibility(View.VISIBLE);
			ivRightOne.setPadding(0,0,25,0);
			tvMsg.setText(msg);
		}else{
			tvMsg.setVisibility(View.GONE);
			ivRightOne.setPadding(0,0,15,0);
		}
	}

	public enum LeftType {
		NONE, ICON_BACK, ICON_TEXT, TEXT
	}
	public enum MiddleType {
		NONE, TEXT,TEXT_WHIT_ICON
	}

	/**
	 * Every value has its own case in setButtons, so the default branch there is reached only by
	 * values added later without a case.
	 */
	public enum RightType {
		NONE, TEXT, ICON_SHARE,ICON_IMAGE,IMAGE_EXPORT,ICON_SCAN,ICON_SETTING_AND_SCAN
	}
}
