package ui.wegit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalrotia.androidlib.lib_common.R;

/**
 * Toolbar that inflates R.layout.toolbar with a title, a back button and an other button. Each
 * button has an image view and a text view. Setters return this so calls can be chained.
 */
public class ToolbarView extends RelativeLayout {

    public View rootView;
    //Toolbar Views TextView(Title) TextView ImageView
    public TextView titleView;
    public ImageView backBtnImg;
    public TextView backBtnText;
    public ImageView otherBtnImg;
    public TextView otherBtnText;
    //Toolbar 数据
    public String titleText = null;
    public String backBtnLabel = null;
    public String otherBtnLabel = null;
    public int titleResId = -1;
    public Drawable backBtnDrawable = null;
    public Drawable otherBtnDrawable = null;
    public Drawable background = null;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters. Attributes are read into fields first, then the views are inflated,
        // and only then are the stored values pushed into the views, because every setter
        // dereferences a child view.
        applyAttributes(context, attrs);
        initViews();
        applyStoredValues();
    }

    /**
     * 应用属性集
     *
     * @param context 上下文
     * @param attrs 属性集
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView);
        // Each read has its own try. A failing attribute leaves only its own field at the default,
        // and ta.recycle is still reached.
        try {
            titleText = ta.getString(R.styleable.ToolbarView_toolbarTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The title attribute is read a second time, as a resource id. A value of -1 means it
            // is absent or not a resource reference.
            titleResId = ta.getResourceId(R.styleable.ToolbarView_toolbarTitle, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            backBtnLabel = ta.getString(R.styleable.ToolbarView_toolbarBackBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            backBtnDrawable = ta.getDrawable(R.styleable.ToolbarView_toolbarBackBtnSrc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            otherBtnLabel = ta.getString(R.styleable.ToolbarView_toolbarOtherBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            otherBtnDrawable = ta.getDrawable(R.styleable.ToolbarView_toolbarOtherBtnSrc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ta.recycle();
    }

    /**
     * 初始化子View
     */
    private void initViews() {
        // Inflated with this as root but not attached. The root's layout_ attributes therefore
        // become RelativeLayout params, which addView keeps.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.toolbar, this, false);
        titleView = rootView.findViewById(R.id.tb_content_tv_title);
        backBtnImg = rootView.findViewById(R.id.tb_content_iv_back_btn);
        backBtnText = rootView.findViewById(R.id.tb_content_tv_back_btn);
        otherBtnImg = rootView.findViewById(R.id.tb_content_iv_other_btn);
        otherBtnText = rootView.findViewById(R.id.tb_content_tv_other_btn);
        addView(rootView);
    }

    /**
     * 应用储存的值
     */
    private void applyStoredValues() {
        if (titleText != null) {
            setTitle(titleText);
        }
        // This runs after setTitle, so a resource id read from the title attribute replaces the
        // string text.
        if (titleResId != -1) {
            setTitleRes(titleResId);
        }
        if (backBtnLabel != null) {
            setBackText(backBtnLabel);
        }
        if (backBtnDrawable != null) {
            setBackImage(backBtnDrawable);
        }
        if (otherBtnLabel != null) {
            setOtherText(otherBtnLabel);
        }
        if (otherBtnDrawable != null) {
            setOtherImage(otherBtnDrawable);
        }
        // layer_btm_line is always applied first. It is replaced only when background is non-null.
        background = getBackground();
        setBackground(getResources().getDrawable(R.drawable.layer_btm_line));
        if (background != null) {
            setBackground(background);
        }
        // Deferred because the measured height is still 0 during construction. Once the toolbar is
        // measured, both icons get a width equal to the toolbar height, which makes their touch
        // areas square.
        post(() -> {
            int h = ToolbarView.this.getMeasuredHeight();
            ViewGroup.LayoutParams lp = backBtnImg.getLayoutParams();
            lp.width = h;
            backBtnImg.setLayoutParams(lp);

            lp = otherBtnImg.getLayoutParams();
            lp.width = h;
            otherBtnImg.setLayoutParams(lp);
        });
    }

    /**
     * 设置标题
     *
     * @param resId 字符串资源ID
     * @return this
     */
    public ToolbarView setTitleRes(@StringRes int resId) {
        // Setting text also makes the title visible, which overrides an earlier
        // setTitleVisible(false).
        titleView.setText(resId);
        titleView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 内容
     * @return this
     */
    public ToolbarView setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置单击标题的事件
     *
     * @param listener 事件监听器
     * @return this
     */
    public ToolbarView setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置标题是否可见
     *
     * @param visible 是否可见
     * @return this
     */
    public ToolbarView setTitleVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the hidden view keeps its space in the layout.
        titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置标题字体大小
     *
     * @param size 字体大小(sp)
     * @return this
     */
    public ToolbarView setTitleTextSize(float size) {
        titleView.setTextSize(size);
        return this;
    }

    /**
     * 设置标题字体风格
     *
     * @param typeface 字体风格
     * @return this
     */
    public ToolbarView setTitleTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
        return this;
    }

    /**
     * 设置标题字体颜色
     *
     * @param colorRes 颜色资源ID
     * @return this
     */
    public ToolbarView setTitleTextColor(@ColorRes int colorRes) {
        titleView.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * 设置标题背景色
     *
     * @param colorRes 颜色资源ID
     * @return this
     */
    public ToolbarView setTitleBackgroundColor(@ColorRes int colorRes) {
        titleView.setBackgroundColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * 设置标题背景资源图片
     *
     * @param resId 资源ID
     * @return this
     */
    public ToolbarView setTitleBackgroundRes(@DrawableRes int resId) {
        titleView.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置返回按钮图片
     *
     * @param drawableRes 资源ID
     * @return this
     */
    public ToolbarView setBackImageRes(@DrawableRes int drawableRes) {
        // Like the other content setters, this makes the view visible as a side effect.
        backBtnImg.setImageResource(drawableRes);
        backBtnImg.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置返回按钮文字
     *
     * @param resId 字符串资源ID
     * @return this
     */
    public ToolbarView setBackTextRes(@StringRes int resId) {
        backBtnText.setText(resId);
        backBtnText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置返回按钮图标
     *
     * @param drawable 图片资源
     * @return this
     */
    public ToolbarView setBackImage(@NonNull Drawable drawable) {
        backBtnImg.setImageDrawable(drawable);
        backBtnImg.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置返回按钮文字
     *
     * @param text 文字
     * @return this
     */
    public ToolbarView setBackText(@NonNull String text) {
        backBtnText.setText(text);
        backBtnText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置返回按钮单击事件监听
     *
     * @param clickListener 事件监听器
     * @return this
     */
    public ToolbarView setBackClickListener(OnClickListener clickListener) {
        // The image and the text share one listener, so a tap on either acts as the back button.
        backBtnImg.setOnClickListener(clickListener);
        backBtnText.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 设置返回按钮图标是否可见
     *
     * @param visible 是否可见
     * @return this
     */
    public ToolbarView setBackImageVisible(boolean visible) {
        // INVISIBLE keeps the icon's space reserved, so the text next to it does not move.
        backBtnImg.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置返回按钮文字是否可见
     *
     * @param visible 可见
     * @return this
     */
    public ToolbarView setBackTextVisible(boolean visible) {
        backBtnText.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置返回按钮文字大小
     *
     * @param size 字体大小(sp)
     * @return this
     */
    public ToolbarView setBackTextSize(float size) {
        backBtnText.setTextSize(size);
        return this;
    }

    /**
     * 设置返回按钮文字颜色
     *
     * @param colorRes 颜色资源ID
     * @return this
     */
    public ToolbarView setBackTextColor(@ColorRes int colorRes) {
        backBtnText.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * 设置返回按钮字体风格
     *
     * @param typeface 字体风格
     * @return this
     */
    public ToolbarView setBackTextTypeface(Typeface typeface) {
        backBtnText.setTypeface(typeface);
        return this;
    }

    /**
     * 设置其它按钮图标
     *
     * @param drawableRes 资源ID
     * @return this
     */
    public ToolbarView setOtherImageRes(@DrawableRes int drawableRes) {
        otherBtnImg.setImageResource(drawableRes);
        otherBtnImg.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置其它按钮文字
     *
     * @param resId 字符串资源ID
     * @return this
     */
    public ToolbarView setOtherTextRes(@StringRes int resId) {
        otherBtnText.setText(resId);
        otherBtnText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置其它按钮图标
     *
     * @param drawable 图片资源
     * @return this
     */
    public ToolbarView setOtherImage(@NonNull Drawable drawable) {
        otherBtnImg.setImageDrawable(drawable);
        otherBtnImg.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置其它按钮文字
     *
     * @param text 文字
     * @return this
     */
    public ToolbarView setOtherText(@NonNull String text) {
        otherBtnText.setText(text);
        otherBtnText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 设置其它按钮事件监听
     *
     * @param clickListener 事件监听器
     * @return this
     */
    public ToolbarView setOtherClickListener(OnClickListener clickListener) {
        // The image and the text share one listener, so a tap on either acts as the other button.
        otherBtnImg.setOnClickListener(clickListener);
        otherBtnText.setOnClickListener(clickListener);
        return this;
    }

    /**
     * 设置其它按钮图标是否可见
     *
     * @param visible 是否可见
     * @return this
     */
    public ToolbarView setOtherImageVisible(boolean visible) {
        otherBtnImg.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置其它按钮文字是否可见
     *
     * @param visible 是否可见
     * @return this
     */
    public ToolbarView setOtherTextVisible(boolean visible) {
        otherBtnText.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置其它按钮文字大小
     *
     * @param size 字体大小(sp)
     * @return this
     */
    public ToolbarView setOtherTextSize(float size) {
        otherBtnText.setTextSize(size);
        return this;
    }

    /**
     * 设置其它按钮字体颜色
     *
     * @param colorRes 颜色资源ID
     * @return this
     */
    public ToolbarView setOtherTextColor(@ColorRes int colorRes) {
        otherBtnText.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * 设置其它按钮字体风格
     *
     * @param typeface 字体风格
     * @return this
     */
    public ToolbarView setOtherTypeface(Typeface typeface) {
        otherBtnText.setTypeface(typeface);
        return this;
    }

    /**
     * 获取返回按钮图标
     *
     * @return 图标
     */
    public ImageView getBackBtnOfImg() {
        return backBtnImg;
    }

    /**
     * 获取返回按钮文字
     *
     * @return 按钮文字
     */
    public TextView getBackBtnOfText() {
        return backBtnText;
    }

    /**
     * 获取其它按钮图标
     *
     * @return 按钮图标
     */
    public ImageView getOtherBtnOfImg() {
        return otherBtnImg;
    }

    /**
     * 获取其它按钮文字
     *
     * @return 按钮文字
     */
    public TextView getOtherBtnOfText() {
        return otherBtnText;
    }

    /**
     * 获取标题视图
     *
     * @return 标题视图
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 获取标题栏根视图
     * @return 根视图
     */
    public View getToolbarView() {
        return rootView;
    }
}
