/*
 * Drives an overlay placed over a call's video area. It inflates one layout holding three panels:
 * a state cover, an error cover with a retry button, and a loading spinner. Each show method hides
 * the other two panels, so callers switch between them with single calls. Tapping the retry button
 * checks the network, calls the listener's onReload or onResume according to the tag the last
 * error cover stored, and then shows the spinner. setStateBeforeTime only rewrites the text after
 * the BEFORE state has been shown, and mEnumCoverState is recorded only by
 * showScLeadlessStateCover.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.AppUtils3;

/**
 * 封面页面
 */
public class ZGLSCCallCoverView extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = ZGLSCCallCoverView.class.getSimpleName();

    /**
     * init fills each of these view fields from the inflated layout, so they are null until a
     * constructor has run; they are public and can be changed directly by other classes.
     */
    public LinearLayout                 mContainerStateCover;
    public LinearLayout                 mContainerErrorCover;
    public RelativeLayout               mContainerLoading;
    public TextView                     mTvStateDesc;
    public ImageView                    mIvState;
    public TextView                     mTvErrorDesc;
    public TextView                     mTvErrorPlay;
    public ImageView                    mIvLoading;
    /**
     * Loaded the first time any of the three loading methods shows the spinner, then reused by all
     * of them.
     */
    public Animation                    mLoadingAnimator;
    public TextView                     mTvLoading;
    /**
     * Written only by showScLeadlessStateCover, and only in its show branch, so hiding the cover
     * keeps the last state; ZGLSCCallView.hasSurfaceRenderView reads it.
     */
    public ZGLEnumCoverState mEnumCoverState;

    /**
     * May be null; onClick then does nothing beyond the network check.
     */
    public OnCallCoverViewErrorClickListener mErrorClickListener;

    /**
     * Every constructor ends in init, so the child views exist whether the view is built in code
     * or inflated from XML.
     */
    public ZGLSCCallCoverView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCCallCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCCallCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCCallCoverView(@NonNull Context    context,
                              @Nullable AttributeSet attrs,
                              int                    defStyleAttr,
                              int                    defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null parent drops the layout root's own layout params, so explicit
        // MATCH_PARENT params are passed to addView instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_call_cover, null);
        addView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                          RelativeLayout.LayoutParams.MATCH_PARENT));
        // findViewById runs on this view and searches the tree just added, so the addView call
        // above must come first or every lookup returns null.
        mContainerStateCover = (LinearLayout)findViewById(R.id.container_state);
        mContainerErrorCover = (LinearLayout)findViewById(R.id.container_error);
        mContainerLoading = (RelativeLayout)findViewById(R.id.container_loading);

        mTvStateDesc = (TextView)findViewById(R.id.tv_state_desc);
        mIvState = (ImageView)findViewById(R.id.iv_state);

        mTvErrorDesc = (TextView)findViewById(R.id.tv_error_desc);
        mTvErrorPlay = (TextView)findViewById(R.id.tv_error_play);
        mIvLoading = (ImageView)findViewById(R.id.iv_loading);

        mTvLoading = (TextView)findViewById(R.id.tv_loading_desc);
        // Only the retry button gets this listener; onClick also checks the id.
        mTvErrorPlay.setOnClickListener(this);
    }

    /**
     * <h2>显示状态封面</h2>
     * <p>
     * 例如直播结束、回放结束
     */
    public void showStateCover(boolean showStateCover, ZGLEnumCoverState state,int isleadless) {

        // Gravity is reset to CENTER on each show, because several NOSTREAM branches below change
        // it to bottom-centered.
        if (showStateCover) {
            mContainerStateCover.setVisibility(VISIBLE);
            mContainerStateCover.setGravity(Gravity.CENTER);
            // Showing the state cover hides the error cover and the spinner; neither hide path
            // calls back into this method, so there is no recursion.
            hideErrorCover();
            showLoading(false);

            // A switch on a null enum throws NullPointerException; hideStateCover passes null only
            // with false, so its null never reaches here.
            switch (state) {

                // This brief text is the marker setStateBeforeTime looks for before it fills in
                // the open and close times.
                case BEFORE:
                    mTvStateDesc.setVisibility(VISIBLE);
                    mTvStateDesc.setText(R.string.zgl_player_state_before_brief);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                    break;

                case OVER_LIVE:
                    mTvStateDesc.setVisibility(VISIBLE);
                    mTvStateDesc.setText(R.string.zgl_player_state_over_live);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    break;

                case OVER_PLAYBACK:
                    mTvStateDesc.setText(R.string.zgl_player_state_over_playback);
                    mTvStateDesc.setVisibility(VISIBLE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    break;

                case PLAYBACK_NONE:
                    mTvStateDesc.setText(R.string.zgl_player_state_playback_none);
                    mTvStateDesc.setVisibility(VISIBLE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_playbacknone);
                    break;

                case NOSTREAM:
                    String textD = mTvStateDesc.getText().toString().trim();

                    // isleadless picks the look: 1, 3 and 4 give a bottom-centered image on
                    // color_5D6271 with no text; 2 gives a centered empty_ppt image on
                    // color_535765 with no text; 5 is like 2 but shows a fixed prompt. Any other
                    // value keeps the image and text of the previous call.
                    if (isleadless==1) {
                        mContainerStateCover.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_t);
                        mTvStateDesc.setVisibility(GONE);
                    } else if (isleadless==2) {

                        mContainerStateCover.setGravity(Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_535765));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_ppt);
                        mTvStateDesc.setVisibility(GONE);
                    } else if (isleadless==3) {
                        mContainerStateCover.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_t);
                        mTvStateDesc.setVisibility(GONE);

                    } else if (isleadless==4) {
                        mContainerStateCover.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_t);
                        mTvStateDesc.setVisibility(GONE);

                    } else if (isleadless==5) {
                        mContainerStateCover.setGravity(Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_535765));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_ppt);
                        mTvStateDesc.setText("考官还没有下发题本");
                        mTvStateDesc.setVisibility(VISIBLE);
                    }

                    break;

                // CAMERA_NONE hides the text, while CAMERA_DISABLED below clears it but leaves the
                // empty text view visible.
                case CAMERA_NONE:
                    mTvStateDesc.setText("");
                    mTvStateDesc.setVisibility(GONE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_camera_none);
                    break;

                case CAMERA_DISABLED:
                    mTvStateDesc.setText("");
                    mTvStateDesc.setVisibility(VISIBLE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_camera_disabled);
                    break;

                // States with no case here, such as HASSTREAM and OFFLINE, keep the current image
                // and text.
                default:
                    break;
            }
        } else {

            // Clearing the text on hide also makes setStateBeforeTime do nothing until BEFORE is
            // shown again.
            mTvStateDesc.setText("");
            mContainerStateCover.setVisibility(GONE);
        }
    }

    /**
     * Works like showStateCover, but also records the state for hasSurfaceRenderView and handles
     * NOSTREAM value 6, HASSTREAM and OFFLINE, which show text in place of an image.
     */
    public void showScLeadlessStateCover(boolean showStateCover, ZGLEnumCoverState state,String desc,int isleadless) {
        if (showStateCover) {
            // Set only when showing, so a later hide leaves the last shown state recorded.
            mEnumCoverState=state;
            mContainerStateCover.setVisibility(VISIBLE);
            mContainerStateCover.setGravity(Gravity.CENTER);
            hideErrorCover();
            showLoading(false);

            switch (state) {

                case BEFORE:
                    mTvStateDesc.setVisibility(VISIBLE);
                    mTvStateDesc.setText(R.string.zgl_player_state_before_brief);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                    break;

                case OVER_LIVE:
                    mTvStateDesc.setVisibility(VISIBLE);
                    mTvStateDesc.setText(R.string.zgl_player_state_over_live);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    break;

                case OVER_PLAYBACK:
                    mTvStateDesc.setText(R.string.zgl_player_state_over_playback);
                    mTvStateDesc.setVisibility(VISIBLE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    break;

                case PLAYBACK_NONE:
                    mTvStateDesc.setText(R.string.zgl_player_state_playback_none);
                    mTvStateDesc.setVisibility(VISIBLE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_playbacknone);
                    break;

                case NOSTREAM:
                    String textD = mTvStateDesc.getText().toString().trim();

                    if (isleadless==1) {
                    mContainerStateCover.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_t);
                        mTvStateDesc.setVisibility(GONE);
                    } else if (isleadless==2) {

                        mContainerStateCover.setGravity(Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_535765));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_ppt);
                        mTvStateDesc.setVisibility(GONE);
                    } else if (isleadless==3) {
                        mContainerStateCover.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_t);
                        mTvStateDesc.setVisibility(GONE);

                    } else if (isleadless==4) {
                        mContainerStateCover.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_t);
                        mTvStateDesc.setVisibility(GONE);

                    } else if (isleadless==5) {
                        mContainerStateCover.setGravity(Gravity.CENTER);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_535765));
                        mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_empty_ppt);
                        mTvStateDesc.setText("考官还没有下发题本");
                        mTvStateDesc.setVisibility(VISIBLE);
                    } else if (isleadless==6) {
                        // Value 6 removes the image and shows the caller's desc; gravity stays at
                        // the CENTER set above.
                        mIvState.setImageDrawable(null);
                        mTvStateDesc.setText(desc);
                        mTvStateDesc.setVisibility(VISIBLE);
                        mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_5D6271));

                    }

                    break;

                case CAMERA_NONE:
                    mTvStateDesc.setText("");
                    mTvStateDesc.setVisibility(GONE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_camera_none);
                    break;

                case CAMERA_DISABLED:
                    mTvStateDesc.setText("");
                    mTvStateDesc.setVisibility(VISIBLE);
                    mIvState.setImageResource(R.mipmap.zgl_ic_smallclass_camera_disabled);
                    break;

                // HASSTREAM shows the caller's desc on color_484D5C with no image; once recorded,
                // it makes hasSurfaceRenderView return true even with no renderer attached.
                case HASSTREAM:
                    mIvState.setImageDrawable(null);
                    mTvStateDesc.setText(desc);
                    mTvStateDesc.setVisibility(VISIBLE);
                    mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_484D5C));
                    break;

                // OFFLINE works like HASSTREAM but with a fixed offline label in place of desc.
                case OFFLINE:

                    mIvState.setImageDrawable(null);
                    mTvStateDesc.setText("离线");
                    mTvStateDesc.setVisibility(VISIBLE);
                    mContainerStateCover.setBackgroundColor(getResources().getColor(R.color.color_484D5C));
                    break;

                default:
                    break;
            }
        } else {

            mTvStateDesc.setText("");
            mContainerStateCover.setVisibility(GONE);
        }
    }


    /**
     * <h2>显示错误封面</h2>
     * <p>
     * 拉流失败、播放失败、网络不可用
     */
    public void showErrorCover(boolean showErrorCover, ZGLEnumCoverError error) {

        // Error is null only on the hide path, which never reaches the switch.
        if (showErrorCover) {
            mContainerErrorCover.setVisibility(VISIBLE);
            // The default cover background is set again on each show, because SC_COVER_OPEN
            // replaces it with a plain color.
            mContainerErrorCover.setBackgroundResource(R.mipmap.zgl_ic_bg_cover);
            // Showing an error hides the spinner and the state cover, leaving only the error cover
            // visible.
            showLoading(false);
            hideStateCover();

            switch (error) {

                case NET:
                    mTvErrorDesc.setText(R.string.zgl_player_error_pull);
                    mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                    // The tag holds a string resource id that onClick reads to choose between
                    // onReload and onResume; NET and PULL show the same text and both map to
                    // reload.
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    break;

                case MOBILE:
                    mTvErrorDesc.setText(R.string.zgl_player_error_mobile);
                    mTvErrorPlay.setText(R.string.zgl_player_cover_resume);
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_resume);
                    break;

                case PULL:
                    mTvErrorDesc.setText(getResources().getString(R.string.zgl_player_error_pull));
                    mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    break;

                // The button gets custom text but the reload tag, so tapping it calls onReload.
                case SC_COVER_OPEN:

                    mTvErrorDesc.setText(getResources().getString(R.string.zgl_sc_cover_openfile));
                    mTvErrorPlay.setText("查看题本");
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    mContainerErrorCover.setBackgroundColor(getResources().getColor(R.color.color_535765));
                    break;
                // Errors with no case keep the text and tag of the previous error.
                default:
                    break;
            }
        } else {

            // Only the description is cleared, so the button keeps its last tag and a later click
            // still acts on it.
            mTvErrorDesc.setText("");
            mContainerErrorCover.setVisibility(GONE);
        }
    }

    /**
     * 显示加载动画
     */
    public void showLoading(boolean showLoading) {

        // Showing the spinner hides both covers; hiding it only hides the loading panel and leaves
        // the covers as they are.
        if (showLoading) {
            mContainerLoading.setVisibility(VISIBLE);
            mTvLoading.setVisibility(VISIBLE);

            if (mLoadingAnimator == null) {
                mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
            }
            // Restarts the shared rotation from the beginning on each call, even if it is already
            // running.
            mIvLoading.startAnimation(mLoadingAnimator);
            hideErrorCover();
            hideStateCover();
        } else {
            mContainerLoading.setVisibility(GONE);
            // Stops the rotation so the hidden image is not animated.
            mIvLoading.clearAnimation();
        }
    }

    /**
     * Show-only form of showLoading(true): it makes the loading text visible but leaves that text
     * as it is.
     */
    public void showLoading(String desc) {
            mContainerLoading.setVisibility(VISIBLE);
        mTvLoading.setVisibility(VISIBLE);

            if (mLoadingAnimator == null) {
                mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
            }
            mIvLoading.startAnimation(mLoadingAnimator);
        hideErrorCover();
        hideStateCover();

    }

    /**
     * 显示加载动画，不显示文字
     */
    public void showLoadingIconOnly(boolean showLoading) {

        // Same as showLoading but hides the text; a later showLoading(true) makes the text visible
        // again.
        if (showLoading) {
            mContainerLoading.setVisibility(VISIBLE);
            mTvLoading.setVisibility(GONE);

            if (mLoadingAnimator == null) {
                mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
            }
            mIvLoading.startAnimation(mLoadingAnimator);
            hideErrorCover();
            hideStateCover();
        } else {
            mContainerLoading.setVisibility(GONE);
            mIvLoading.clearAnimation();
        }
    }

    public void onDestroy() {

    }

    /**
     * 隐藏状态封面
     */
    public void hideStateCover() {

        // The null state and 0 are read only on the show branch, which false skips.
        showStateCover(false, null,0);
    }

    /**
     * 隐藏错误封面
     */
    public void hideErrorCover() {

        showErrorCover(false, null);
    }

    /**
     * 获取状态封面
     */
    public LinearLayout getContainerStateCover() {

        return mContainerStateCover;
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled.
        if (v.getId() != R.id.tv_error_play) {return;}

        // Checked before the listener: with no network a toast appears and neither the callback
        // nor the spinner runs.
        if (!AppUtils3.isNetworkAvailable(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            return;
        }

        if (mErrorClickListener != null) {
            // The tag was set by showErrorCover as a string resource id, or is null before any
            // error was shown; null falls back to reload.
            Integer string = (Integer)mTvErrorPlay.getTag();

            // The Integer is unboxed for each == test, so values are compared, not references. For
            // example, after a MOBILE error the tag is the resume id, so onResume runs; a null tag
            // or any other id leads to onReload.
            if (string == null || string== R.string.zgl_player_cover_reload) {
                mErrorClickListener.onReload();
                // Showing the spinner after the callback also hides the error cover.
                showLoading(true);
            } else if (string == R.string.zgl_player_cover_resume) {
                mErrorClickListener.onResume();
                showLoading(true);
            } else {
                mErrorClickListener.onReload();
                showLoading(true);
            }
        }

    }

    /**
     * 设置封面页面错误监听
     *
     * @param listener
     */
    public void setOnCallCoverViewErrorClickListener(OnCallCoverViewErrorClickListener listener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        mErrorClickListener = listener;
    }

    /**
     * Called from onClick only after the network check passes, and the spinner is shown right
     * after either call.
     */
    public interface OnCallCoverViewErrorClickListener {
        /** 继续播放 */
        void onResume();

        /** 错误重试 */
        void onReload();
    }

    /**
     * Acts only if the current description contains the BEFORE brief string, which showStateCover
     * or showScLeadlessStateCover set; otherwise both times are ignored.
     */
    public void setStateBeforeTime(String openTime,String closeTime){
       String textD = mTvStateDesc.getText().toString().trim();
        if(!TextUtils.isEmpty(textD)&&textD.contains(getResources().getString(R.string.zgl_player_state_before_brief))){
            String beforeText=getResources().getString(R.string.zgl_player_state_before);
            // Both times must match this pattern; only the hour and minute are kept, so a time
            // part of 09:30:00 becomes 09:30 in the formatted text.
            String formatStr = "yyyy-MM-dd HH:mm:ss";
            // New formatters are made on each call, so none are shared across calls or threads.
            SimpleDateFormat format=new SimpleDateFormat(formatStr, Locale.CHINA);
            String formatStr1 = "HH:mm";
            SimpleDateFormat format1=new SimpleDateFormat(formatStr1, Locale.CHINA);
            try {
                // The before string is used as a format with two placeholders, filled with open
                // time and then close time.
                String text=String.format(beforeText,format1.format(format.parse(openTime)),format1.format(format.parse(closeTime)));
                mTvStateDesc.setText(text);
            } catch (Exception e) {
                mTvStateDesc.setText("直播时间：");
            }
        }
    }
}
