/*
 * Fills the activity's view fields by finding each id in a root view and casting it to the field's
 * type, and unbind clears them again. It covers the same eight ids declared on the activity's
 * fields.
 */
package com.dalrotia.tikulib.view.activity.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.ui.libui.DragFloatActionButton;

public class WrongPaperListDetailActivity_ViewBinding implements Unbinder {
    public com.dalrotia.tikulib.view.activity.wrong.WrongPaperListDetailActivity target;

    @UiThread
    public WrongPaperListDetailActivity_ViewBinding(WrongPaperListDetailActivity target) {
        // This convenience constructor uses the window's decor view as the root, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongPaperListDetailActivity_ViewBinding(com.dalrotia.tikulib.view.activity.wrong.WrongPaperListDetailActivity target, View source) {
        this.target = target;

        // Throws when a view is missing or has another type. The string names the field in that
        // error message.
        target.vpMyPaperList = Utils.findRequiredViewAsType(source, R.id.vp_mypaper_list, "field 'vpMyPaperList'", ViewPager.class);
        target.ivPaperDetail = Utils.findRequiredViewAsType(source, R.id.iv_mypaper_deital_back, "field 'ivPaperDetail'", ImageView.class);
        target.detailPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_mypaper_detial_page_num, "field 'detailPaperNum'", TextView.class);
        target.removeNoteLl = Utils.findRequiredViewAsType(source, R.id.remove_note_ll, "field 'removeNoteLl'", LinearLayout.class);
        target.draftPaperLl = Utils.findRequiredViewAsType(source, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", DragFloatActionButton.class);
        target.titleBar = Utils.findRequiredView(source, R.id.title, "field 'titleBar'");
        target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.dalrotia.tikulib.view.activity.wrong.WrongPaperListDetailActivity target = this.target;
        // Calling unbind a second time throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled.
        this.target = null;

        target.vpMyPaperList = null;
        target.ivPaperDetail = null;
        target.detailPaperNum = null;
        target.removeNoteLl = null;
        target.draftPaperLl = null;
        target.ivCollect = null;
        target.titleBar = null;
        target.analysisMoreLl = null;
    }
}
