/*
 * Builds the portrait "more" panel: one inflated layout holding two switches, a feedback row and
 * the lottery-history views, whose events go to a single OnSwitchClickListener. Both switch
 * handlers first write a static flag in ZGLConstants and then notify the listener if one is set,
 * so the flags track the switches even before setListener is called. setSwitchButtonOther lets the
 * host push state back into both switches without touching those already in the wanted state.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.suke.widget.SwitchButton;

public class ZGLBarMorePortView extends LinearLayout {
    public static final String TAG = ZGLBarMorePortView.class.getSimpleName();
    public SwitchButton mSwitchButtonTeacherOnly;
    public SwitchButton mSwitchButtonOther;
    public LinearLayout mContainerFeedback;
    public LinearLayout mLinearLayoutLottery;
    public RelativeLayout mLotteryHistory;
    public TextView mLotteryMore;
    public View mViewLineLottery;
    /**
     * Null until setListener is called, and every click and switch handler skips the callback
     * while it is null.
     */
    public OnSwitchClickListener mClickListener;


    /**
     * All constructors end in init, so the child views and handlers are in place however the view
     * is created.
     */
    public ZGLBarMorePortView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLBarMorePortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLBarMorePortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLBarMorePortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // A null root means the inflated layout's root params are ignored, which is why addView
        // passes MATCH_PARENT params explicitly.
        View inflate = LayoutInflater.from(context).inflate(R.layout.zgl_view_bar_more_port, null);
        addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mSwitchButtonOther = inflate.findViewById(R.id.switch_other);
        mSwitchButtonTeacherOnly = inflate.findViewById(R.id.switch_tonly);
        mContainerFeedback = inflate.findViewById(R.id.container_feedback);
        this.mLinearLayoutLottery = inflate.findViewById(R.id.ll_lottery_history);
        this.mViewLineLottery = inflate.findViewById(R.id.view_line_lottery);
        this.mLotteryHistory = inflate.findViewById(R.id.rl_lottery_history);
        this.mLotteryMore = inflate.findViewById(R.id.lottery_more);
        // Only the RelativeLayout row gets a click handler here, while mLinearLayoutLottery,
        // mLotteryMore and mViewLineLottery are just looked up and exposed.
        mLotteryHistory.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
              if(mClickListener != null) {
                  mClickListener.onLotteryHistory();
              }
          }
      });
      mSwitchButtonOther.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Inverted: a checked switch stores false in sSwitchLikeFromOthers and an
                // unchecked one stores true, while onSwitchOther still receives the unmodified
                // isChecked.
                ZGLConstants.sSwitchLikeFromOthers = !isChecked;
                if(mClickListener != null){
                    mClickListener.onSwitchOther(isChecked);
                }
            }
      });
      mSwitchButtonTeacherOnly.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(SwitchButton view, boolean isChecked) {
              // Written as is, so sSwitchChatTOnly equals the switch's checked state.
              ZGLConstants.sSwitchChatTOnly = isChecked;
              if(mClickListener != null){
                  mClickListener.onSwitchTeacherOnly(isChecked);
              }
          }
      });
      mContainerFeedback.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if(mClickListener != null){
                  mClickListener.onFeedback();
              }
          }
      });
    }

    public void setListener(OnSwitchClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * knockout sets mSwitchButtonOther and tonly sets mSwitchButtonTeacherOnly, each through
     * setChecked only when it differs from the current state.
     */
    public void setSwitchButtonOther(boolean knockout, boolean tonly) {
        boolean open = knockout;     // 隐藏他人点赞数
        // For example, knockout=false while the switch is checked gives checkedOther=false, so
        // setChecked(false) runs, whereas knockout=true on a checked switch skips it.
        boolean checkedOther = open == mSwitchButtonOther.isChecked();
        if(!checkedOther) {
            mSwitchButtonOther.setChecked(open);
        }

        boolean tteacheronly = tonly;    // 只看老师
        boolean checkedTeacher = tteacheronly == mSwitchButtonTeacherOnly.isChecked();
        if(!checkedTeacher) {
            mSwitchButtonTeacherOnly.setChecked(tteacheronly);
        }

    }


    /**
     * Unlike the landscape panel's listener, this one has no chat-switch callback, and both switch
     * callbacks get the raw checked state.
     */
    public interface OnSwitchClickListener{
        void onSwitchOther(boolean isChecked);
        void onSwitchTeacherOnly(boolean isChecked);
        void onFeedback();
        void onLotteryHistory();

    }
}
