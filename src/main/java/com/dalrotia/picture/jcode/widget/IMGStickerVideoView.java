/*
 * A video sticker that shows a cover image. setPhotoPath loads an existing cover with Glide. When
 * the path is empty or null, it grabs a frame from videoPath in the background, saves it as a PNG
 * and loads that instead, so setVideoPath must come first in that case. Clicking posts a play
 * event with localPath and photoPath. getStickerConfig stores the cover path and the formatted
 * duration in the config's text-colour and background-colour fields.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;
import com.dalrotia.picture_editor.R;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lanrazo.weixinrecorded.util.RxJavaUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

import unnamed.DoodleTextConfig;
import unnamed.EditPlayVideoEvent;
import unnamed.LogUtils2;

public class IMGStickerVideoView extends IMGStickerView {

    public String localPath;
    public String photoPath;
    public String videoPath;
    public ImageView imageView;
    public String duration = "";

    public IMGStickerVideoView(Context context) {
        super(context);
    }

    public IMGStickerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGStickerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateContentView(Context context) {
        View view = inflate(context, R.layout.layout_editor_video, null);
        imageView = view.findViewById(R.id.iv_video_image);
        return view;
    }

    @Override
    public boolean drawsBorder() {
        return false;
    }

    @Override
    public void onContentClick() {
        // The first argument 0 here pairs with 1 in the voice sticker's event.
        EventBus.getDefault().post(new EditPlayVideoEvent(0, localPath, photoPath));

    }

    @Override
    public String getContent() {
        return videoPath;
    }

    @Override
    public void refreshLayout() {

    }

    @Override
    public StickerHelpType getStickerHelpType() {
        return StickerHelpType.TYPE_LEFT;
    }

    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_VIDEO;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String getFileContent() {
        return localPath;
    }

    @Override
    public String getVideoImagePath() {
        return photoPath;
    }

    @Override
    public String getMediaDuration() {
        return duration;
    }

    @Override
    public DoodleTextConfig getStickerConfig() {
        DoodleTextConfig stickerConfig = super.getStickerConfig();
        // The cover path and duration travel in these two string fields of the config.
        stickerConfig.setTextColor(photoPath);
        stickerConfig.setBackgroundColor(duration);
        return stickerConfig;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setDuration(String duration) {

        try {
            // The value is parsed as milliseconds, e.g. "61000" gives "1’1’’" and "30000" gives
            // "00’30’’". Null or non-numeric input throws, the exception is swallowed, and the
            // previous duration is kept.
            int dialogTime = (int) (Long.valueOf(duration) / 1000 / 60);
            int dialogLeftTime = (int) ((Long.valueOf(duration) - (dialogTime * 1000 * 60)) / 1000);

            if (dialogTime == 0) {
                this.duration = "00’" + dialogLeftTime + "’’";

            } else {
                this.duration = dialogTime + "’" + dialogLeftTime + "’’";

            }

        } catch (Exception e) {

        }

    }

    public void setPhotoPath(String photoPath) {


        this.photoPath = photoPath;
        // An empty or null path triggers frame extraction instead of loading.
        if (!TextUtils.isEmpty(photoPath)) {
            loadPhotoIntoView();
        } else {
            getVideoFrameAtTime();

        }
    }

    // 截取视频帧保存为封面图
    private void getVideoFrameAtTime() {
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
            @Override
            public void onFinish(String result) {
                LogUtils2.debug(result);
                photoPath = result;
                // A null result becomes an empty string so new File in loadPhotoIntoView gets a
                // non-null path; that file doesn't exist, so nothing loads.
                if (TextUtils.isEmpty(photoPath)) {
                    photoPath = "";

                }
                loadPhotoIntoView();
            }

            @Override
            public void onError(Throwable e) {

                // Only logged, so photoPath keeps the value setPhotoPath stored.
                LogUtils2.error(e.getMessage());
            }

            @Override
            public String doInBackground() throws Throwable {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(new File(videoPath).getAbsolutePath());
                    Bitmap bitmap = media.getFrameAtTime();
                    // The file name comes from the current time in milliseconds, so each
                    // extraction writes a new file.
                    String filePath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".png";
                    FileOutputStream out = new FileOutputStream(filePath);
                    // The stream is closed even if compress throws, and the outer finally releases
                    // the retriever on every path.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    return filePath;
                } finally {
                    media.release();
                }
            }
        });

    }

    private void loadPhotoIntoView() {
        File file = new File(photoPath);
        // A missing file loads nothing, and the image view keeps whatever it showed before.
        if (file.exists()) {
            Glide.with(this).load(file).into(imageView);

        }
    }
}
