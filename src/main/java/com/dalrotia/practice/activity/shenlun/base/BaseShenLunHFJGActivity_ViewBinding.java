/*
 * Binds BaseShenLunHFJGActivity's view fields to views looked up by id in a source view and routes
 * taps on the answer-card view to target.onClick. The constructor writes each view it finds
 * straight into the target's fields and attaches a debounced click listener. unbind reverses this:
 * it clears every field it set and detaches the listener, so the binding holds neither the views
 * nor the activity afterwards. unbind may run once; a second call throws.
 */
package com.dalrotia.practice.activity.shenlun.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.timerview.ETimerView;

/**
 * Butter Knife binding for BaseShenLunHFJGActivity (and the HFJG screens extending it): fills its
 * view fields from the window and routes the answer-card tap to onClick.
 */
public class BaseShenLunHFJGActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings are
     * already cleared.
     */
    public BaseShenLunHFJGActivity target;
    /**
     * Held only so unbind can detach its listener; the target has no field for the answer-card
     * view.
     */
    public View answerCardView;

    @UiThread
    public BaseShenLunHFJGActivity_ViewBinding(BaseShenLunHFJGActivity target) {
        // Looks up views in the window's decor view, so the activity's layout must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseShenLunHFJGActivity_ViewBinding(final BaseShenLunHFJGActivity target, View source) {
        this.target = target;
        // Each required lookup throws, with the quoted description in its message, when the id is
        // missing or the view has a different type.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", ETimerView.class);
        target.draftPaper = Utils.findRequiredViewAsType(source, R.id.draft_paper, "field 'draftPaper'", ImageView.class);
        target.draftPaperLl = Utils.findRequiredViewAsType(source, R.id.draftPaperLl, "field 'draftPaperLl'", LinearLayout.class);
        target.fontSize = Utils.findRequiredViewAsType(source, R.id.fontSize, "field 'fontSize'", ImageView.class);
        target.fontSizeLl = Utils.findRequiredViewAsType(source, R.id.fontSizeLl, "field 'fontSizeLl'", LinearLayout.class);
        target.downLoadLl = Utils.findRequiredViewAsType(source, R.id.downLoadLl, "field 'downLoadLl'", LinearLayout.class);
        target.flagsRcv = Utils.findRequiredViewAsType(source, R.id.flagsRcv, "field 'flagsRcv'", RecyclerView.class);
        target.flagRl = Utils.findRequiredViewAsType(source, R.id.flagRl, "field 'flagRl'", RelativeLayout.class);
        target.collectRl = Utils.findRequiredViewAsType(source, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
        target.perExerciseCountUpRl = Utils.findRequiredViewAsType(source, R.id.perExerciseCountUpRl, "field 'perExerciseCountUpRl'", RelativeLayout.class);
        target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", RelativeLayout.class);
        target.hfjgGreenHandGuide = Utils.findRequiredViewAsType(source, R.id.hfjg_green_hand_guide, "field 'hfjgGreenHandGuide'", ImageView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerFixed.class);
        // The description names the method, not a field, because this view is looked up only to
        // attach the click.
        answerCardView = Utils.findRequiredView(source, R.id.answerCardRl, "method 'onClick'");
        // The debouncing listener drops a tap that follows another too closely, so a fast double
        // tap calls onClick once.
        answerCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy, so the field can be cleared while the fields of the same activity are still
        // reached.
        BaseShenLunHFJGActivity target = this.target;
        if (target == null) {
            // A second unbind ends here instead of clearing fields of an already-unbound target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.back = null;
        target.title = null;
        target.titleBar = null;
        target.timerView = null;
        target.draftPaper = null;
        target.draftPaperLl = null;
        target.fontSize = null;
        target.fontSizeLl = null;
        target.downLoadLl = null;
        target.flagsRcv = null;
        target.flagRl = null;
        target.collectRl = null;
        target.perExerciseCountUpRl = null;
        target.currentPosition = null;
        target.bottomBar = null;
        target.hfjgGreenHandGuide = null;
        target.circleIndicator = null;
        target.viewPager = null;
        // Removing the listener drops the listener's reference to the activity along with the
        // view.
        answerCardView.setOnClickListener(null);
        answerCardView = null;
    }
}
