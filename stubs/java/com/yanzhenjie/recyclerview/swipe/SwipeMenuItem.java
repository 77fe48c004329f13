// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), served only as a support-library build: only the members this app calls, on AndroidX.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/**
 * The setters here only store their values and nothing in this stub reads them, whereas the
 * library draws the swipe menu from them.
 */
public class SwipeMenuItem {

    private final Context context;
    private int backgroundColor;
    private int image;
    private String text;
    private int textColor;
    private int width = -2;
    private int height = -2;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.image = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
