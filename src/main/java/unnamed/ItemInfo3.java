/*
 * Plain holder of an image view, a text, and a width and height; fields are set directly and read
 * through getters.
 */
package unnamed;

import android.widget.ImageView;

public class ItemInfo3 {

    public ImageView iv;
    public String tv;
    public int width;
    public int height;

    public int getHeight() {
        return height;
    }

    public ImageView getImageView() {
        return iv;
    }

    public int getWidth() {
        return width;
    }

    public String getText() {
        return tv;
    }
}
