/*
 * Holds the settings for saving a bitmap: target size, compression format and quality, destination
 * folder and file name, and an untyped Triple callback. Every field is public and also readable
 * through a plain getter.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.Triple;

public class ImageSaveParams {
    public int width;
    public int height;

    public Bitmap.CompressFormat format;
    public int quality;
    public Triple callback;
    public String filePath;
    public String fileName;

    /**
     * The callback comes last in the argument list, after the path and name, unlike the field
     * order.
     */
    public ImageSaveParams(int width, int height, Bitmap.CompressFormat format, int quality, String filePath, String fileName, Triple callback) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.filePath = filePath;
        this.fileName = fileName;
        this.callback = callback;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public Triple getCallback() {
        return callback;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
