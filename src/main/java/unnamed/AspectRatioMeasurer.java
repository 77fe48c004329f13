/*
 * Computes the width and height a video view should measure to from Android measure specs, the
 * video's own size and an integer mode that chooses how the picture fits. measure starts from the
 * framework's default sizes for the specs. When both video dimensions are positive, it replaces
 * them based on which specs are EXACTLY and which mode was chosen, and returns the pair as an
 * immutable MeasuredSize.
 */
package unnamed;

import android.view.View;

public class AspectRatioMeasurer {

    public static MeasuredSize measure(
            int aspectRatio,
            int widthMeasureSpec,
            int heightMeasureSpec,
            int videoWidth,
            int videoHeight) {
        // These defaults are returned unchanged when either video dimension is zero or negative,
        // because every scaling step below divides by them.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        // Mode 0 ignores the specs entirely and reports the raw video size.
        if (aspectRatio == 0) {
            return new MeasuredSize(videoWidth, videoHeight);
        } else {
            if (videoWidth > 0 && videoHeight > 0) {
                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
                float specAspectRatio;
                float displayAspectRatio;
                // With both sides fixed, the box ratio is compared with the target picture ratio
                // to decide which side the picture spans.
                if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                    // Modes 3 and 4 use fixed ratios; every other mode uses the video's own
                    // width-to-height ratio.
                    switch (aspectRatio) {
                        case 3:
                            displayAspectRatio = 1.777778F;
                            break;
                        case 4:
                            displayAspectRatio = 1.333333F;
                            break;
                        default:
                            displayAspectRatio = (float) videoWidth / (float) videoHeight;
                    }

                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                    // Modes 1, 3 and 4 fit the whole picture inside the box, mode 2 fills the box
                    // and lets one side overshoot, and any other mode stretches to the box.
                    // Example: box 1080x1920 and video 1920x1080 give ratio 1.7778 against 0.5625,
                    // so mode 1 yields 1080x607 and mode 2 yields 3413x1920.
                    switch (aspectRatio) {
                        case 1:
                        case 3:
                        case 4:
                            if (shouldBeWider) {
                                width = widthSpecSize;
                                height = (int) ((float) widthSpecSize / displayAspectRatio);
                            } else {
                                height = heightSpecSize;
                                width = (int) ((float) heightSpecSize * displayAspectRatio);
                            }
                            break;
                        case 2:
                            if (shouldBeWider) {
                                width = (int) ((float) heightSpecSize * displayAspectRatio);
                                height = heightSpecSize;
                            } else {
                                width = widthSpecSize;
                                height = (int) ((float) widthSpecSize / displayAspectRatio);
                            }
                            break;
                        default:
                            width = widthSpecSize;
                            height = heightSpecSize;
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    width = widthSpecSize;
                    height = videoHeight * widthSpecSize / videoWidth;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                    }
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    height = heightSpecSize;
                    width = videoWidth * heightSpecSize / videoHeight;
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                    }
                } else {
                    // Neither side fixed: start from the video size, shrink to an AT_MOST height,
                    // then shrink again if width still exceeds an AT_MOST width; UNSPECIFIED sides
                    // keep the video size.
                    height = videoHeight;
                    width = videoWidth;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && videoHeight > heightSpecSize) {
                        height = heightSpecSize;
                        width = videoWidth * heightSpecSize / videoHeight;
                    }

                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                        height = videoHeight * widthSpecSize / videoWidth;
                    }
                }
            }

            return new MeasuredSize(width, height);
        }
    }

    /**
     * Immutable width-and-height pair returned by measure.
     */
    public static class MeasuredSize {
        public final int width;
        public final int height;

        public MeasuredSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
