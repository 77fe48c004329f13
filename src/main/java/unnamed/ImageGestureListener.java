/*
 * Turns taps on a zoomable image into calls on a PhotoZoomController. A single tap goes first to
 * the photo-tap listener if the tap falls on the displayed image, and otherwise may also reach the
 * view-tap listener. A double tap steps the zoom through the controller's medium, maximum and
 * minimum scales around the tap point.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageGestureListener implements GestureDetector.OnDoubleTapListener {
    public PhotoZoomController attacher;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Without a controller the tap is left unhandled.
        if (this.attacher == null) {
            return false;
        }
        ImageView imageView = this.attacher.getImageView();
        if (this.attacher.getOnPhotoTapListener() != null) {
            RectF displayRect = this.attacher.getDisplayRect();
            if (displayRect != null) {
                float x = e.getX();
                float y = e.getY();
                if (displayRect.contains(x, y)) {
                    // Coordinates are relative to the displayed image: with left 100 and width
                    // 200, a tap at x 150 gives 0.25. Returning here skips the view-tap listener.
                    this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, (x - displayRect.left) / displayRect.width(), (y - displayRect.top) / displayRect.height());
                    return true;
                }
                this.attacher.getOnPhotoTapListener().onOutsidePhotoTap();
            }
        }
        if (this.attacher.getOnViewTapListener() != null) {
            this.attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (this.attacher == null) {
            return false;
        }
        try {
            float scale = this.attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Below medium it zooms to medium; at or above maximum it goes back to minimum;
            // otherwise it goes to maximum. With medium 1.75 and maximum 3: scale 1 goes to 1.75,
            // 2 goes to 3, and 3 goes to minimum.
            if (scale < this.attacher.getMediumScale()) {
                this.attacher.setScale(this.attacher.getMediumScale(), x, y, true);
            } else if (scale < this.attacher.getMediumScale() || scale >= this.attacher.getMaximumScale()) {
                this.attacher.setScale(this.attacher.getMinimumScale(), x, y, true);
            } else {
                this.attacher.setScale(this.attacher.getMaximumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    public ImageGestureListener(PhotoZoomController attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoZoomController attacher) {
        this.attacher = attacher;
    }
}
