/*
 * Singly linked list node pairing a bitmap with an int position; next starts null.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapNode {
    public Bitmap bitmap;
    public BitmapNode next = null;
    public int position;

    public BitmapNode(Bitmap bitmap, int position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
