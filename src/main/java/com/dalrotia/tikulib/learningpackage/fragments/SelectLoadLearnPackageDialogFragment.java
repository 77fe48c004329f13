/*
 * Shows a small menu dialog pinned to the top-right of the screen that offers two actions,
 * scanning and getting a learn code, and reports each through its own listener. The vertical
 * offset comes from the "showYPosition" argument. onCreateView reads it, and onStart applies it to
 * the window together with a fixed 120dp width and a 15dp right margin.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.dalrotia.tikulib.R;

import unnamed.DisplayUtils;

public class SelectLoadLearnPackageDialogFragment extends DialogFragment {
    public ConstraintLayout clScan;
    public View clGetLearnCode;
    public int showYPosition;

    public OnScanListener onScanListener;
    public OnGetLearnCodeListener onGetLearnCodeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 去除dialog的背景
        // init runs before the views exist because it only reads arguments. It calls
        // getArguments() without a check, so the fragment needs an arguments bundle, and a missing
        // key gives an offset of 0.
        init();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nwn_learn_dialog_fragment_select_learn_package, null, false);
        findView(view);
        setListener();
        return view;
    }

    private void findView(View view) {
        clScan = view.findViewById(R.id.cl_scan);
        clGetLearnCode = view.findViewById(R.id.cl_get_learn_code);
    }

    private void init() {
        showYPosition = getArguments().getInt("showYPosition", 0);
    }

    private void setListener() {
        clScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss sits inside the null check, so with no listener set a tap leaves the
                // menu open.
                if (onScanListener != null) {
                    onScanListener.onClick();
                    dismiss();
                }
            }
        });

        clGetLearnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGetLearnCodeListener != null) {
                    onGetLearnCodeListener.onClick();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With RIGHT gravity, x is measured inward from the right edge, so the 15dp offset keeps
        // the menu clear of that edge; with TOP gravity, y is measured down from the top.
        attributes.gravity = Gravity.TOP | Gravity.RIGHT;
        attributes.width = DisplayUtils.dpToPx(120.0F);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.x = DisplayUtils.dpToPx(15.0F);
        // showYPosition is used as raw pixels, unlike the dp values above; for example, 300 places
        // the menu 300px down from the top.
        attributes.y = showYPosition;
        attributes.dimAmount = 0.4f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 去除dialog的背景
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    public void setOnGetLearnCodeListener(OnGetLearnCodeListener onGetLearnCodeListener) {
        this.onGetLearnCodeListener = onGetLearnCodeListener;
    }

    public interface OnScanListener{
        void onClick();
    }

    public interface OnGetLearnCodeListener{
        void onClick();
    }
}
