/*
 * Extends the base web view binding: the super constructor binds the base class views first, then
 * common_title is bound to commonTitleBar. unbind clears this class's field before the base unbind
 * runs, and a repeated call throws.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseWebviewActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class YoukeGoodsDetailActivity_ViewBinding extends BaseWebviewActivity_ViewBinding {
    public YoukeGoodsDetailActivity target;

    @UiThread
    public YoukeGoodsDetailActivity_ViewBinding(YoukeGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YoukeGoodsDetailActivity_ViewBinding(YoukeGoodsDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        YoukeGoodsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonTitleBar = null;

        // Called last so the base class clears its own fields and target after this class has
        // cleared its own.
        super.unbind();
    }
}
