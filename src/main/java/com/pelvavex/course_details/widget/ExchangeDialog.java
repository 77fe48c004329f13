/*
 * Wraps an Android Dialog whose content is a transparent RelativeLayout container. setLayout swaps
 * in an inflated layout and binds its buttons, and the chained setters fill in text views when the
 * layout has them. Clicks are forwarded to a DialogCallback, and the confirm button is blocked
 * while the address is marked incomplete. The dialog registers on the default EventBus when built,
 * so StringHolder events can set a pending remark. The next with-address layout fills that remark
 * into its field, and the confirm button submits it.
 */
package com.pelvavex.course_details.widget;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.enums.IntegralExchangeType;
import com.pelvavex.course_details.holder.StringHolder;
import com.pelvavex.course_details.utils.ToastHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeDialog {

    public Context context;

    public Dialog dialog;
    public ViewGroup container;
    public DialogCallback callback;
    //地址不完整时,用户首次添加地址
    public boolean addressIncomplete = false;
    public EditText remarkEdit;
    /**
     * The pending remark text. It is filled by EventBus events or taken from the field on confirm,
     * and cleared once used.
     */
    public String remark = "";

    public ExchangeDialog(Context context) {
        this.context = context;
        initDialog();
        EventBus.getDefault().register(this);
        // Unregistration is tied to the activity's destruction only when the context is an
        // Activity. With any other context the subscription stays registered.
        unregisterOnDestroy();
    }

    private void unregisterOnDestroy() {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity owner = (Activity) context;
        owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // Lifecycle callbacks fire for every activity in the application, so only the
                // owning activity's destruction is handled here.
                if (a == owner) {
                    EventBus.getDefault().unregister(ExchangeDialog.this);
                    // The callback removes itself so the application stops holding it, and this
                    // dialog with it.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            container = new RelativeLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(container);
            // After setContentView, the container's parent is the window's content frame. If that
            // cast or call fails, the exception is only printed and the dialog still works.
            try {
                ((ViewGroup) (container.getParent())).setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ExchangeDialog setLayout(int layoutRes) {
        if (container == null) {
            return this;
        }
        // Resetting here means markAddressIncomplete must be called after setLayout to take
        // effect.
        addressIncomplete = false;
        container.removeAllViews();
        View view = View.inflate(context, layoutRes, null);
        container.addView(view);
        // Only the with-address layout has a remark field. A pending remark is copied into it once
        // and then cleared.
        if (layoutRes == IntegralExchangeType.TPYE_PHYSICAL_WITH_ADDRESS.getLayoutRes()) {
            remarkEdit = container.findViewById(R.id.ll_remark);
            if (!TextUtils.isEmpty(remark)){
                remarkEdit.setText(remark);
                remark = "";
            }
        }else {
            // Cleared so that onRightClick on other layouts does not read a field from an earlier
            // layout.
            remarkEdit = null;
        }
        // Views are looked up in the newly inflated layout. Buttons missing from that layout are
        // simply left unbound.
        bindViews();
        return this;
    }

    public ExchangeDialog markAddressIncomplete() {
        addressIncomplete = true;
        return this;
    }

    private void bindViews() {
        TextView leftBtn = container.findViewById(R.id.btn_left);
        TextView rightBtn = container.findViewById(R.id.btn_right);
        TextView modifyBtn = container.findViewById(R.id.btn_modify);
        RelativeLayout rl_add = container.findViewById(R.id.rl_add);
        if (remarkEdit!=null) {
            remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Hides the hint while the field has focus and restores the string resource
                    // when focus leaves.
                    remarkEdit.setHint(hasFocus?"":context.getString(R.string.course_details_remark_hint));
                }
            });
        }

        if (leftBtn != null) {
            leftBtn.setOnClickListener(view -> {
            onLeftClick(view);
            });
        }
        if (rightBtn != null) {
            rightBtn.setOnClickListener(view -> {
            onRightClick(view);
            });
        }

        if (modifyBtn != null) {
            modifyBtn.setOnClickListener(view -> {
            onModifyClick(view);
            });
        }

        if (rl_add != null) {
            rl_add.setOnClickListener(view -> {
            onAddClick(view);
            });
        }
    }

    private void onAddClick(View view) {
        if (callback != null) {
            // Passes the callback's own items list, which AddressDialogManager fills from the
            // address fetch.
            callback.onAddressSelected(callback.items);
        }
    }

    private void onModifyClick(View view) {
        if (callback != null) {
            callback.onAddressChanged(callback.items);
        }
    }

    private void onLeftClick(View view) {
        if (callback != null) {
            callback.onLeftClick();
        }
    }

    private void onRightClick(View view) {
        // The check runs before the callback, so a confirm with an incomplete address never
        // reaches onRemarkSubmit.
        if (addressIncomplete) {
            ToastHelper.getInstance().showToast("请完善收货信息");
            return;
        }
        if (callback != null) {
            // Without a remark field, the pending remark from an event is submitted as it is. In
            // both cases it is cleared afterwards.
            if (remarkEdit!=null){
                remark = remarkEdit.getText().toString();
            }
            callback.onRemarkSubmit(remark);
            remark = "";
        }
    }

    public void show() {
        // Skips show() while already showing, so repeated calls do not reshow the dialog.
        if (dialog!=null&&!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog!=null) {
            // cancel() also runs any cancel listener before dismissing.
            dialog.cancel();
        }
    }

    public ExchangeDialog setTitle(String title) {
        // A null title leaves the current title text unchanged. The other text setters follow the
        // same pattern.
        if (title == null) {
            return this;
        }
        if (container == null) {
            return this;
        }
        TextView text_title = container.findViewById(R.id.title);
        if (text_title == null) {
            return this;
        }
        text_title.setText(title);
        return this;
    }

    public ExchangeDialog setName(String name) {
        if (name == null) {
            return this;
        }
        if (container == null) {
            return this;
        }
        TextView text_name = container.findViewById(R.id.name);
        if (text_name == null) {
            return this;
        }
        text_name.setText(name);
        return this;
    }

    public ExchangeDialog setAddress(String address) {
        if (address == null) {
            return this;
        }
        if (container == null) {
            return this;
        }
        TextView text_address = container.findViewById(R.id.address);
        if (text_address == null) {
            return this;
        }
        text_address.setText(address);
        return this;
    }

    public ExchangeDialog setPhone(String phoneNumber) {
        if (phoneNumber == null) {
            return this;
        }
        if (container == null) {
            return this;
        }
        TextView text_phon = container.findViewById(R.id.phone_number);
        if (text_phon == null) {
            return this;
        }
        text_phon.setText(phoneNumber);
        return this;
    }

    public ExchangeDialog setSpendText(String spendNumber){
        // Null or empty text leaves the view unchanged. For example, "50" produces "本次兑换将花费50金币".
        if (TextUtils.isEmpty(spendNumber)){
            return this;
        }
        if (container == null) {
            return this;
        }
        TextView spendView = container.findViewById(R.id.integral_dialog_spend);
        if (spendView == null){
            return this;
        }
        spendView.setText("本次兑换将花费"+spendNumber+"金币");
        return this;
    }
    public ExchangeDialog setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @Subscribe
    public void onIntegralNewAddressRemarkEvent(StringHolder holder){
        remark = holder.getText();
    }

    /**
     * Base class with no-op handlers. Callers override only the handlers they need, and items is a
     * public list that is shared and filled from outside.
     */
    public static class DialogCallback<T> {
        public void onLeftClick() {}
        public void onAddressSelected(ArrayList<T> items) {}
        public void onRemarkSubmit(String remark) { }
        public void onAddressChanged(ArrayList<T> items) {}

        public ArrayList<T> getItems() {
            return items;
        }

        public ArrayList<T> items = new ArrayList<>();
    }
}
