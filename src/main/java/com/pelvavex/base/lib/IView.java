package com.pelvavex.base.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A custom view that reads its attributes and builds itself into a parent.
 */
public interface IView {

    void initView(Context context);

    void initTypeValue(Context context, AttributeSet attrs);

    void create(Context context, ViewGroup parentView);
}
