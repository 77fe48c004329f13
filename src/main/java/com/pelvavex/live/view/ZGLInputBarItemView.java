/*
 * Builds one input-bar button from an inflated layout, with an icon and label taken from XML
 * attributes. If no image is given, a default "more" icon is used. The root, icon and label views
 * are exposed so callers can change the background, text or image later, and a click listener can
 * be stored on it.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;

/**
 * Works from XML or from code; with the one-argument constructor the attribute set is null, so the
 * default icon is used and the label text is null.
 */
public class ZGLInputBarItemView extends RelativeLayout {

    public ImageView ivItem;
    public TextView tvItem;
    public LinearLayout mRootItem;

    public ZGLInputBarItemView(Context context) {
        super(context);
        init(context, null);
    }

    public ZGLInputBarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZGLInputBarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLInputBarItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The TypedArray is recycled as soon as the two values are read, so it must not be used
        // after this block.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZGLInputBarItemView);
        // Falls back to the default "more" mipmap when inputBarImage is not set in XML.
        int image = typedArray.getResourceId(R.styleable.ZGLInputBarItemView_inputBarImage, R.mipmap.zgl_inputbar_more);
        // Stays null when inputBarText is absent, which leaves the label empty.
        String text = typedArray.getString(R.styleable.ZGLInputBarItemView_inputBarText);
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so layout attributes on the layout file's root are ignored
        // and addView applies default RelativeLayout params.
        View view = inflater.inflate(R.layout.zgl_view_inputbar_item, null);
        addView(view);
        mRootItem = view.findViewById(R.id.root_item);
        tvItem = view.findViewById(R.id.tv_item);
        ivItem = view.findViewById(R.id.iv_item);

        tvItem.setText(text);
        ivItem.setImageResource(image);

    }

    public ImageView getIvItem() {
        return ivItem;
    }

    public LinearLayout getRootItem() {
        return mRootItem;
    }

    public TextView getTvItem() {
        return tvItem;
    }

    /**
     * Sets the background on the inner root layout rather than on this RelativeLayout, so it
     * replaces the item's own background.
     */
    public void setItemBg(@DrawableRes int bg) {
        mRootItem.setBackgroundResource(bg);
    }

    public void setItemText(String text) {
        tvItem.setText(text);
    }

    /**
     * 按钮点击事件处理
     */
    public interface OnInputBarItemViewClickListener {
        void onClick();
    }

    /**
     * Holds the callback set by setListener.
     */
    public OnInputBarItemViewClickListener mListener;

    public void setListener(OnInputBarItemViewClickListener listener) {
        this.mListener = listener;
    }
}
