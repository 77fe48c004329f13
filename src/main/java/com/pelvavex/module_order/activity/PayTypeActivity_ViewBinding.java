/*
 * Binds PayTypeActivity's views and clicks. The back view, the two payment-row views and the
 * confirm view are each looked up once. Each is cast into the matching activity field and given a
 * debounced listener that calls the activity's onClick. The title, register and two check-box
 * views are only stored. The four clickable views are also kept here, so that unbind, which may
 * run only once, can null all eight activity fields and detach their listeners.
 */
package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
    public PayTypeActivity target;

    /**
     * Views that carry listeners, kept only so unbind can remove those listeners.
     */
    public View viewBack;
    public View viewWxPay;
    public View viewZfbPay;
    public View viewConfirmPay;

    @UiThread
    public PayTypeActivity_ViewBinding(PayTypeActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, and the description names both,
        // so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView throws if the view found under R.id.back is not an ImageView.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wxPay, "field 'rlWxPay' and method 'onClick'");
        target.rlWxPay = Utils.castView(view, R.id.rl_wxPay, "field 'rlWxPay'", RelativeLayout.class);
        viewWxPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zfbPay, "field 'rlZfbPay' and method 'onClick'");
        target.rlZfbPay = Utils.castView(view, R.id.rl_zfbPay, "field 'rlZfbPay'", RelativeLayout.class);
        viewZfbPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmPay, "field 'confirmPay' and method 'onClick'");
        target.confirmPay = Utils.castView(view, R.id.confirmPay, "field 'confirmPay'", TextView.class);
        viewConfirmPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views get no listeners; PayTypeActivity.onClick swaps their images when a
        // payment row is chosen.
        target.wxCheckBox = Utils.findRequiredViewAsType(source, R.id.wxCheckBox, "field 'wxCheckBox'", ImageView.class);
        target.zfbCheckBox = Utils.findRequiredViewAsType(source, R.id.zfbCheckBox, "field 'zfbCheckBox'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTypeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.register = null;
        target.rlWxPay = null;
        target.rlZfbPay = null;
        target.confirmPay = null;
        target.wxCheckBox = null;
        target.zfbCheckBox = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, and
        // those listeners hold the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWxPay.setOnClickListener(null);
        viewWxPay = null;
        viewZfbPay.setOnClickListener(null);
        viewZfbPay = null;
        viewConfirmPay.setOnClickListener(null);
        viewConfirmPay = null;
    }
}
