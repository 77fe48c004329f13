/*
 * Builds a two-button confirmation dialog from a layout and forwards the button taps to a
 * DialogListener. show and dismiss check the dialog's current state, so repeated calls do nothing.
 * showWithChoice also records an int the listener can read back through getChoice while handling
 * the tap.
 */
package com.pelvavex.cache.file;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvavex.cache.R;

public class ConfirmDialog implements View.OnClickListener {
	public Dialog dialog;
	public DialogListener listener;
	/**
	 * Stays -1 until showWithChoice stores a value; nothing here resets it.
	 */
	public int  choice=-1;
	public ConfirmDialog(Context context, @NonNull String remindMessage, @NonNull String buttonLeft,
						 @NonNull String buttonRight, DialogListener listener) {
		this.listener = listener;
		dialog = new Dialog(context, R.style.module_cache_Translucent_NoTitle);
		dialog.setContentView(R.layout.module_cache_dialog_manager);
		dialog.setCanceledOnTouchOutside(false);
		// Touching outside never closes the dialog, but the back key still cancels it without
		// calling either listener method.
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		((TextView) dialog.findViewById(R.id.remindMessage)).setText(remindMessage);
		((TextView) dialog.findViewById(R.id.leftChoice)).setText(buttonLeft);
		((TextView) dialog.findViewById(R.id.rightChoice)).setText(buttonRight);
		dialog.findViewById(R.id.leftChoice).setOnClickListener(this);
		dialog.findViewById(R.id.rightChoice).setOnClickListener(this);

	}

	public void show() {
		if (dialog != null&&!dialog.isShowing())
			dialog.show();
	}
	public void showWithChoice(int choice){
		this.choice=choice;
		if (dialog != null&&!dialog.isShowing())
			dialog.show();

	}

	public interface DialogListener {
		void onLeftClick();

		void onRightClick();
	}
	public int  getChoice(){
		return  choice;
	}
	public void dismiss() {
		if (dialog != null&&dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	public void onClick(View arg0) {
		// library module R.id values are not constants, so no switch here
		int id = arg0.getId();
		// Taps on any other view are ignored.
		if (id == R.id.leftChoice) {
			listener.onLeftClick();
		} else if (id == R.id.rightChoice) {
			listener.onRightClick();
		}
	}

}
