/*
 * Shows a full-screen dialog of five stream quality options and highlights the one matching the
 * rate stored in the LivingRoomData singleton. The dialog is shown as soon as it is constructed.
 * Picking an option stores its rate string, moves the highlight, posts a StringHolder label on
 * EventBus, and cancels the dialog 800 ms later. Tapping rlDialog cancels it at once without
 * changing the rate.
 */
package com.pelvavex.livingroom.modular;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.R2;

import org.greenrobot.eventbus.EventBus;

import unnamed.StringHolder;

public class RateModular {
    @BindView(R2.id.rl_dialog)
    public RelativeLayout rlDialog;
    /**
     * Created after the views are bound and the highlight is set, then shown from the constructor;
     * no other method shows it.
     */
    public final Dialog dialog;
    @BindView(R2.id.rateone)
    public TextView rateone;
    @BindView(R2.id.ratetwo)
    public TextView ratetwo;
    @BindView(R2.id.ratethree)
    public TextView ratethree;
    @BindView(R2.id.ratefour)
    public TextView ratefour;
    @BindView(R2.id.defualt)
    public TextView defualt;
    public Context context;
    public final LivingRoomData roomData;

    public RateModular(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.livingroom_room_rate_dialog, null);
        ButterKnife.bind(this, view);
        roomData = LivingRoomData.getInstance();
        // "1200" maps to rateone, "800" to ratetwo, "500" to ratethree and "250" to ratefour.
        // Anything else, including "" or null, highlights defualt; TextUtils.equals accepts null.
        String rate = roomData.getRate();
        if(TextUtils.equals(rate, "1200")) {
            highlightRate(rateone, defualt, ratetwo, ratethree, ratefour);
        } else if(TextUtils.equals(rate, "800")) {
            highlightRate(ratetwo, defualt, rateone, ratethree, ratefour);
        } else if(TextUtils.equals(rate, "500")) {
            highlightRate(ratethree, defualt, rateone, ratetwo, ratefour);
        } else if(TextUtils.equals(rate, "250")) {
            highlightRate(ratefour, defualt, rateone, ratetwo, ratethree);
        } else {
            highlightRate(defualt, rateone, ratetwo, ratethree, ratefour);
        }
        dialog = new Dialog(context, R.style.livingroom_fullScreen_dialog);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The first view gets the accent color and the selected background, and the other four get
     * white text and the default background. Each caller passes all five views exactly once, with
     * the chosen one first.
     */
    private void highlightRate(TextView checkTextView, TextView normalTextView1, TextView normalTextView2, TextView normalTextView3, TextView normalTextView4) {
        checkTextView.setTextColor(Color.parseColor("#00B0F1"));
        normalTextView1.setTextColor(Color.WHITE);
        normalTextView2.setTextColor(Color.WHITE);
        normalTextView3.setTextColor(Color.WHITE);
        normalTextView4.setTextColor(Color.WHITE);

        checkTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.livingroom_shape_rate_item_bg));
        normalTextView1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.livingroom_shape_rate_item_bg_default));
        normalTextView2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.livingroom_shape_rate_item_bg_default));
        normalTextView3.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.livingroom_shape_rate_item_bg_default));
        normalTextView4.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.livingroom_shape_rate_item_bg_default));
    }

    @OnClick({R2.id.rateone, R2.id.ratethree, R2.id.ratetwo, R2.id.ratefour, R2.id.rl_dialog, R2.id.defualt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.defualt) {
            // The empty rate falls into the constructor's else branch, so the next dialog
            // highlights defualt again.
            roomData.setRate("");
            highlightRate(defualt, rateone, ratetwo, ratethree, ratefour);
            EventBus.getDefault().post(new StringHolder("默认"));
            // The no-argument Handler posts to this thread's looper, which is the UI thread for a
            // click. The new highlight stays visible for 800 ms before the dialog is cancelled.
            new Handler().postDelayed(this::dismissDefault, 800);
        } else if (id == R.id.rateone) {
            roomData.setRate("1200");
            highlightRate(rateone, defualt, ratetwo, ratethree, ratefour);
            EventBus.getDefault().post(new StringHolder("超清"));
            new Handler().postDelayed(this::dismissSuper, 800);
        } else if (id == R.id.ratetwo) {
            roomData.setRate("800");
            highlightRate(ratetwo, defualt, rateone, ratethree, ratefour);
            EventBus.getDefault().post(new StringHolder("高清"));
            new Handler().postDelayed(this::dismissHigh, 800);
        } else if (id == R.id.ratethree) {
            roomData.setRate("500");
            highlightRate(ratethree, defualt, rateone, ratetwo, ratefour);
            EventBus.getDefault().post(new StringHolder("标清"));
            new Handler().postDelayed(this::dismissStandard, 800);
        } else if (id == R.id.ratefour) {
            roomData.setRate("250");
            highlightRate(ratefour, defualt, rateone, ratetwo, ratethree);
            EventBus.getDefault().post(new StringHolder("流畅"));
            new Handler().postDelayed(this::dismissSmooth, 800);
        } else if (id == R.id.rl_dialog) {
            dialog.cancel();
        }

    }

    /**
     * All five delayed dismiss methods cancel the dialog in the same way.
     */
    private void dismissDefault() {
        dialog.cancel();
    }

    private void dismissSuper() {
        dialog.cancel();
    }

    private void dismissSmooth() {
        dialog.cancel();
    }

    private void dismissStandard() {
        dialog.cancel();
    }

    private void dismissHigh() {
        dialog.cancel();
    }


}
