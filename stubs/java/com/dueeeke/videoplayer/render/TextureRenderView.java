// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;

/** TextureView that hands its surface to the player and keeps the video's aspect ratio. */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    private final AbstractPlayer mPlayer;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mScaleType;

    public TextureRenderView(Context context, AbstractPlayer player) {
        super(context);
        mPlayer = player;
        setSurfaceTextureListener(this);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        setRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        // Every scale type other than match-parent is fitted inside the measured box in this stub,
        // whereas DKVideoPlayer also measures its 16:9, 4:3, original-size and center-crop types.
        if (mScaleType != SCREEN_SCALE_MATCH_PARENT && mVideoWidth > 0 && mVideoHeight > 0) {
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
