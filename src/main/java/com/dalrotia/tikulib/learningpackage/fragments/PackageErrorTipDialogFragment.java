/*
 * Shows a modal error tip whose title and message come from the "title" and "message" arguments,
 * with one button that notifies an optional OnIKnowListener and then closes the dialog.
 * onCreateView runs its setup in a fixed order: it reads the arguments, looks up the views, fills
 * in the text and attaches the click handler, and each step relies on the one before it. onStart
 * restyles the window each time the dialog becomes visible.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalrotia.tikulib.R;

public class PackageErrorTipDialogFragment extends DialogFragment {
    public OnIKnowListener onIKnowListener;

    public TextView tvErrorTipTitle;
    public TextView tvErrorMessage;
    public TextView tvErrorIKnow;

    public String errorMessage;
    public String errorTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature only works before the dialog's content view is set, which is why it runs
        // here, ahead of returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nwn_learn_dialog_fragment_package_error_tip, null, false);

        init();
        findView(view);
        initData();
        setListener();
        return view;
    }

    private void findView(View view) {
        tvErrorTipTitle = view.findViewById(R.id.tv_error_tip_title);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        tvErrorIKnow = view.findViewById(R.id.tv_error_i_know);
    }

    private void init() {
        if (getArguments() != null) {
            errorMessage = getArguments().getString("message");
            errorTitle = getArguments().getString("title");
        }
    }

    private void initData() {
        // An absent or empty argument leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(errorMessage)) {
            tvErrorMessage.setText(errorMessage);
        }

        if (!TextUtils.isEmpty(errorTitle)) {
            tvErrorTipTitle.setText(errorTitle);
        }
    }

    private void setListener() {
        tvErrorIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog is dismissed whether or not one was
                // set.
                if (onIKnowListener != null) {
                    onIKnowListener.onKnow();
                }

                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of 0.4 darkens the screen behind the dialog 40% of the way to black.
        attributes.dimAmount = 0.4f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnIKnowListener(OnIKnowListener onIKnowListener) {
        this.onIKnowListener = onIKnowListener;
    }

    public interface OnIKnowListener{
        void onKnow();
    }
}
