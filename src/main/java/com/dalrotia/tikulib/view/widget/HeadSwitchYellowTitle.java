/*
 * The same three-segment header switch as HeadSwitchTitle, in yellow: it inflates
 * title_head_yellow_bar_layout and uses yellow backgrounds and R.color.cf5a623 for segments that
 * are not selected. A tap goes through onClick to an onXxxBtnClick method, which highlights the
 * segment, moves an attached ViewPager and then calls OnViewClick. Swipes return through the
 * listener added in setViewPager, which highlights the segment for the new page and forwards the
 * position. isMiddleVisible decides whether page 1 is the middle or the right segment.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrotia.tikulib.R;

public class HeadSwitchYellowTitle extends LinearLayout implements View.OnClickListener {
    /**
     * Set in initView from the inflated layout; every other method assumes they are non-null.
     */
    public TextView swithhead_btn_left,swithhead_btn_middle,swithhead_btn_right;
    public OnViewClick onViewClick;
   /**
    * May stay null, in which case taps only change the highlight and the callback.
    */
   public ViewPager viewPager;
    /**
     * Hold the XML texts; empty when built without attributes, null when an attribute is not
     * given.
     */
    public String green_left_text = "",green_middle_text="",green_right_text="";
    /**
     * True gives the pages left, middle and right at 0, 1 and 2; false gives left and right at 0
     * and 1.
     */
    public boolean isMiddleVisible = false;
    public HeadSwitchYellowTitle(Context context) {
        this(context,null);
    }

    public HeadSwitchYellowTitle(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initView runs first because handleTypedArray sets text and visibility on the buttons it
     * finds.
     */
    public HeadSwitchYellowTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        handleTypedArray(context,attrs);
    }

    private void handleTypedArray(Context context,AttributeSet attrs){
        // Null attrs come from the one-argument constructor; the layout's defaults are then kept.
        if(attrs==null){
            return;
        }
        // Reads the HeadSwitchTitle styleable, so XML attributes are shared with the green widget.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.HeadSwitchTitle);
        try{
            isMiddleVisible=typedArray.getBoolean(R.styleable.HeadSwitchTitle_middle_visible,false);
            green_left_text=typedArray.getString(R.styleable.HeadSwitchTitle_left_text);
            green_middle_text=typedArray.getString(R.styleable.HeadSwitchTitle_middle_text);
            green_right_text=typedArray.getString(R.styleable.HeadSwitchTitle_right_text);
            if(isMiddleVisible){
                swithhead_btn_middle.setVisibility(VISIBLE);
            }else {
                // GONE so the hidden middle segment takes no room between left and right.
                swithhead_btn_middle.setVisibility(GONE);
            }

            // A null from getString shows as empty text.
            swithhead_btn_left.setText(green_left_text);
            swithhead_btn_middle.setText(green_middle_text);
            swithhead_btn_right.setText(green_right_text);


        }catch (Exception e){
            e.printStackTrace();
        }
        // Placed after the try so the array is returned even when the catch swallowed an
        // exception.
        typedArray.recycle();
    }
    private void initView(Context context){
        LayoutInflater from = LayoutInflater.from(context);
        // inflate with this as root attaches the layout and returns this, so findViewById searches
        // only this widget.
        View view = from.inflate(R.layout.title_head_yellow_bar_layout, this);
         swithhead_btn_left =  view.findViewById(R.id.swithhead_btn_left);
        swithhead_btn_middle =  view.findViewById(R.id.swithhead_btn_middle);
        swithhead_btn_right =  view.findViewById(R.id.swithhead_btn_right);
        // One shared listener; onClick sorts the taps by view id.
        swithhead_btn_left.setOnClickListener(this);
        swithhead_btn_middle.setOnClickListener(this);
        swithhead_btn_right.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.swithhead_btn_left){
            onLeftBtnClick();
        }else if(id==R.id.swithhead_btn_middle){
            onMiddleBtnClick();
        }else if(id==R.id.swithhead_btn_right){
            onRightBtnClick();
        }
    }
    /**
     * Sets the highlight before paging; the resulting onPageSelected(0) highlights left again when
     * the page changes.
     */
    public void onLeftBtnClick(){
        selectVisiblePosition(swithhead_btn_left);
        if(viewPager!=null){
            viewPager.setCurrentItem(0);
        }
        if(onViewClick!=null){
            onViewClick.clickLeft();
        }
    }
    /**
     * Always asks for page 1; with isMiddleVisible false that page is mapped back to the right
     * segment by onPageSelected.
     */
    public void onMiddleBtnClick(){
        selectVisiblePosition(swithhead_btn_middle);
        if(viewPager!=null){
            viewPager.setCurrentItem(1);
        }
        if(onViewClick!=null){
            onViewClick.clickMidlle();
        }
    }
    /**
     * Page 2 when the middle is shown, page 1 otherwise. Example: flag true, tap right,
     * setCurrentItem(2), then onPageSelected(2) selects right.
     */
    public void onRightBtnClick(){
        selectVisiblePosition(swithhead_btn_right);
        if(viewPager!=null){
            if(isMiddleVisible){
                viewPager.setCurrentItem(2);
            }else {
                viewPager.setCurrentItem(1);
            }

        }
        if(onViewClick!=null){
            onViewClick.clickRight();
        }

    }

    /**
     * Clears every segment to the yellow plain state and then marks the given one with its pressed
     * drawable and white text. Null means no segment is marked; an unrelated TextView only gets
     * white text.
     */
    public void selectVisiblePosition(TextView textView){
        swithhead_btn_left.setBackgroundResource(R.drawable.headswith_left_bak_yellow);
        swithhead_btn_middle.setBackgroundResource(R.drawable.headswitch_middle_bak_yellow);
        swithhead_btn_right.setBackgroundResource(R.drawable.head_swith_right_yellow);
        swithhead_btn_left.setTextColor(getResources().getColor(R.color.cf5a623));
        swithhead_btn_middle.setTextColor(getResources().getColor(R.color.cf5a623));
        swithhead_btn_right.setTextColor(getResources().getColor(R.color.cf5a623));
        if(textView!=null){
            if(textView==swithhead_btn_left){
                textView.setBackgroundResource(R.drawable.headswith_left_bak_yellow_pressed);
            }
            else if(textView==swithhead_btn_middle){
                textView.setBackgroundResource(R.drawable.headswitch_middle_bak_yellow_pressed);
            }
            else if(textView==swithhead_btn_right){
                textView.setBackgroundResource(R.drawable.head_swith_right_yellow_pressed);
            }

            textView.setTextColor(getResources().getColor(R.color.common_white));
        }
    }


    /**
     * Shows or fully removes the header from layout.
     */
    public void selfVisible(boolean visible){
        this.setVisibility(visible?VISIBLE:GONE);
    }
    /**
     * Sets the left text from a string resource id; the green_left_text field is not updated, and
     * the middle and right setters follow the same pattern.
     */
    public void setGreen_left_text(int green_left_text) {
        swithhead_btn_left.setText(getResources().getText(green_left_text));
    }

    public void setGreen_middle_text(int green_middle_text) {
        swithhead_btn_middle.setText(getResources().getText(green_middle_text));
    }

    public void setGreen_right_text(int green_right_text) {
        swithhead_btn_right.setText(getResources().getText(green_right_text));
    }

    /**
     * Changes only the page mapping used by onRightBtnClick and onPageSelected, not the middle
     * button's visibility.
     */
    public void setMiddleVisible(boolean middleVisible) {
        isMiddleVisible = middleVisible;
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    /**
     * Requires a non-null pager because a listener is attached straight away; the callback
     * argument may be null.
     */
    public void setViewPager(ViewPager viewPager, onPageChangeListener onPageChangeListener) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any position other than 0, 1 or 2 leaves the highlight as it was but is still
                // reported.
                switch (i){
                    case 0:
                        selectVisiblePosition(swithhead_btn_left);
                        break;
                    case 1:
                        // Page 1 is the middle's only while it is shown; otherwise it belongs to
                        // the right segment.
                        if(isMiddleVisible){
                            selectVisiblePosition(swithhead_btn_middle);
                        }else {
                            selectVisiblePosition(swithhead_btn_right);
                        }
                        break;
                    case 2:
                        selectVisiblePosition(swithhead_btn_right);
                        break;
                }
                if(onPageChangeListener!=null){
                    onPageChangeListener.onPageChange(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Tap callbacks, each fired after the segment is highlighted and the pager is moved.
     */
    public interface OnViewClick{
        void clickLeft();
        void clickMidlle();
        void clickRight();
    }
    /**
     * Gets every selected pager position, whether it came from a swipe or a tap.
     */
    public interface onPageChangeListener{
        void onPageChange(int position);
    }
}
