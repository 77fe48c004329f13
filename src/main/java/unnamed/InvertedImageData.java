/*
 * Presents another luminance source with every value flipped, so dark reads as light and light as
 * dark, while width, height and crop or rotate support come from the wrapped source.
 */
package unnamed;

public final class InvertedImageData extends LuminanceData {
    public final LuminanceData delegate;

    public InvertedImageData(LuminanceData delegate) {
        super(delegate.getWidth(), delegate.getHeight());
        this.delegate = delegate;
    }

    // inverts every value of the delegate's row
    @Override
     public byte[] getRow(int y, byte[] row) {
        // Inverts the delegate's returned array in place, so if the delegate fills and returns the
        // passed row, the caller's buffer holds inverted values; e.g. 48 becomes 207.
        byte[] originalRow = delegate.getRow(y, row);
        int width = getWidth();
        for (int i = 0; i < width; i++) {
            originalRow[i] = (byte) (255 - (originalRow[i] & 0xFF));
        }
        return originalRow;
    }

    @Override
     public byte[] getMatrix() {
        byte[] matrix = delegate.getMatrix();
        int length = getWidth() * getHeight();
        // A fresh array is built here instead of altering the delegate's matrix.
        byte[] invertedMatrix = new byte[length];
        for (int i = 0; i < length; i++) {
            invertedMatrix[i] = (byte) (255 - (matrix[i] & 0xFF));
        }
        return invertedMatrix;
    }
    @Override
     public boolean isCropSupported() {
        return delegate.isCropSupported();
    }
    @Override
     public boolean isRotateSupported() {
        return delegate.isRotateSupported();
    }
    @Override
     public LuminanceData rotateCounterClockwise() {
        // Rotated or cropped views are wrapped again so they stay inverted.
        return new InvertedImageData(delegate.rotateCounterClockwise());
    }
 @Override
     public LuminanceData rotateCounterClockwise45() {
        return new InvertedImageData(delegate.rotateCounterClockwise45());
    }

   @Override
     public LuminanceData crop(int left, int top, int width, int height) {
        return new InvertedImageData(delegate.crop(left, top, width, height));
    }

    @Override
    public LuminanceData invert() {
        // Inverting twice gives the original, so the delegate is returned as is.
        return delegate;
    }
}
