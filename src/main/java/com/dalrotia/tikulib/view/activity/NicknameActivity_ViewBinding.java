/*
 * Binds the seven view fields of NicknameActivity to views looked up by id under a source view,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, so it only works once the layout has been set. unbind may run only once: it nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class NicknameActivity_ViewBinding implements Unbinder {
  public NicknameActivity target;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rlBtnBac = Utils.findRequiredViewAsType(source, R.id.rl_btn_bac, "field 'rlBtnBac'", RelativeLayout.class);
    target.rlNickNameHint = Utils.findRequiredViewAsType(source, R.id.rl_nick_name_hint, "field 'rlNickNameHint'", RelativeLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.etNickname = null;
    target.ivDelete = null;
    target.pbProgress = null;
    target.tvText = null;
    target.rlBtnBac = null;
    target.rlNickNameHint = null;
    target.commonTitleBar = null;
  }
}
