/*
 * Provides an inline panel of six speed labels whose texts come from the layout; it highlights the
 * label matching the current speed and reports taps. show() stores the listener and the current
 * speed, then recolors the labels and makes the panel visible. Tapping a label passes that label's
 * text to the listener and hides the panel.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;

/**
 *
 * 倍速列表
 */
public class SpeedMenuListView extends LinearLayout implements View.OnClickListener {

    public TextView speedView0;
    public TextView speedView1;
    public TextView speedView2;
    public TextView speedView3;
    public TextView speedView4;
    public TextView speedView5;

    public String currentSpeed;
    public SpeedSelectListener listener;

    public SpeedMenuListView(Context context) {
        super(context);
        initViews();
    }

    public SpeedMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        View view = inflater.inflate(R.layout.speed_menu_layout, this);
        speedView0 = view.findViewById(R.id.tv_menu_speed0);
        speedView0.setOnClickListener(this);
        speedView1 = view.findViewById(R.id.tv_menu_speed1);
        speedView1.setOnClickListener(this);
        speedView2 = view.findViewById(R.id.tv_menu_speed2);
        speedView2.setOnClickListener(this);
        speedView3 = view.findViewById(R.id.tv_menu_speed3);
        speedView3.setOnClickListener(this);
        speedView4 = view.findViewById(R.id.tv_menu_speed4);
        speedView4.setOnClickListener(this);
        speedView5 = view.findViewById(R.id.tv_menu_speed5);
        speedView5.setOnClickListener(this);
    }

    private void setTextColor(TextView textView) {
        // Compares the displayed text exactly with currentSpeed, so the layout's label texts and
        // the caller's speed strings must use the same format.
        if (TextUtils.equals(textView.getText().toString(),currentSpeed)) {
            textView.setTextColor(getResources().getColor(R.color.onlineClassPrimary));
        } else {
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void show(SpeedSelectListener gearSelectListener, String currentSpeed) {
        this.listener = gearSelectListener;
        this.currentSpeed = currentSpeed;
        updateSpeed(currentSpeed);
    }

    public SpeedSelectListener getListener() {
        return listener;
    }

    /**
     * Recoloring also forces the panel to VISIBLE, so calling this on a hidden panel shows it.
     */
    public void updateSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
        setTextColor(speedView0);
        setTextColor(speedView1);
        setTextColor(speedView2);
        setTextColor(speedView3);
        setTextColor(speedView4);
        setTextColor(speedView5);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface SpeedSelectListener {
        void onSpeedSelected(String speed);
    }

    @Override
    public void onClick(View view) {
        // All six labels share this handler, and the chosen speed is read from the tapped label's
        // text.
        if (view instanceof  TextView) {
            TextView textView = (TextView) view;
            // Without a listener a tap neither reports anything nor hides the panel.
            if (listener != null) {
                // currentSpeed is not updated here; the highlight moves only when updateSpeed or
                // show is called again.
                listener.onSpeedSelected(textView.getText().toString());
                hide();
            }
        }
    }

}
