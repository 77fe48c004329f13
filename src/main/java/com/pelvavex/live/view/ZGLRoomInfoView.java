/*
 * Shows the room title, prefixed with a live icon, next to the online viewer count, and lets an
 * indicator button switch the title between a collapsed one-line form and an expanded multi-line
 * form. The count's width is measured after layout and stored in mNumWidth. The collapsed form
 * uses that width as the title's right margin so the text does not run under the count.
 * toggleIndicator records the state and calls toggleExpand to apply it, and a tap on the indicator
 * flips the state and reports it to the listener.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLSpanUtils;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AppUtils3;

/**
 * 直播间标题及人数
 */
public class ZGLRoomInfoView extends LinearLayout implements View.OnClickListener {

    /**
     * Width in pixels reserved for the count: its measured width plus 5dp.
     */
    public int mNumWidth;
    /**
     * Starts false, so the view begins collapsed.
     */
    public boolean mIsExpanded;

    public TextView mTvTitle;
    public TextView mTvNum;
    public ImageView mIvIndicator;

    public FrameLayout mFlTitle;

    public IOnExpandClickListener mIOnExpandClickListener;

    public ZGLRoomInfoView(Context context) {
        super(context);
        init(context);
    }

    public ZGLRoomInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLRoomInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLRoomInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.zgl_view_room_info, null);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view,params);

        mTvTitle = findViewById(R.id.tv_topic);
        mTvNum = findViewById(R.id.tv_num);
        mIvIndicator = findViewById(R.id.iv_indicator);
        mFlTitle = findViewById(R.id.fl_title);

        mIvIndicator.setOnClickListener(this);

        // Colors come from the shared theme in ZGLConstants instead of the layout.
        setBackgroundColor(ZGLConstants.THEME.roomInfoBgColor);
        mTvTitle.setTextColor(ZGLConstants.THEME.roomInfoTitleColor);
        mTvNum.setTextColor(ZGLConstants.THEME.roomOnlineNumColor);
    }

    public void setIOnExpandClickListener(IOnExpandClickListener listener){
        mIOnExpandClickListener = listener;
    }

    /**
     * Title and count are set first. The count's width is only known after the next layout pass,
     * so a global layout listener measures it then, applies the current expand state with the new
     * margin and detaches itself. Example: a count 40 px wide with 5dp equal to 10 px gives
     * mNumWidth 50.
     */
    public void setRoomInfo(ZGLRoomInfoBean infoBean){
        ZGLSpanUtils zglSpanUtils = new ZGLSpanUtils(getContext());
        zglSpanUtils.appendImage(R.mipmap.zgl_ic_videotype_live, 2)
                .append(" ")
                .append(infoBean.room_name);
        mTvTitle.setText(zglSpanUtils.create());
        mTvNum.setText(String.valueOf(infoBean.online_num));
        mTvNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNumWidth = mTvNum.getWidth() + AppUtils3.dp2px(getContext(),5);
                toggleExpand();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Updates the count and remeasures mNumWidth after layout, but does not call toggleExpand, so
     * the new margin takes effect only on the next toggle.
     */
    public void setRoomWatchNum(int num){
        mTvNum.setText(String.valueOf(num));
        mTvNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNumWidth = mTvNum.getWidth() + AppUtils3.dp2px(getContext(),5);
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public void toggleIndicator(boolean isExpand){
        // Asking for the current state returns early, so the layout is not reapplied.
        if(mIsExpanded == isExpand){
            return;
        }
        mIsExpanded = isExpand;

        if(isExpand){
            mIvIndicator.setImageResource(R.mipmap.zgl_ic_video_indi_up);
        }else{
            mIvIndicator.setImageResource(R.mipmap.zgl_ic_video_indi_down);
        }

        toggleExpand();

    }

    /**
     * Applies mIsExpanded to the title and count layout params. Expanding changes the layout only
     * when the title's last line is ellipsized: the count moves to bottom right, the margin is
     * cleared and the line limit is lifted. Collapsing puts the count at center right, reserves
     * mNumWidth on the right and limits the title to one ellipsized line. The title must already
     * be laid out, because its Layout is read.
     */
    private void toggleExpand(){
        FrameLayout.LayoutParams tvTitleParams = (FrameLayout.LayoutParams) mTvTitle.getLayoutParams();
        FrameLayout.LayoutParams tvNumParams = (FrameLayout.LayoutParams) mTvNum.getLayoutParams();
        if(mIsExpanded){
            mIvIndicator.setImageResource(R.mipmap.zgl_ic_video_indi_up);
            int ellipsisCount = mTvTitle.getLayout().getEllipsisCount(mTvTitle.getLineCount() - 1);
            if(ellipsisCount > 0){
                tvNumParams.gravity = Gravity.BOTTOM|Gravity.RIGHT;
                tvTitleParams.rightMargin = 0;
                mTvTitle.setMaxLines(Integer.MAX_VALUE);
            }
        }else{
            mIvIndicator.setImageResource(R.mipmap.zgl_ic_video_indi_down);
            tvNumParams.gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
            tvTitleParams.rightMargin = mNumWidth;
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
            mTvTitle.setMaxLines(1);
        }
    }

    public static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("ZGLRoomInfoView.java", ZGLRoomInfoView.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLRoomInfoView", "android.view.View", "view", "", "void"), 89);
    }


    /**
     * Flips the expand state before notifying, so the listener receives the new value.
     */
    @Override
    public void onClick(View view) {
        final JoinPoint joinPoint = Factory.makeJP(ZGLRoomInfoView.joinPoint, this, this, view);
        try {
            int id = view.getId();
            if(id == R.id.iv_indicator){
                toggleIndicator(!mIsExpanded);
                if(mIOnExpandClickListener!=null){
                    mIOnExpandClickListener.onExpand(mIsExpanded);
                }
            }
        } finally {
            // Runs in finally so the aspect is called for every click, even if the listener
            // throws.
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }

    }

    /**
     * Receives the new expand state after each tap on the indicator.
     */
    public interface IOnExpandClickListener{
        void onExpand(boolean isExpanded);
    }

    /*记录打印日志的变量*/
    public int mLogEnabledCurCount = 0;
    public int mLogEnabledTotalCount = 10;
    public long mLogEnabledLastTime = 0;
    public long mLogEnabledCurTime = 0;
}
