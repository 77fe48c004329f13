/*
 * Presents a rectangle of a larger one-byte-per-pixel luminance buffer as an image of its own,
 * without copying the buffer. Row and matrix reads turn crop coordinates into offsets in the
 * shared array, using dataWidth as the row stride. crop builds a new window on the same array by
 * adding offsets to this one. renderThumbnail turns the window into half-size opaque grey ARGB
 * pixels. Mirroring asked for at construction rewrites the shared array in place.
 */
package unnamed;

public final class CroppedLuminanceSource extends LuminanceSource {

    /**
     * Kept as the caller's array, not a copy, so changes made on either side show through.
     */
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight,
                                  int left, int top, int width, int height, boolean reverseHorizontal) {
        super(width, height);

        // Only the right and bottom edges are checked against the buffer size; e.g. dataWidth 640
        // with left 600 and width 50 is rejected because 650 > 640.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        // Mirrors each row of the window inside the shared array, so every other reader of that
        // array sees the flipped pixels too.
        if (reverseHorizontal) {
            reverseHorizontal(width, height);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's buffer is reused when it is big enough; only its first width bytes are
        // written, and any extra bytes keep their old values.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Start of the row in the full buffer; e.g. dataWidth 640, left 10, top 20, y 5 gives
        // (5+20)*640+10 = 16010.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();

        // If the caller asks for the entire underlying image, save the copy and give them the
        // original data.
        if (width == dataWidth && height == dataHeight) {
            // Hands out the shared array itself, so writes by the caller change this source's
            // pixels.
            return data;
        }

        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = top * dataWidth + left;

        // If the width matches the full width of the underlying data, perform a single copy.
        if (width == dataWidth) {
            // Full-width rows lie back to back in the buffer, so the window is one contiguous run
            // of width*height bytes.
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }

        // Otherwise copy one cropped row at a time.
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(data, inputOffset, matrix, outputOffset, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    public static final int THUMBNAIL_SCALE_FACTOR = 2;

    @Override
    public boolean isCropSupported() {
        return true;
    }

    public int getThumbnailWidth() {
        // Integer division drops an odd pixel; e.g. width 101 gives 50.
        return getWidth() / THUMBNAIL_SCALE_FACTOR;
    }

    public int getThumbnailHeight() {
        return getHeight() / THUMBNAIL_SCALE_FACTOR;
    }

    public int[] renderThumbnail() {
        int width = getWidth() / THUMBNAIL_SCALE_FACTOR;
        int height = getHeight() / THUMBNAIL_SCALE_FACTOR;
        int[] pixels = new int[width * height];
        byte[] yuv = data;
        int inputOffset = top * dataWidth + left;

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                // Takes every second pixel of every second row, with no averaging. The byte is
                // masked to 0..255, and multiplying by 0x010101 copies it into red, green and
                // blue; e.g. 0x80 becomes 0xFF808080.
                int grey = yuv[inputOffset + x * THUMBNAIL_SCALE_FACTOR] & 0xff;
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth * THUMBNAIL_SCALE_FACTOR;
        }
        return pixels;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // The new offsets are relative to this window's origin. Mirroring is off because the
        // shared data already holds any flip, and flipping again would undo it.
        return new CroppedLuminanceSource(data, dataWidth, dataHeight, this.left + left, this.top + top,
                width, height, false);
    }

    private void reverseHorizontal(int width, int height) {
        byte[] yuvData = data;
        for (int y = 0, rowStart = top * dataWidth + left; y < height; y++, rowStart += dataWidth) {
            int middle = rowStart + width / 2;
            // Swaps bytes from both ends of the row toward the middle; with an odd width the
            // centre byte stays in place.
            for (int x1 = rowStart, x2 = rowStart + width - 1; x1 < middle; x1++, x2--) {
                byte temp = yuvData[x1];
                yuvData[x1] = yuvData[x2];
                yuvData[x2] = temp;
            }
        }
    }

}
