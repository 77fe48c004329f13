/*
 * Hosts a SurfaceView-based video render target inside the inherited player view. The inner
 * SurfaceVideoView registers a SurfaceHolder callback in its constructor and passes surface
 * creation, size changes and destruction on to its RenderCallback. setVideoSize fixes the surface
 * buffer to the video size and requests a new layout. onMeasure always sizes the view through
 * AspectRatioMeasurer from that video size, with no switch to turn this off.
 */
package tv.obtatia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import unnamed.AspectRatioMeasurer;

public class PelvavexVideoView extends PelvavexView {

    public SurfaceVideoView surfaceView;

    public PelvavexVideoView(Context context) {
        super(context);
    }

    public PelvavexVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PelvavexVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Created before the inherited init runs, so getRenderView already returns it during that
        // call.
        surfaceView = new SurfaceVideoView(context);
        super.init(context);
    }

    @Override
    public RenderTarget getRenderView() {
        return surfaceView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }



    public class SurfaceVideoView extends SurfaceView implements RenderTarget  {

        public RenderCallback renderCallback;
        public int width = 0, height = 0;
        /**
         * Added to the holder in the constructor, so it receives every lifecycle event from the
         * first surface on.
         */
        public SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.e("IJKMEDIA", "--------------start crteate surface---------------");
                if (renderCallback != null) {
                    // The size is passed as 0 by 0 here; the real dimensions arrive through
                    // surfaceChanged.
                    renderCallback.onSurfaceCreated(holder.getSurface(), 0, 0);
                    Log.e("IJKMEDIA", "start crteate surface");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceChanged(holder.getSurface(), width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceDestroyed(holder.getSurface());
                    // The inherited surface is cleared only when a RenderCallback is set; without
                    // one, the reference is kept.
                    PelvavexVideoView.this.surface = null;
                }
            }
        };

        public SurfaceVideoView(Context context) {
            super(context);
            getHolder().addCallback(callback);
        }

        @Override
        public void setRenderCallback(RenderCallback callback) {
            renderCallback = callback;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void setVideoSize(int w, int h) {
            width = w;
            height = h;
            // setFixedSize makes the surface buffer match the video, for example 1280 by 720,
            // separately from the on-screen size chosen in onMeasure.
            getHolder().setFixedSize(w, h);
            requestLayout();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // width and height are 0 until setVideoSize is called.
            AspectRatioMeasurer.MeasuredSize measuredSize =
                    AspectRatioMeasurer.measure(
                            getDisplayAspectRatio(), widthMeasureSpec, heightMeasureSpec, width, height);
            setMeasuredDimension(measuredSize.width, measuredSize.height);
        }
    }
}
