package com.quanoto.dialog.base;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.DialogViewHolder;

/**
 * What a BaseDialog.Builder set: layout, size, gravity, cancelable, and the texts, images and
 * click listeners by view id (mEventMap), saved with the dialog's state so a recreated dialog can
 * apply them again. The views and the fragment manager are not saved.
 */
public class DialogParams implements Serializable {

    public DialogViewHolder mHolder;
    public Map<String, Map<Integer, Object>> mEventMap = new HashMap<>();
    public int mLayoutId;
    public transient View mContentView;
    public transient FragmentManager mFragmentManager;
    public int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    public int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    public int mGravity = Gravity.CENTER;
    public boolean isCancelable = true;
}
