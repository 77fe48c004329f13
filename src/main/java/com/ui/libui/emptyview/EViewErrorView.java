/*
 * Renders one of several error or empty-data pages in a fixed layout of back button, image,
 * message and retry button. setConfig copies an EEmptyViewConfig into the public fields and then
 * calls setErrorPageData. That method picks texts, images, button visibility and click listeners
 * by errorCode. The fields can also be set directly and then applied with setErrorPageData.
 * Listeners are assigned only when non-null, so a null in a later config leaves the earlier
 * listener on the view.
 */
package com.ui.libui.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;

import unnamed.AppConfig;

/**
 * 显示错误的自定义布局View
 */

public class EViewErrorView extends RelativeLayout {

    /**
     * Same default as the config builder: 3 selects the empty-data branch.
     */
    public int errorCode = 3;
    public int showEmptyString;
    public int showOtherEmptyString;
    public int showImageId;
    public int showBtnString;
    public ImageView back;
    public ShapeTextView retryTextview;
    public TextView tvNodata;
    public ImageView ivNodata;
    public View.OnClickListener reLoadClick;
    public View.OnClickListener myClick;
    public View.OnClickListener backClick = null;
    public boolean backVisible = false;

    public EViewErrorView(Context context) {
        super(context);
        init(context);
    }

    public EViewErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EViewErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this is passed as the root, the layout's views attach directly under this
        // RelativeLayout and the returned view is this, so the lookups search the whole page.
        View view = inflater.inflate(R.layout.exercise_learn_layout_error_net, this);
        back = view.findViewById(R.id.error_view_back);
        retryTextview = view.findViewById(R.id.tv_error_net);
        tvNodata = view.findViewById(R.id.tv_empty_nodata);
        ivNodata = view.findViewById(R.id.iv_image_nodata);
    }

    public int getMainColor() {
        // AppConfig supplies a color resource id, which is resolved to a color on each call; the
        // result is passed to all three setColors arguments of the retry button.
        return getContext().getResources().getColor(AppConfig.getSkinMainColor());
    }

    public void setConfig(EEmptyViewConfig config) {
        errorCode = config.getErrorCode();
        showBtnString = config.getBtnStringId();
        showEmptyString = config.getDefaultEmptyStringId();
        showOtherEmptyString = config.getOtherEmptyStringId();
        showImageId = config.getDefaultImageId();
        reLoadClick = config.getRefreshClick();
        myClick = config.getMyClick();
        backClick = config.getBackClick();
        backVisible = config.isBackVisible();
        // Applies the new values at once, so no separate refresh call is needed.
        setErrorPageData();
    }

    /**
     * 根据不同的错误码以更新界面的显示
     */
    public void setErrorPageData() {
        // The back button's visibility is reset on every call, but its listener is replaced only
        // when backClick is non-null.
        back.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        if (backClick != null) {
            back.setOnClickListener(backClick);
        }
        // Java matches labels by value, so default sits before case 3 yet only takes codes other
        // than 0, 2, 3 and 4, for example 1.
        switch (errorCode) {
            case 0:
                // 网络错误
                retryTextview.setVisibility(View.VISIBLE);
                if (reLoadClick != null) {
                    retryTextview.setOnClickListener(reLoadClick);
                }
                int color = getMainColor();
                retryTextview.setText(R.string.exercise_tvstring_error_refresh);
                retryTextview.setColors(color, color, color);
                tvNodata.setText(R.string.exercise_tvstring_error_net);
                ivNodata.setImageResource(R.mipmap.icon_error_net);
                break;
            case 2:
                // 请求失败
                retryTextview.setVisibility(View.GONE);
                tvNodata.setText(R.string.exercise_tvstring_error_server);
                ivNodata.setImageResource(R.mipmap.icon_error_server);
                break;
            default:
                // 加载失败
                retryTextview.setVisibility(VISIBLE);
                if (reLoadClick != null) {
                    retryTextview.setOnClickListener(reLoadClick);
                }
                int mainColor = getMainColor();
                retryTextview.setText(R.string.exercise_tvstring_error_refresh);
                retryTextview.setColors(mainColor, mainColor, mainColor);
                tvNodata.setText(R.string.exercise_tvstring_error_data);
                ivNodata.setImageResource(R.mipmap.icon_error_data);
                break;
            case 3:
                // 数据为空
                retryTextview.setVisibility(View.GONE);
                // Built-in fallbacks, used when the config left the image or text id at -1.
                int image = R.mipmap.icon_no_save_data;
                int description = R.string.exercise_mypaper_nosave;

                // With showImageId 0 the check passes and 0 is passed to setImageResource; only -1
                // selects the fallback.
                if (showImageId != -1) {
                    ivNodata.setImageResource(showImageId);
                } else {
                    ivNodata.setImageResource(image);
                }
                if (showEmptyString != -1) {
                    tvNodata.setText(showEmptyString);
                } else {
                    tvNodata.setText(description);
                }
                break;

            case 4:
                // 其他错误
                if (showBtnString != -1) {
                    retryTextview.setVisibility(View.VISIBLE);
                    retryTextview.setText(showBtnString);
                }
                // Code 4 uses myClick, not reLoadClick, for the retry button.
                if (myClick != null) {
                    retryTextview.setOnClickListener(myClick);
                }
                if (showImageId != -1) {
                    ivNodata.setImageResource(showImageId);
                }
                if (showOtherEmptyString != -1) {
                    tvNodata.setText(showOtherEmptyString);
                }
                break;
        }
    }

}
