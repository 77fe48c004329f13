/*
 * Hosts a TextureView-based video render target inside the inherited player view and turns it by a
 * display orientation of 0, 90, 180 or 270 degrees. The inner VideoView passes its SurfaceTexture
 * lifecycle to a RenderCallback as Surface objects. It also keeps the first texture it receives in
 * the outer surfaceTexture field. For quarter turns, onMeasure and onLayout swap width and height,
 * then rotate the child about its top-left corner and translate it back into view. The kept
 * texture is released on detach, because the listener does not release it itself.
 */
package tv.obtatia.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import unnamed.AspectRatioMeasurer;

/**
 *
 *  使用系统的TextureView来实现
 */

public class PelvavexVideoTextureView extends PelvavexView {
  /**
   * Only 0, 90, 180 and 270 are handled; with any other value this view measures 0 by 0 and the
   * child is not laid out.
   */
  public int displayOrientation;
  public VideoView videoView;
  /**
   * Set by the first onSurfaceTextureAvailable and held here until releaseSurfaceTexture releases
   * it.
   */
  public SurfaceTexture surfaceTexture;

  /**
   * When true, the inner view sizes itself from the video size through AspectRatioMeasurer; when
   * false, it uses the default TextureView measuring.
   */
  public boolean enableAspect;
  public View childView;

  public PelvavexVideoTextureView(Context context) {
    super(context);
    displayOrientation = 0;
    enableAspect = true;
  }

  public PelvavexVideoTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    displayOrientation = 0;
    enableAspect = true;
  }

  public PelvavexVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    displayOrientation = 0;
    enableAspect = true;
  }

  @Override
  public void init(Context context) {
    // Created before the inherited init runs, so getRenderView already returns it during that
    // call.
    videoView = new VideoView(context);
    super.init(context);
  }

  public boolean isEnableAspect() {
    return enableAspect;
  }

  public int getDisplayOrientation() {
    return displayOrientation;
  }

  @Override
  public RenderTarget getRenderView() {
    return videoView;
  }

  public TextureView getTextureView() {
    return videoView;
  }

  /**
   * Clears the inherited surface together with the texture; a second call does nothing because the
   * field is already null.
   */
  public void releaseSurfaceTexture() {
    if (surfaceTexture != null) {
      surfaceTexture.release();
      surfaceTexture = null;
      surface = null;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Needed because onSurfaceTextureDestroyed returns false, which under the TextureView contract
    // leaves releasing the texture to this code.
    releaseSurfaceTexture();
  }

  @Override
  public void onFinishInflate() {

    // Requires at least one inflated child. Placing the pivot at the top-left corner makes the
    // rotation in onMeasure turn about that corner, which the translations there depend on.
    childView = getChildAt(0);
    childView.setPivotX(0f);
    childView.setPivotY(0f);

    super.onFinishInflate();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    if (childView == null) {
      super.onLayout(changed, left, top, right, bottom);
      return;
    }
    int w = right - left;
    int h = bottom - top;
    // For quarter turns the child is laid out with its sides swapped: a 1080 by 600 view gets a
    // 600 by 1080 child, which the rotation turns to fill 1080 by 600.
    switch (displayOrientation) {
      case 0:
      case 180:
        childView.layout(0, 0, w, h);
        break;
      case 90:
      case 270:
        childView.layout(0, 0, h, w);
        break;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int measureWidth = 0, measureHeight = 0;
    if (childView == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    // Quarter turns measure the child with the specs swapped and then swap its result back.
    // Example at 90: specs of 1080 wide and 600 high measure the child against 600 by 1080; if it
    // takes all of that, this view measures 1080 by 600.
    switch (displayOrientation) {
      case 0:
        this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        measureWidth = childView.getMeasuredWidth();
        measureHeight = childView.getMeasuredHeight();
        break;
      case 90:
        this.measureChild(childView, heightMeasureSpec, widthMeasureSpec);
        measureWidth = childView.getMeasuredHeight();
        measureHeight = childView.getMeasuredWidth();
        break;
      case 180:
        this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        measureWidth = childView.getMeasuredWidth();
        measureHeight = childView.getMeasuredHeight();
        break;
      case 270:
        this.measureChild(childView, heightMeasureSpec, widthMeasureSpec);
        measureWidth = childView.getMeasuredHeight();
        measureHeight = childView.getMeasuredWidth();
        break;
      default:
        break;
    }
    setMeasuredDimension(measureWidth, measureHeight);

    // The child rotates around its top-left corner, so shift it back into the visible area
    switch (displayOrientation) {
      case 0:
        childView.setTranslationX(0);
        childView.setTranslationY(0);
        break;
      // In the example above, rotating by -90 puts the child at x 0..1080 and y -600..0, so
      // shifting it down by the measured height of 600 moves it to 0..600.
      case 90:
        childView.setTranslationX(0);
        childView.setTranslationY(measureHeight);
        break;
      case 180:
        childView.setTranslationX(measureWidth);
        childView.setTranslationY(measureHeight);
        break;
      case 270:
        childView.setTranslationX(measureWidth);
        childView.setTranslationY(0);
        break;
      default:
        break;
    }
    // The negative angle turns the child counterclockwise, which the translations above assume.
    childView.setRotation(-displayOrientation);
  }

  public void setEnableAspect(boolean enableAspect) {
    this.enableAspect = enableAspect;
  }

  public void setMirror(boolean isMirror) {
    // A scale of -1 flips this whole view, child included, horizontally around its pivot.
    setScaleX(isMirror ? -1.0f : 1.0f);
  }

  /**
   * A TextureView that reports its surface lifecycle to the RenderCallback and sizes itself from
   * the video size set through setVideoSize.
   */
  public class VideoView extends TextureView implements RenderTarget {

    public RenderCallback renderCallback;
    public SurfaceTextureListener surfaceTextureListener;
    public int width = 0, height = 0;

    public VideoView(Context context) {
      super(context);

      surfaceTextureListener =
          new SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(final SurfaceTexture surface, int w, int h) {
              // Each callback wraps the texture in a new Surface. Only the first texture is kept,
              // so a later one is passed on but not stored here.
              if (renderCallback != null)
                renderCallback.onSurfaceCreated(new Surface(surface), w, h);
              if (surfaceTexture == null) {
                surfaceTexture = surface;
              }
            }

            @Override
            public void onSurfaceTextureSizeChanged(
                SurfaceTexture surfaceTexture, int width, int height) {
              if (renderCallback != null)
                renderCallback.onSurfaceChanged(new Surface(surfaceTexture), width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture1) {
              if (renderCallback != null)
                renderCallback.onSurfaceDestroyed(new Surface(surfaceTexture1));
              // Returning false stops TextureView from releasing the texture; the outer
              // releaseSurfaceTexture releases it on detach instead.
              return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}
          };
      setSurfaceTextureListener(surfaceTextureListener);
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
    public void setVideoSize(int ww, int hh) {
      // Both values stay 0 until this is called; requestLayout makes onMeasure apply the new size.
      width = ww;
      height = hh;
      requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (isEnableAspect()) {
        AspectRatioMeasurer.MeasuredSize measuredSize =
            AspectRatioMeasurer.measure(
                getDisplayAspectRatio(), widthMeasureSpec, heightMeasureSpec, width, height);
        setMeasuredDimension(measuredSize.width, measuredSize.height);
      } else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
