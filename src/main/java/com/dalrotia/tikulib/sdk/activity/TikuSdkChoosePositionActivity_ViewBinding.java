/*
 * Extends the parent screen's binding. The super constructor binds the inherited fields first, and
 * then the two fields added by the position screen are bound.
 */
package com.dalrotia.tikulib.sdk.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.activity.UserInformationActivity_ViewBinding;

public class TikuSdkChoosePositionActivity_ViewBinding extends UserInformationActivity_ViewBinding  {
    /**
     * Kept apart from the parent binding's own target, so each level tracks its own unbind state.
     */
    public TikuSdkChoosePositionActivity target;

    @UiThread
    public TikuSdkChoosePositionActivity_ViewBinding(TikuSdkChoosePositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TikuSdkChoosePositionActivity_ViewBinding(TikuSdkChoosePositionActivity target, View source) {
        super(target,source);
        this.target = target;

        target.personalInfoLl = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'personalInfoLl'", LinearLayout.class);
        // Plain findRequiredView is enough because the field is typed as View, so no type check is
        // needed.
        target.devideLine = Utils.findRequiredView(source, R.id.devide_line, "field 'devideLine'");
    }

    @Override
    public void unbind() {
        TikuSdkChoosePositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalInfoLl = null;
        target.devideLine = null;

        // Own fields are cleared first, then the parent's, so one unbind call releases every bound
        // view.
        super.unbind();
    }
}
