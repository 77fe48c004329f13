/*
 * A white LinearLayout that inflates a shared error layout and switches it between network-error,
 * no-image, empty and hidden states. Callers store message strings and an optional image resource
 * through the setters, then call setShowType, whose empty state reads them through
 * updateTextViews. setTVOnClickListener makes the main text clickable and shows the refresh icon
 * only while that text is visible, so it takes effect only after a state that shows the text.
 */
package ui.wegit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.androidlib.lib_common.R;

/**
 * 自定义错误提示
 */

public class OnlineClassEmptyLayout extends LinearLayout {

    /**
     * Values for setShowType; any other value still makes the layout visible but changes nothing
     * else.
     */
    public static final int   SHOW_TYPE_NETWORK_ERROR     = 0X01; //网络错误
    public static final int   SHOW_TYPE_NO_IMAGE          = 0X02; //隐藏图片
    public static final int   SHOW_TYPE_EMPTY             = 0X03; //无课程提示
    public static final int   SHOW_TYPE_HIDDEN            = 0X04; //隐藏

    public ImageView errorImage;
    public TextView  errorText, errorSubText;
    public ImageView refreshImage;
    /**
     * An empty or null string hides the matching text view in updateTextViews.
     */
    public String    noDataContent = "";
    public String    noDataContentOne = "";
    /**
     * Zero means the empty state uses the default empty image instead of a custom resource.
     */
    public int       customImg     = 0;

    public OnlineClassEmptyLayout(Context context) {
        super(context);
        initView();
    }

    public OnlineClassEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated without attaching and added as a single child below, after the
        // background is set.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_error_layout, this, false);
        errorImage = (ImageView) convertView.findViewById(R.id.img_error_layout);
        errorText = (TextView) convertView.findViewById(R.id.tv_error_layout);
        errorSubText = (TextView) convertView.findViewById(R.id.tv_error_layout2);
        refreshImage = (ImageView) convertView.findViewById(R.id.iv_refresh);
        setBackgroundColor(Color.WHITE);
        addView(convertView);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Each line is shown only when its string is non-empty; for example "No classes" with an empty
     * second string shows only the main text.
     */
    public void updateTextViews(){
        if(TextUtils.isEmpty(noDataContent)){
            errorText.setVisibility(GONE);
        }else{
            errorText.setVisibility(VISIBLE);
            errorText.setText(noDataContent);
        }

        if (TextUtils.isEmpty(noDataContentOne)){
            errorSubText.setVisibility(GONE);
        }else {
            errorSubText.setVisibility(VISIBLE);
            errorSubText.setText(noDataContentOne);
        }
    }

    public int getCustomImg() {
        return customImg;
    }

    public void setCustomImg(int customImg) {
        this.customImg = customImg;
    }

    /**
     * These setters only store values; nothing on screen changes until the empty state or
     * updateTextViews runs.
     */
    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setNoDataContentOne(String noDataContentOne) {
        this.noDataContentOne = noDataContentOne;
    }

    public void setShowType(int showType) {
        // Visibility is set first so every type shows the layout; the hidden case then overrides
        // it.
        setVisibility(VISIBLE);
        switch (showType) {
            // The text is set and shown here, even if an earlier empty state hid it.
            case SHOW_TYPE_NETWORK_ERROR:
                errorText.setText(R.string.error_view_network_error_click_to_refresh);
                errorText.setVisibility(VISIBLE);
                errorImage.setImageResource(R.mipmap.no_net);
                errorImage.setVisibility(VISIBLE);
                break;
            case SHOW_TYPE_NO_IMAGE:
                // Only the image is hidden; the text views and refresh icon keep their current
                // state.
                errorImage.setVisibility(GONE);
                break;
            case SHOW_TYPE_EMPTY:
                if(getCustomImg() == 0){
                    errorImage.setImageResource(R.mipmap.empty);
                }else{
                    errorImage.setImageResource(getCustomImg());
                }
                errorImage.setVisibility(VISIBLE);
                refreshImage.setVisibility(GONE);
                // Clears any earlier click handler so the empty message is no longer clickable.
                errorText.setOnClickListener(null);
                updateTextViews();
                break;
            case SHOW_TYPE_HIDDEN:
                setVisibility(GONE);
                break;
        }
    }

    public void setTVOnClickListener(OnClickListener listener) {
        // A null listener or a hidden main text leaves both the click handler and the refresh icon
        // unchanged.
        if(errorText.getVisibility() == VISIBLE && listener != null){
            errorText.setOnClickListener(listener);
            refreshImage.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
