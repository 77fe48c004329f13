/*
 * Binds each view field of a TeacherViewHolder to its child view in the item layout, then clears
 * those fields on unbind. Each view is looked up by resource id and cast to the field's type, and
 * the lookup fails if the view is missing or has another type. The constructor must run first, and
 * unbind can succeed only once per binding.
 */
package com.pelvavex.livingroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.pelvavex.livingroom.R;

public class TalkWithTeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder; set to null on unbind to mark the binding as released.
   */
  public TalkWithTeacherAdapter.TeacherViewHolder target;

  @UiThread
  public TalkWithTeacherAdapter$TeacherViewHolder_ViewBinding(
      TalkWithTeacherAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from source or the
    // view has a different type.
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacherImg, "field 'teacherImg'", CircleImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherTagTv = Utils.findRequiredViewAsType(source, R.id.teacher_tag_tv, "field 'teacherTagTv'", TextView.class);
    target.lastMessgaeTimeTv = Utils.findRequiredViewAsType(source, R.id.last_messgae_time_tv, "field 'lastMessgaeTimeTv'", TextView.class);
    target.lastMessgaeContentTv = Utils.findRequiredViewAsType(source, R.id.last_messgae_content_tv, "field 'lastMessgaeContentTv'", TextView.class);
    target.notReadMessagesNumTv = Utils.findRequiredViewAsType(source, R.id.not_read_messages_num_tv, "field 'notReadMessagesNumTv'", TextView.class);
    target.starttalkingImg = Utils.findRequiredViewAsType(source, R.id.starttalking_img, "field 'starttalkingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkWithTeacherAdapter.TeacherViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the holder is detached even though the views are nulled
    // through the local copy.
    this.target = null;

    target.teacherImg = null;
    target.teacherName = null;
    target.teacherTagTv = null;
    target.lastMessgaeTimeTv = null;
    target.lastMessgaeContentTv = null;
    target.notReadMessagesNumTv = null;
    target.starttalkingImg = null;
  }
}
