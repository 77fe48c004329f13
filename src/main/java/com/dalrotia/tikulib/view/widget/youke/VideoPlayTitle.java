/*
 * Title bar over the video player that holds back, menu, download and playback-speed controls and
 * forwards their taps to one OnTitleClickListener. It switches between a compact layout
 * (setTitleNormal) and a full-screen layout whose download icon depends on the current list item,
 * with parallel method pairs for CourseListBean lists and ComponentModel lists. The speed label
 * also stores the speed: in the default mode each tap cycles its text and reports the new factor,
 * while with isNewYouke set a tap only asks the host for a speed dialog. Whether download is
 * enabled depends on the OkDownload task for the item's URL.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.view.widget.ShapeTextView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class VideoPlayTitle extends RelativeLayout implements View.OnClickListener {
    public ShapeTextView tvPlaySpeed;
    public ImageView ivBack;
    public ImageView ivVideoDownLoad;
    public ImageView ivMenu;
    public TextView tvVideoName;
    public OnTitleClickListener onTitleClickListener;
    /**
     * Chooses how the speed label reacts to taps; false by default.
     */
    public boolean isNewYouke;

    public VideoPlayTitle(Context context) {
        super(context);
        isNewYouke = false;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.you_ke_video_play_title, this);
        tvPlaySpeed = view.findViewById(R.id.tv_play_speed);
        ivVideoDownLoad = (ImageView) view.findViewById(R.id.iv_video_download);
        ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
        ivBack =  view.findViewById(R.id.iv_back);
        tvVideoName = (TextView) view.findViewById(R.id.tv_video_name);
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivVideoDownLoad.setOnClickListener(this);
        // The speed label uses its own lambda instead of onClick, so its id is never checked
        // there.
        tvPlaySpeed.setOnClickListener((v) -> {
            if (isNewYouke) {
                if (onTitleClickListener != null) {
                    onTitleClickListener.showVideoSpeedDialog();
                }
            } else {
                changeVideoSpeed();
            }

        });
    }

    private void changeVideoSpeed() {
        // The speed is read back from the label text, so any text set through setTvPlaySpeedText
        // or setPlaySpeedString must match one of the cases below for cycling to continue.
        String playSpeedText = tvPlaySpeed.getText().toString().trim().intern();
        // Cycles 0.75X, 1.0X, 1.25X, 1.5X, 1.75X, 2.0X and back to 0.75X; the non-numeric default
        // label counts as 1.0X, so the first tap gives 1.25X. Text that matches no case leaves the
        // label unchanged and sends no callback.
        switch (playSpeedText) {
            case "0.75X":
                tvPlaySpeed.setText("1.0X");
                setSpeed(1f);
                break;
            case "1.0X":
            case "倍速":
                tvPlaySpeed.setText("1.25X");
                setSpeed(1.25f);
                break;
            case "1.25X":
                tvPlaySpeed.setText("1.5X");
                setSpeed(1.5f);
                break;
            case "1.5X":
                tvPlaySpeed.setText("1.75X");
                setSpeed(1.75f);
                break;
            case "1.75X":
                tvPlaySpeed.setText("2.0X");
                setSpeed(2.0f);
                break;
            case "2.0X":
                tvPlaySpeed.setText("0.75X");
                setSpeed(0.75f);
                break;

        }
    }

    /**
     * The label has already changed even when no listener is set; only the callback is skipped.
     */
    private void setSpeed(float speed) {
        if (onTitleClickListener != null) {
            onTitleClickListener.onSetVideoSpeed(speed);
        }

    }

    /**
     * Returns the label text as shown, such as "1.25X", not a number.
     */
    public String getCurrentSpeed() {
        return tvPlaySpeed.getText().toString().trim().intern();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {//返回
            if (null != onTitleClickListener) {
                onTitleClickListener.onClickIvBack();
            }
        } else if (id == R.id.iv_menu) {//菜单
            if (null != onTitleClickListener) {
                onTitleClickListener.onMenuClick();
            }
        } else if (id == R.id.iv_video_download) {//下载
            if (onTitleClickListener != null) {
                onTitleClickListener.onDownLoad();
            }
        }
    }

    public void setTitleNormal() {
        // INVISIBLE keeps the download icon's space, while GONE removes the menu from the layout.
        ivVideoDownLoad.setVisibility(INVISIBLE);
        ivMenu.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) tvPlaySpeed.getLayoutParams();
        // Pins the speed label to the right edge; setting the same params object back requests a
        // new layout pass.
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        tvPlaySpeed.setLayoutParams(tvPlaySpeed.getLayoutParams());
        tvPlaySpeed.setNormalColor(R.color.c33000000);
        ivBack.setBackgroundResource(R.mipmap.video_back);
    }

    public void setTitleFullScreen(List<CourseListBean> lists, int currentPlayPosition) {
        // The icon is only ever shown here, never hidden: it becomes visible when the index is
        // valid and the item's lType is 3, and otherwise keeps its previous visibility.
        if (currentPlayPosition != -1 && !ListUtils.isEmpty(lists) && currentPlayPosition < lists.size() && 3 == lists.get(currentPlayPosition).getlType()) {
            ivVideoDownLoad.setVisibility(VISIBLE);
        }
        ivBack.setBackgroundResource(R.mipmap.full_screen_back);
        ivMenu.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) tvPlaySpeed.getLayoutParams();
        // removeRule exists from API 17; on older versions, adding the rule with 0 clears it the
        // same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.removeRule(ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
        }
        tvPlaySpeed.setLayoutParams(tvPlaySpeed.getLayoutParams());
        // Resource 0 removes the label's background.
        tvPlaySpeed.setBackgroundResource(0);
    }
    public void setTitleFullScreenA(List<ComponentModel> mListModules, int currentPlayPosition) {
        // Same steps as setTitleFullScreen for module lists, where a module_type of 2 shows the
        // icon.
        if (currentPlayPosition != -1 && !ListUtils.isEmpty(mListModules) && currentPlayPosition < mListModules.size() && 2 == mListModules.get(currentPlayPosition).getModule_type()) {
            ivVideoDownLoad.setVisibility(VISIBLE);
        }
        ivBack.setBackgroundResource(R.mipmap.full_screen_back);
        ivMenu.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) tvPlaySpeed.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.removeRule(ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
        }
        tvPlaySpeed.setLayoutParams(tvPlaySpeed.getLayoutParams());
        tvPlaySpeed.setBackgroundResource(0);
    }

    public void setFullScreenDownload() {
        // Full opacity plus clickable marks the icon as usable.
        ivVideoDownLoad.getDrawable().setAlpha(255);
        ivVideoDownLoad.setClickable(true);
    }

    public void setFullScreenNotDownload() {
        ivVideoDownLoad.setClickable(false);
        // 255 * 0.3 is 76.5, truncated to an alpha of 76; with clickable off, touches no longer
        // trigger onDownLoad.
        ivVideoDownLoad.getDrawable().setAlpha((int) (255 * 0.3f));
    }

    public void setFullScreenDownloadVideo(List<CourseListBean> lists, int playPosition) {
        // Order of the decision: an out-of-range index or an empty URL disables the icon; no task
        // for the URL enables it; a loading, waiting or finished task disables it; any other task
        // status enables it.
        if (playPosition >= 0 && !ListUtils.isEmpty(lists) && playPosition < lists.size()) {
            String videoUrl = lists.get(playPosition).getDownloadUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                // The task is looked up by the download URL, so two items sharing a URL get the
                // same result.
                DownloadTask downloadTask = OkDownload.getInstance().getTask(videoUrl);
                if (downloadTask != null) {
                    int status = downloadTask.progress.status;
                    if (Progress.LOADING == status || Progress.FINISH == status || Progress.WAITING == status) {
                        setFullScreenNotDownload();
                    } else {
                        setFullScreenDownload();
                    }
                } else {
                    setFullScreenDownload();
                }
            } else {
                setFullScreenNotDownload();
            }

        } else {
            setFullScreenNotDownload();
        }


    }
    /**
     * Same decision as setFullScreenDownloadVideo, reading each module's download_url.
     */
    public void setFullScreenDownloadVideoA(List<ComponentModel> lists, int playPosition) {
        if (playPosition >= 0 && !ListUtils.isEmpty(lists) && playPosition < lists.size()) {
            String videoUrl = lists.get(playPosition).getDownload_url();
            if (!TextUtils.isEmpty(videoUrl)) {
                DownloadTask downloadTask = OkDownload.getInstance().getTask(videoUrl);
                if (downloadTask != null) {
                    int status = downloadTask.progress.status;
                    if (Progress.LOADING == status || Progress.FINISH == status || Progress.WAITING == status) {
                        setFullScreenNotDownload();
                    } else {
                        setFullScreenDownload();
                    }
                } else {
                    setFullScreenDownload();
                }
            } else {
                setFullScreenNotDownload();
            }

        } else {
            setFullScreenNotDownload();
        }


    }

    public void setTvVideoNameText(String tvVideoNameText) {
        tvVideoName.setText(tvVideoNameText);
    }

    /**
     * Same effect as setPlaySpeedString, despite the parameter name.
     */
    public void setTvPlaySpeedText(String tvVideoNameText) {
        tvPlaySpeed.setText(tvVideoNameText);
    }

    public void setPlaySpeedString(String playSpeedStr) {
        tvPlaySpeed.setText(playSpeedStr);
    }


    /**
     * Host callbacks: onSetVideoSpeed receives the factor chosen by cycling, and
     * showVideoSpeedDialog is sent instead when isNewYouke is true.
     */
    public interface OnTitleClickListener {
        void onClickIvBack();

        void onMenuClick();

        void onDownLoad();

        void showVideoSpeedDialog();

        void onSetVideoSpeed(float speed);

    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public void setNewYouke(boolean newYouke) {
        isNewYouke = newYouke;
    }

    public VideoPlayTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPlayTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
