// Stand-in for RichText (com.zzhoujay.richtext), not served by Maven Central: only the members this app calls.
package com.zzhoujay.richtext;

/** One <img> of the text: its source, position, and the size it is drawn at. */
public class ImageHolder {
    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }

    /** The image's decoded size, which a callback may change before it is drawn. */
    public static class SizeHolder {
        public int width;
        public int height;

        public SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final String source;
    public final int position;
    private int width;
    private int height;
    private final int widthInImgTag;
    private final int heightInImgTag;

    public ImageHolder(String source, int position, int widthInImgTag, int heightInImgTag) {
        this.source = source;
        this.position = position;
        this.widthInImgTag = widthInImgTag;
        this.heightInImgTag = heightInImgTag;
        this.width = widthInImgTag;
        this.height = heightInImgTag;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean haveWidHeightInImgTag() {
        return widthInImgTag > 0 && heightInImgTag > 0;
    }

    public int getWidthInImgTag() {
        return widthInImgTag;
    }

    public int getHeightInImgTag() {
        return heightInImgTag;
    }
}
