/*
 * Builds the landscape "more" panel by inflating one layout into this LinearLayout, looking up
 * three switches, a feedback row and the lottery-history views, and forwarding their events to a
 * single OnSwitchClickListener. Two of the switches also write static flags in ZGLConstants before
 * notifying, so those flags change even when no listener is set. setListener may be called at any
 * time after construction, and events fired before it are dropped. setSwitchButton lets the host
 * push state back into two of the switches.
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

public class ZGLBarMoreLandView extends LinearLayout{
    public static final String TAG = ZGLBarMoreLandView.class.getSimpleName();
    public SwitchButton mSwitchTOnly;
    public SwitchButton mSwitchOther;
    public SwitchButton mSwitchChat;
    public LinearLayout mContainerFeedback;
    public LinearLayout mLinearLayoutLottery;
    public RelativeLayout mLotteryHistory;
    public TextView mLotteryMore;
    public View mViewLineLottery;
    /**
     * Stays null until setListener is called, and every handler below checks it, so taps before
     * that only update the ZGLConstants flags in the handlers that write them.
     */
    public OnSwitchClickListener mClickListener;

    /**
     * Each constructor runs init after super, so the children exist whichever constructor the
     * layout inflater or code uses.
     */
    public ZGLBarMoreLandView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLBarMoreLandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLBarMoreLandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLBarMoreLandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with a null root, so the layout's own root params are dropped, and addView
        // below supplies MATCH_PARENT on both axes instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.zgl_view_bar_more_land, null);
        addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mSwitchOther = inflate.findViewById(R.id.switch_other);
        mSwitchChat = inflate.findViewById(R.id.switch_chat);
        mSwitchTOnly = inflate.findViewById(R.id.switch_tonly);
        mContainerFeedback = inflate.findViewById(R.id.container_feedback);
        this.mLinearLayoutLottery = inflate.findViewById(R.id.ll_lottery_history);
        this.mViewLineLottery = inflate.findViewById(R.id.view_line_lottery);
        this.mLotteryHistory = inflate.findViewById(R.id.rl_lottery_history);
        this.mLotteryMore = inflate.findViewById(R.id.lottery_more);
        mLotteryHistory.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(mClickListener != null) {
                   mClickListener.onLotteryHistory();
               }
           }
       });
       mSwitchOther.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stored inverted: a checked switch sets sSwitchLikeFromOthers to false and an
                // unchecked one sets it to true, while the listener still gets the raw isChecked.
                ZGLConstants.sSwitchLikeFromOthers = !isChecked;
                if(mClickListener != null){
                    mClickListener.onSwitch(isChecked);
                }
            }
       });
       // The chat switch only notifies the listener and writes no static flag.
       mSwitchChat.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(SwitchButton view, boolean isChecked) {
               if(mClickListener != null){
                   mClickListener.onSwitchChat(isChecked);
               }
           }
       });
       mSwitchTOnly.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(SwitchButton view, boolean isChecked) {
               // Stored as is, unlike the inverted flag above.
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
     * checkTonly drives mSwitchOther and checkSwitch drives mSwitchTOnly, as the trailing comments
     * note, and mSwitchChat is not touched here.
     */
    public void setSwitchButton(boolean checkTonly, boolean checkSwitch) {
        boolean open = checkTonly;     // 隐藏他人点赞数

        // setChecked runs only when the wanted state differs; for example, open=true with the
        // switch already checked leaves it alone.
        boolean checkedOther = open == mSwitchOther.isChecked();
        if(!checkedOther) {
            mSwitchOther.setChecked(open);
        }

        boolean tonly = checkSwitch;    // 只看老师

        boolean checkedTeacher = tonly == mSwitchTOnly.isChecked();
        if(!checkedTeacher) {
            mSwitchTOnly.setChecked(tonly);
        }

    }


    /**
     * onSwitch carries mSwitchOther's raw checked state, onSwitchChat carries mSwitchChat's and
     * onSwitchTeacherOnly carries mSwitchTOnly's.
     */
    public interface OnSwitchClickListener {
        void onSwitch(boolean isChecked);
        void onSwitchChat(boolean isChecked);
        void onSwitchTeacherOnly(boolean isChecked);
        void onFeedback();
        void onLotteryHistory();
    }
}
