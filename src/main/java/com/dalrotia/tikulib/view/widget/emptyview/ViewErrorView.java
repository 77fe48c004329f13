/*
 * Renders a full-page error or empty state by inflating an error layout into this RelativeLayout
 * and filling its image, message, action button and back arrow by a numeric type. Each constructor
 * inflates the layout and looks up the child views, so they exist before any redraw. setConfig
 * copies an EmptyViewConfig into the public fields and calls setErrorPageData, which branches on
 * errorCode. Callers may also set the public fields directly and call setErrorPageData themselves.
 */
package com.dalrotia.tikulib.view.widget.emptyview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.ShapeTextView;

/**
 * app错误页面，带空页面，可以设置重试机制
 * 配置参数见{@link EmptyViewConfig}
 */
public class ViewErrorView
        extends RelativeLayout {

    public TextView tvNodata;
    public ImageView ivNodata;
    public ShapeTextView retryTextview;
    /**
     * Starts at 3 like the builder default, so a redraw without setConfig shows the no-data page.
     */
    public int errorCode = 3;
    public int showImageId;
    /**
     * -1 means unset, and type 3 then falls back to its built-in string.
     */
    public int showEmptyString;//传入字符串的id
    public String showEmptyStringS;//直接传字符串
    public int showOtherEmptyString;
    public int showBtnString;
    /**
     * reLoadClick serves type 0 and the data-error branch; myClick serves only type 4.
     */
    public View.OnClickListener reLoadClick;
    public View.OnClickListener myClick;

    public ViewErrorView(Context context) {
        super(context);
        init(context);
    }

    public ViewErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's views as children and returns
        // this view, so the lookups below search the inflated children.
        View popWnd = inflater.inflate(R.layout.layout_error_net, this);
        findBackView(popWnd);
        initView(popWnd);
    }

    public ImageView back;
    /**
     * Filled only by setConfig; while null, the back view keeps whatever listener it already had.
     */
    public OnClickListener backClick = null;
    public boolean backVisible = false;
    private void findBackView(View contentView) {
        back = (ImageView) contentView.findViewById(R.id.error_view_back);
    }

    /**
     * Overwrites every display field from the config, then redraws at once. A null listener in the
     * config clears the field but leaves any listener already on the button, since
     * setErrorPageData attaches only non-null ones.
     */
    public void setConfig(EmptyViewConfig config){
        errorCode = config.getErrorCode();
        showBtnString = config.getBtnStringId();
        showEmptyString = config.getDefaultEmptyStringId();
        showEmptyStringS = config.getDefaultEmptyString();
        showOtherEmptyString = config.getOtherEmptyStringId();
        showImageId = config.getDefaultImageId();
        reLoadClick = config.getRefreshClick();
        myClick = config.getMyClick();
        this.backClick = config.getBackClick();
        this.backVisible = config.isBackVisible();
        setErrorPageData();
    }
    private void initView(View popWnd) {
        retryTextview = (ShapeTextView) popWnd.findViewById(R.id.tv_error_net);
        tvNodata = (TextView) popWnd.findViewById(R.id.tv_empty_nodata);
        ivNodata = (ImageView) popWnd.findViewById(R.id.iv_image_nodata);
    }

    /**
     * 设置错误页面内容
     */
    public void setErrorPageData(){
        // Back arrow visibility is applied before the switch, so it holds for every type.
        back.setVisibility(backVisible ? VISIBLE : GONE);
        if (backClick != null) {
            back.setOnClickListener(backClick);
        }

        // Types 2 and 3 hide the button; type 4 shows it only when a text ID is set, otherwise its
        // visibility stays as the layout or an earlier redraw left it.
        switch (errorCode){
            case 0://无网络
                retryTextview.setVisibility(VISIBLE);
                if(reLoadClick != null)
                    retryTextview.setOnClickListener(reLoadClick);
                retryTextview.setText(R.string.tvstring_error_refresh);
                tvNodata.setText(R.string.tvstring_error_net);
                ivNodata.setImageResource(R.mipmap.icon_error_net);
                break;
            case 3://暂无数据
                retryTextview.setVisibility(GONE);
                int drawableId = R.mipmap.icon_no_save_data;
                int stringId = R.string.mypaper_nosave;
                // With showImageId -1 the page keeps icon_no_save_data; any other value replaces
                // it.
                if(showImageId != -1){
                    drawableId = showImageId;
                }
                ivNodata.setImageResource(drawableId);
                if(showEmptyString != -1){
                    stringId = showEmptyString;
                }
                // The resource text is set first, then replaced by the literal string if
                // non-empty; with showEmptyString -1 and showEmptyStringS "x", the page shows "x".
                tvNodata.setText(stringId);
                if (!TextUtils.isEmpty(showEmptyStringS)) {
                    tvNodata.setText(showEmptyStringS);
                }
                break;
            case 2://系统繁忙
                retryTextview.setVisibility(GONE);
                tvNodata.setText(R.string.tvstring_error_server);
                ivNodata.setImageResource(R.mipmap.icon_error_server);
                break;
            // Changes only the parts that are configured; an unset image or text keeps what the
            // views showed before.
            case 4://自定义图片和文字
                if(showBtnString != -1){
                    retryTextview.setVisibility(VISIBLE);
                    retryTextview.setText(showBtnString);
                }
                if(myClick != null)
                    retryTextview.setOnClickListener(myClick);
                if(showImageId != -1){
                    ivNodata.setImageResource(showImageId);
                }
                if(showOtherEmptyString != -1){
                    tvNodata.setText(showOtherEmptyString);
                }
                break;
            // Any other code, such as 1 or 5, lands here.
            default://数据错误
                retryTextview.setVisibility(VISIBLE);
                if(reLoadClick != null)
                    retryTextview.setOnClickListener(reLoadClick);
                retryTextview.setText(R.string.tvstring_error_refresh);
                tvNodata.setText(R.string.tvstring_error_data);
                ivNodata.setImageResource(R.mipmap.icon_error_data);
        }
    }



}
