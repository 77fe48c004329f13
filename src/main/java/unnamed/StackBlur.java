/*
 * Blurs a bitmap with a two-pass stack blur. Each row is first averaged into separate red, green
 * and blue arrays, and then each column of those arrays is averaged back into the pixel array,
 * keeping alpha. A shared ring buffer and running sums let each pass move its window by one pixel
 * in constant time instead of summing the whole kernel again.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlur {
    /**
     * Each output channel is a triangle-weighted average of 2*radius+1 neighbours with weights 1
     * up to radius+1 and back down to 1; pixels past the edge repeat the border pixel. With
     * canReuseInBitmap set, the given bitmap is rewritten, which setPixels allows only when the
     * bitmap is mutable; otherwise a mutable copy is used. A radius below 1 returns null.
     */
    public static Bitmap blur(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmapWithAlpha = canReuseInBitmap ? original : original.copy(original.getConfig(), true);

        if (radius < 1) {
            return null;
        }

        int width = bitmapWithAlpha.getWidth();
        int height = bitmapWithAlpha.getHeight();
        int numPixels = width * height;
        int[] pixels = new int[numPixels];

        bitmapWithAlpha.getPixels(pixels, 0, width, 0, 0, width, height);

        int widthLastElement = width - 1;
        int heightLastElement = height - 1;
        int radiusPlusPlus = radius + radius + 1;
        int[] reds = new int[numPixels];
        int[] greens = new int[numPixels];
        int[] blues = new int[numPixels];
        int[] intDumpster = new int[Math.max(width, height)];
        // divides a weighted channel sum by the total kernel weight
        int[] lookupTable = new int[(((radiusPlusPlus + 1) >> 1) * ((radiusPlusPlus + 1) >> 1)) * 256];

        // Entry i is i divided by (radius+1)^2, the sum of all weights. For radius 2 the weights
        // 1,2,3,2,1 sum to 9, and the largest weighted sum, 255*9 = 2295, fits in the 9*256 = 2304
        // entries.
        for (int i = 0; i < lookupTable.length; i++) {
            lookupTable[i] = i / ((((radiusPlusPlus + 1) >> 1) * ((radiusPlusPlus + 1) >> 1)));
        }

        // Ring buffer of RGB triples for the pixels in the window; the pointer moves modulo
        // radiusPlusPlus and marks the oldest entry to replace.
        int[][] multiDimensionalIntArray = (int[][]) Array.newInstance(Integer.TYPE, new int[]{radiusPlusPlus, 3});
        // Weight of the centre pixel; a pixel d steps from the centre has weight b - d.
        int b = radius + 1;
        int oldPixelsOffset = 0;
        int newPixelsOffset = 0;

        // horizontal pass
        for (int y = 0; y < height; y++) {
            int red = 0;
            int green = 0;
            int blue = 0;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;

            // Sets up the window for x = 0. It keeps the weighted total, a plain sum of the centre
            // and the left half (redSum and its pair sums), and a plain sum of the right half
            // (redInSum and its pair sums).
            for (int offset = -radius; offset <= radius; offset++) {
                // Negative offsets read the row's first pixel, and offsets past the end read its
                // last pixel.
                int color = pixels[oldPixelsOffset + Math.min(widthLastElement, Math.max(offset, 0))];
                int[] intArr = multiDimensionalIntArray[offset + radius];
                intArr[0] = (color & 16711680) >> 16;
                intArr[1] = (color & 65280) >> 8;
                intArr[2] = color & 255;
                int weight = b - Math.abs(offset);
                red += intArr[0] * weight;
                green += intArr[1] * weight;
                blue += intArr[2] * weight;

                if (offset > 0) {
                    redInSum += intArr[0];
                    greenInSum += intArr[1];
                    blueInSum += intArr[2];
                } else {
                    redSum += intArr[0];
                    greenSum += intArr[1];
                    blueSum += intArr[2];
                }
            }

            int dumpsterValue = radius;
            for (int x = 0; x < width; x++) {
                reds[oldPixelsOffset] = lookupTable[red];
                greens[oldPixelsOffset] = lookupTable[green];
                blues[oldPixelsOffset] = lookupTable[blue];
                // To move one step, subtracting the left-half sum lowers each left weight by one.
                // The oldest entry then leaves that sum, and its slot takes the entering pixel.
                int red2 = red - redSum;
                int green2 = green - greenSum;
                int blue2 = blue - blueSum;
                int[] intArr2 = multiDimensionalIntArray[(new Integer(dumpsterValue - radius + radiusPlusPlus).intValue() % radiusPlusPlus)];
                int redSum2 = redSum - intArr2[0];
                int greenSum2 = greenSum - intArr2[1];
                int blueSum2 = blueSum - intArr2[2];

                // The clamped source column depends only on x, so it is filled on the first row
                // and reused.
                if (y == 0) {
                    intDumpster[x] = Math.min(x + radius + 1, widthLastElement);
                }

                int color2 = pixels[newPixelsOffset + intDumpster[x]];
                intArr2[0] = (color2 & 16711680) >> 16;
                intArr2[1] = (color2 & 65280) >> 8;
                intArr2[2] = color2 & 255;
                int redInSum2 = redInSum + intArr2[0];
                int greenInSum2 = greenInSum + intArr2[1];
                int blueInSum2 = blueInSum + intArr2[2];
                // Adding the larger right-half sum raises each right weight by one, which finishes
                // shifting the triangle.
                red = red2 + redInSum2;
                green = green2 + greenInSum2;
                blue = blue2 + blueInSum2;
                dumpsterValue = (dumpsterValue + 1) % radiusPlusPlus;
                // The new centre entry moves from the right-half sum into the left-half sum, so
                // both sums match the new window.
                int[] intArr3 = multiDimensionalIntArray[dumpsterValue % radiusPlusPlus];
                redSum = redSum2 + intArr3[0];
                greenSum = greenSum2 + intArr3[1];
                blueSum = blueSum2 + intArr3[2];
                redInSum = redInSum2 - intArr3[0];
                greenInSum = greenInSum2 - intArr3[1];
                blueInSum = blueInSum2 - intArr3[2];
                oldPixelsOffset++;
            }

            // newPixelsOffset is the start of the current row, which is added to the cached column
            // index.
            newPixelsOffset += width;
        }

        // vertical pass
        for (int x = 0; x < width; x++) {
            int red3 = 0;
            int green3 = 0;
            int blue3 = 0;
            int redInSum3 = 0;
            int greenInSum3 = 0;
            int blueInSum3 = 0;
            int redSum3 = 0;
            int greenSum3 = 0;
            int blueSum3 = 0;
            int offset = -radius;
            // Row offset of the window top; max(0, rowOffset) repeats the first row above the image.
            int rowOffset = -radius * width;

            // The column window is set up the same way from the horizontally blurred channels.
            // Here redInSum3 holds the top half and centre, and redSum3 holds the bottom half.
            while (offset <= radius) {
                int sourceIndex = x + (Math.max(0, rowOffset) + 0);
                int[] intArr4 = multiDimensionalIntArray[offset + radius];
                intArr4[0] = reds[sourceIndex];
                intArr4[1] = greens[sourceIndex];
                intArr4[2] = blues[sourceIndex];
                int weight = b - Math.abs(offset);
                red3 += reds[sourceIndex] * weight;
                green3 += greens[sourceIndex] * weight;
                blue3 += blues[sourceIndex] * weight;

                if (offset > 0) {
                    redSum3 += intArr4[0];
                    greenSum3 += intArr4[1];
                    blueSum3 += intArr4[2];
                } else {
                    redInSum3 += intArr4[0];
                    greenInSum3 += intArr4[1];
                    blueInSum3 += intArr4[2];
                }

                // rowOffset stops advancing at the last row, so window rows below the image read
                // the last row again.
                if (offset < heightLastElement) {
                    rowOffset += width;
                }

                offset++;
            }

            int pixelIndex = x;
            int dumpsterValue2 = radius;
            int y = 0;

            while (y < height) {
                // Writes the blurred RGB and keeps the pixel's original alpha, which the
                // horizontal pass never stored.
                pixels[pixelIndex] = ((lookupTable[red3] << 16) | (-16777216 & pixels[pixelIndex]) | (lookupTable[green3] << 8)) | lookupTable[blue3];
                int red4 = red3 - redInSum3;
                int green4 = green3 - greenInSum3;
                int blue4 = blue3 - blueInSum3;
                int[] intArr5 = multiDimensionalIntArray[(dumpsterValue2 - radius + radiusPlusPlus) % radiusPlusPlus];
                int redSum4 = redInSum3 - intArr5[0];
                int greenSum4 = greenInSum3 - intArr5[1];
                int blueSum4 = blueInSum3 - intArr5[2];

                // On the first column, intDumpster is refilled with the row offset of the pixel
                // entering at each y, clamped to the last row.
                if (x == 0) {
                    intDumpster[y] = Math.min(y + b, heightLastElement) * width;
                }

                int sourceIndex = intDumpster[y] + x;
                intArr5[0] = reds[sourceIndex];
                intArr5[1] = greens[sourceIndex];
                intArr5[2] = blues[sourceIndex];
                int redSum5 = redSum3 + intArr5[0];
                int greenSum5 = greenSum3 + intArr5[1];
                int blueSum5 = blueSum3 + intArr5[2];
                red3 = red4 + redSum5;
                green3 = green4 + greenSum5;
                blue3 = blue4 + blueSum5;
                dumpsterValue2 = (dumpsterValue2 + 1) % radiusPlusPlus;
                int[] intArr6 = multiDimensionalIntArray[dumpsterValue2];
                redInSum3 = redSum4 + intArr6[0];
                greenInSum3 = greenSum4 + intArr6[1];
                blueInSum3 = blueSum4 + intArr6[2];
                redSum3 = redSum5 - intArr6[0];
                greenSum3 = greenSum5 - intArr6[1];
                blueSum3 = blueSum5 - intArr6[2];
                pixelIndex += width;
                y++;
            }
        }

        // The vertical pass must finish before this call, because it reads the channel arrays that
        // the horizontal pass filled.
        bitmapWithAlpha.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmapWithAlpha;
    }
}
