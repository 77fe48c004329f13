/*
 * Shows an empty-state or error panel. It inflates one layout that holds a back button, a reload
 * button, a message and an image, and it keeps references to those views. Callers pass a
 * ConfigError to setConfig, which copies the error type, the text and image resource ids, the
 * listeners and the back visibility into fields and then calls refreshView. refreshView reads only
 * those fields, so a field set directly takes effect only after another refreshView call. The
 * error type picks one of five layouts: network error, server error, empty data, custom text, or a
 * generic load failure for any other value.
 */
package com.dalrotia.component_exercise_book.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.view.widget.ShapeTextView;
import com.pelvavex.component_exercise_book.R;

import unnamed.ConfigError;

/**
 * @Desc 错误视图
 */
public class EViewErrorView extends RelativeLayout {

    public ShapeTextView reloadText;
    public TextView emptyText;
    public ImageView emptyImage;
    public ImageView backView;
    /**
     * 类型
     */
    public int errorType = 3;
    /**
     * 重试text res
     */
    public int retryTextRes;

    /**
     * empty text res
     */
    public int emptyTextRes;
    /**
     * 错误text res
     */
    public int errorTextRes;

    /**
     * empty image res
     */
    public int emptyImageRes;

    /**
     * 重新按钮点击事件
     */
    public OnClickListener reloadClickListener;

    /**
     * 重新重试按钮点击事件
     */
    public OnClickListener retryClickListener;

    /**
     * 返回按钮事件
     */
    public OnClickListener backClickListener = null;

    /**
     * Controls only whether the back button is visible; its listener is attached separately, and
     * only when it is non-null.
     */
    public boolean backVisible = false;
    /**
     * Every constructor runs initView, so refreshView can rely on all four child views having been
     * found.
     */
    public EViewErrorView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout directly as this view's children.
        View root = inflater.inflate(R.layout.exercise_learn_layout_error_net, this);

        backView = root.findViewById(R.id.error_view_back);
        reloadText = root.findViewById(R.id.tv_error_net);
        emptyText = root.findViewById(R.id.tv_empty_nodata);
        emptyImage = root.findViewById(R.id.iv_image_nodata);
    }

    /**
     * Looked up in the resources on each call, so it always follows the current context.
     */
    public int getMainColor(){
     return    getContext().getResources().getColor(R.color.exercise_book_main_color);
    }
    /**
     * 设置对应
     *
     * @param config
     */
    public void setConfig(ConfigError config) {
        this.errorType = config.getErrorType();
        this.retryTextRes = config.getRetryTextRes();
        this.emptyTextRes = config.getEmptyTextRes();
        this.errorTextRes = config.getErrorTextRes();
        this.emptyImageRes = config.getEmptyImageRes();
        this.reloadClickListener = config.getReloadClickListener();
        this.retryClickListener = config.getRetryClickListener();
        this.backClickListener = config.getBackClickListener();
        this.backVisible = config.isBackVisible();

        refreshView();
    }

   public EViewErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
       initView(context);
    }

    public EViewErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
       initView(context);
    }


    public void refreshView() {
        // A null listener leaves whatever listener the back view already has, so a later config
        // cannot remove a listener this way.
        backView.setVisibility(backVisible?VISIBLE:GONE);
        if (backClickListener!=null){
            backView.setOnClickListener(backClickListener);
        }
        // Java takes default only when no case matches, wherever it sits in the switch, and every
        // branch ends in break, so nothing falls through. For example, an errorType of -1 or 1
        // shows the load-failure branch.
        switch (errorType) {
            case 0: //网络错误
                reloadText.setVisibility(VISIBLE);
                if (reloadClickListener != null) {
                    reloadText.setOnClickListener(reloadClickListener);
                }
                reloadText.setText("重新加载");
                reloadText.setColors(getMainColor(),getMainColor(),getMainColor());
                emptyText.setText("网络不给力");
                emptyImage.setImageResource(R.mipmap.exercise_book_icon_error_net);
                break;
            default: //加载失败
                reloadText.setVisibility(VISIBLE);
                if (reloadClickListener != null) {
                    reloadText.setOnClickListener(reloadClickListener);
                }
                reloadText.setText("重新加载");
                reloadText.setColors(getMainColor(),getMainColor(),getMainColor());
                emptyText.setText("加载失败请稍候重试");
                emptyImage.setImageResource(R.mipmap.exercise_book_icon_error_data);
                break;
            case 4: //自定义文案与重试
                // -1 means not set: for any resource left at -1, this branch keeps the current
                // text, image or button visibility instead of putting in a default.
                if (retryTextRes!= -1) {
                    reloadText.setVisibility(VISIBLE);
                    reloadText.setText(retryTextRes);
                }
                if (retryClickListener != null) {
                    reloadText.setOnClickListener(retryClickListener);
                }

                if (emptyImageRes!=-1) {
                    emptyImage.setImageResource(emptyImageRes);
                }
                if (errorTextRes!=-1) {
                    emptyText.setText(errorTextRes);
                }
                break;
            case 3: //数据为空
                // Empty data hides the reload button and uses a built-in image and text for any
                // resource the config left at -1.
                reloadText.setVisibility(GONE);

                int defaultImageRes = R.mipmap.exercise_book_icon_no_save_data;
                if (emptyImageRes!=-1) {
                    emptyImage.setImageResource(emptyImageRes);
                }else {
                    emptyImage.setImageResource(defaultImageRes);
                }
                if (this.emptyTextRes!=-1) {
                    emptyText.setText(emptyTextRes);
                }else {
                    emptyText.setText("暂无相关题目");
                }
                break;
            case 2: //服务器错误
                // Server errors show no reload button, so this state offers no retry.
                reloadText.setVisibility(GONE);
                emptyText.setText("服务器好像出了点问题，努力抢修中...");
                emptyImage.setImageResource(R.mipmap.exercise_book_icon_error_server);
                break;
        }
    }

}
