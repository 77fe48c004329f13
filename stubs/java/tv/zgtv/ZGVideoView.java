// Stand-in for the ZG video SDK (tv.zgtv), a vendor player not served by any registry: only the members this app calls.
package tv.zgtv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a ZGMediaPlayer's video. The picture is drawn on a render view that normally sits in this
 * view; setMediaScreen names another container (full screen, floating window) it can be moved to.
 */
public class ZGVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public TextureView renderView;
    public ZGMediaPlayer mediaPlayer;
    public ViewGroup mediaScreen;
    public int aspectRatio;
    public int videoWidth;
    public int videoHeight;
    public Bitmap lastFrame;

    public ZGVideoView(Context context) {
        super(context);
    }

    public ZGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the render view (again, after release). */
    public void initView() {
        if (renderView == null) {
            renderView = new TextureView(getContext());
            renderView.setSurfaceTextureListener(this);
            renderView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyAspect());
            addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setMediaPlayer(ZGMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        attachSurface();
    }

    /** Puts the render view in the media screen if one is set, else in this view, and reconnects it. */
    public void refreshRender() {
        initView();
        moveRenderTo(mediaScreen != null ? mediaScreen : this);
        attachSurface();
    }

    /** After a pause: reconnects the render view to the player. */
    public void resumeRender(boolean refresh) {
        lastFrame = null;
        if (refresh) attachSurface();
    }

    public void release() {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (renderView != null && renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        renderView = null;
    }

    public void setMediaScreen(ViewGroup container) {
        mediaScreen = container;
    }

    public void applyMediaScreen() {
        if (mediaScreen != null && renderView != null) moveRenderTo(mediaScreen);
    }

    public void restoreMediaScreen() {
        mediaScreen = null;
        if (renderView != null) moveRenderTo(this);
    }

    public void enterFullScreen() {
        applyMediaScreen();
    }

    public void exitFullScreen() {
        restoreMediaScreen();
    }

    private void moveRenderTo(ViewGroup parent) {
        if (renderView.getParent() == parent) return;
        if (renderView.getParent() != null) ((ViewGroup) renderView.getParent()).removeView(renderView);
        parent.addView(renderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 0 fits the whole picture inside the view; any other value fills the view. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        applyAspect();
    }

    public void setVideoSize(int width, int height, int sarNum, int sarDen) {
        videoWidth = sarDen > 0 && sarNum > 0 ? width * sarNum / sarDen : width;
        videoHeight = height;
        applyAspect();
    }

    private void applyAspect() {
        if (renderView == null || videoWidth <= 0 || videoHeight <= 0) return;
        float w = renderView.getWidth();
        float h = renderView.getHeight();
        if (w <= 0 || h <= 0) return;
        float scale = aspectRatio == 0 ? Math.min(w / videoWidth, h / videoHeight) : Math.max(w / videoWidth, h / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / w, videoHeight * scale / h, w / 2, h / 2);
        renderView.setTransform(matrix);
    }

    /** The picture shown now (kept while playback is paused). */
    public Bitmap getLastFrame() {
        lastFrame = getScreenShot();
        return lastFrame;
    }

    public Bitmap getScreenShot() {
        return renderView != null && renderView.isAvailable() ? renderView.getBitmap() : null;
    }

    public void onRendered() {
        lastFrame = null;
    }

    public void onPlaybackRendered() {
        lastFrame = null;
    }

    private void attachSurface() {
        if (mediaPlayer != null && renderView != null && renderView.isAvailable()) {
            mediaPlayer.setSurface(new Surface(renderView.getSurfaceTexture()));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        attachSurface();
        applyAspect();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyAspect();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
