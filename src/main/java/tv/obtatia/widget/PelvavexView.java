package tv.obtatia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the video views: a frame holding the view the player draws on (getRenderView(), added
 * as the first child in init). It keeps the render view's current Surface and the aspect-ratio mode
 * (AspectRatioMeasurer's, 1 = fit) that the render views measure with.
 */
public abstract class PelvavexView extends FrameLayout {

    public Surface surface;

    public int displayAspectRatio = 1;

    public PelvavexView(Context context) {
        super(context);
        init(context);
    }

    public PelvavexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PelvavexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        RenderTarget renderView = getRenderView();
        renderView.setRenderCallback(new RenderCallback() {
            @Override
            public void onSurfaceCreated(Surface created, int width, int height) {
                surface = created;
            }

            @Override
            public void onSurfaceChanged(Surface changed, int width, int height) {
                surface = changed;
            }

            @Override
            public void onSurfaceDestroyed(Surface destroyed) {
            }
        });
        addView(renderView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public abstract RenderTarget getRenderView();

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /** The view a player draws on. */
    public interface RenderTarget {
        void setRenderCallback(RenderCallback callback);

        View getView();

        void setVideoSize(int width, int height);
    }

    /** Told when the render view's surface is created, resized or destroyed. */
    public interface RenderCallback {
        void onSurfaceCreated(Surface surface, int width, int height);

        void onSurfaceChanged(Surface surface, int width, int height);

        void onSurfaceDestroyed(Surface surface);
    }
}
