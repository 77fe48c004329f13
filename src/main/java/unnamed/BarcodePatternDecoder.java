/*
 * Decodes a symbol from eight measured bar and space widths. decode first rounds the widths onto a
 * 17-module layout with quantize and accepts the resulting bit pattern if SymbolTable.codewordOf
 * knows it. Otherwise bestMatchIndex compares the normalized widths against PATTERNS, built once
 * from SymbolTable.symbols, and returns the closest symbol.
 */
package unnamed;

public final class BarcodePatternDecoder {

    // Normalized run widths of every symbol, eight runs each, stored last run first.
    public static final float[][] PATTERNS = new float[SymbolTable.symbols.length][8];
    static {
        for (int i = 0; i < SymbolTable.symbols.length; i++) {
            int pattern = SymbolTable.symbols[i];
            int previousBit = pattern & 0x1;
            for (int j = 0; j < 8; j++) {
                int numSameBits = 0;
                while ((pattern & 0x1) == previousBit) {
                    numSameBits++;
                    pattern >>= 1;
                }
                previousBit = pattern & 0x1;
                // Dividing by 17 turns a module count into the run's share of the symbol's 17
                // modules.
                PATTERNS[i][8 - j - 1] = numSameBits / 17f;
            }
        }
    }

    public static int bitsFromWidths(int[] widths) {
        long bits = 0L;
        // Even-indexed runs become 1 bits and odd ones 0 bits, with the first run in the high
        // bits; widths {2,1} give binary 110, that is 6.
        for (int i = 0; i < widths.length; i++) {
            for (int w = 0; w < widths[i]; w++) {
                bits <<= 1;
                bits |= i % 2 == 0 ? 1 : 0;
            }
        }
        return (int) bits;
    }

    public static int decodeOrMinusOne(int[] widths) {
        int bits = bitsFromWidths(widths);
        if (SymbolTable.codewordOf(bits) == -1) {
            return -1;
        }
        return bits;
    }

    public static int decode(int[] widths) {
        int num = decodeOrMinusOne(quantize(widths));
        if (num != -1) {
            return num;
        }
        return bestMatchIndex(widths);
    }

    public static int bestMatchIndex(int[] widths) {
        int sum = ArrayMath.sum(widths);
        float[] normalized = new float[8];
        // With a sum of 0 or 1 the vector stays all zeros, so the nearest pattern is simply the
        // one with the smallest magnitude.
        if (sum > 1) {
            for (int i = 0; i < normalized.length; i++) {
                normalized[i] = widths[i] / (float) sum;
            }
        }

        int bestNum = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < PATTERNS.length; i++) {
            float[] pattern = PATTERNS[i];
            float distance = 0f;
            for (int j = 0; j < 8; j++) {
                float diff = pattern[j] - normalized[j];
                distance += diff * diff;
                // Stops summing once this pattern can no longer beat the best so far; on a tie the
                // earlier symbol is kept.
                if (distance >= bestDistance) {
                    break;
                }
            }
            if (distance < bestDistance) {
                bestDistance = distance;
                // Stores the symbol value itself, not its position in the table.
                bestNum = SymbolTable.symbols[i];
            }
        }
        return bestNum;
    }

    // Spreads the measured widths over 17 modules and counts the modules of each of the 8 runs.
    public static int[] quantize(int[] widths) {
        float sum = ArrayMath.sum(widths);
        int[] result = new int[8];
        int widthPos = 0;
        int barsRead = 0;
        for (int i = 0; i < 17; i++) {
            // This is the centre of module i; with a total of 34 pixels the centres fall at 1, 3,
            // 5 and so on.
            float end = sum / 34f + i * sum / 17f;
            // Moves to the next run once the current run ends at or before this centre, at most
            // one run per module. With a total of 34 and widths beginning {4,2}, centres 1 and 3
            // fall in run 0 and centre 5 moves on, so run 0 gets two modules.
            if (widths[widthPos] + barsRead <= end) {
                barsRead += widths[widthPos];
                widthPos++;
            }
            result[widthPos]++;
        }
        return result;
    }
}
