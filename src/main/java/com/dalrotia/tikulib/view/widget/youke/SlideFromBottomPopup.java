/*
 * Bottom popup with one action row and a close button, where the action row stands for either
 * downloading or deleting a download. setShowInfo sets hasDownload and swaps the icon and text to
 * match, and a click on the action row passes that flag to OnBtnListener. The close button and the
 * back key both call OnBackListener, and the close button then dismisses the popup. It slides in
 * from below and back out over 500 ms.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.tikulib.R;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * False until setShowInfo says otherwise; this flag is what onActionClick receives.
     */
    public boolean hasDownload = false;

    public ImageView showImage;

    public TextView showText;

    public OnBackListener onBackListener;

    public OnBtnListener onBtnListener;

    public interface OnBackListener{
        void onBack();
    }

    public interface OnBtnListener{
        void onActionClick(boolean isShow);
    }

    public SlideFromBottomPopup(Context context){
        super(context);
        // The content must be set before bindEvent, because bindEvent looks up its views in that
        // content.
        setContentView(onCreateContentView());
        setPopupGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent(){
        showImage = findViewById(R.id.iv_bottom_popup);
        showText = findViewById(R.id.tv_download_show);
        findViewById(R.id.ll_click_download).setOnClickListener(this);
        findViewById(R.id.tv_shutdown).setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        if(onBackListener != null){
            onBackListener.onBack();
        }
        // The listener runs first, then the base class decides what the back key does.
        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_click_download) {
            if(onBtnListener != null){
                onBtnListener.onActionClick(hasDownload);
            }
        } else if (id == R.id.tv_shutdown) {
            if(onBackListener != null){
                onBackListener.onBack();
            }
            // onBack runs before dismiss, the same order as for the back key.
            dismiss();
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_youke_download);
    }


    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    /**
     * fromY and toY are fractions of the popup's own height: 1 places it one full height below its
     * resting position, 0 at rest.
     */
    private Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    /**
     * 设置进入的状态
     * @param showDownload 是否已下载，已下载时展示删除
     */
    public void setShowInfo(boolean showDownload){
        // Call after construction, since the two views are looked up in the constructor; false
        // shows the download icon and text, true shows the delete ones.
        hasDownload = showDownload;
        if(!this.hasDownload){
            showImage.setImageResource(R.mipmap.icon_course_download);
            showText.setText(R.string.tiku_download);
        }else{
            showImage.setImageResource(R.mipmap.icon_course_delete);
            showText.setText(R.string.delete_download);
        }

    }

}
