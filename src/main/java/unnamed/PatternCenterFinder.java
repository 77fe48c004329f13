/*
 * Searches a rectangle of a BitGrid for a small target whose horizontal cross-section is an unset,
 * set, unset run triple, with each run about moduleSize pixels long. Rows are scanned from the
 * middle outward, and each matching triple is confirmed by a vertical scan through its center.
 * Confirmed points go into possibleCenters and are reported to the callback. When a later point
 * lands near a stored one, the combined center is returned at once; if the scan ends first, the
 * first stored center is returned, or NotFoundException is thrown. crossCheckStateCount is shared
 * by every vertical check, so one finder should run one find at a time.
 */
package unnamed;

import com.sobot.chat.widget.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.List;

public final class PatternCenterFinder {
    public final BitGrid image;
    public final List<PatternCenter> possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    /**
     * Scratch counts reused by every crossCheckVertical call rather than allocated per check.
     */
    public final int[] crossCheckStateCount;
    public final ResultConsumer resultPointCallback;

    public PatternCenterFinder(BitGrid image, int startX, int startY, int width, int height,
                               float moduleSize, ResultConsumer resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.crossCheckStateCount = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    // Scans rows alternately below and above the middle row of the region
    public PatternCenter find() throws NotFoundException {
        int startX = this.startX;
        int height = this.height;
        int maxJ = startX + this.width;
        int middleI = this.startY + height / 2;

        int[] stateCount = new int[3];

        for (int iGen = 0; iGen < height; iGen++) {
            // Example for iGen 0, 1, 2, 3: the rows are middleI, middleI-1, middleI+1 and
            // middleI-2, so rows nearest the middle are tried first.
            int i = middleI + ((iGen & 1) == 0 ? ((iGen + 1) / 2) : -((iGen + 1) / 2));
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;

            int j = startX;
            // Leading unset pixels are skipped so the first run counted is a set one. State 0
            // therefore gets counts only from an unset run that follows a complete triple, and the
            // first triple in a row always fails the check.
            while (j < maxJ && !this.image.get(j, i)) {
                j++;
            }
            int currentState = 0;

            for (; j < maxJ; j++) {
                if (this.image.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // A set pixel after the trailing unset run closes a triple; j is then the
                        // first pixel past it, as centerFromEnd expects.
                        if (this.foundPatternCrossCheck(stateCount)) {
                            PatternCenter patternCenter = this.handlePossibleCenter(stateCount, i, j);
                            if (patternCenter != null) {
                                return patternCenter;
                            }
                        }
                        // Slides the window: the trailing unset run becomes the leading one, and
                        // this pixel starts a new set run of length 1.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        // From state 0, the first set pixel moves to state 1 and is counted there.
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A triple that runs to the edge of the region is checked with maxJ as its end.
            if (foundPatternCrossCheck(stateCount)) {
                PatternCenter patternCenter = this.handlePossibleCenter(stateCount, i, maxJ);
                if (patternCenter != null) {
                    return patternCenter;
                }
            }
        }
        // No center was seen twice, so the first one found is returned as the best guess.
        if (this.possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return this.possibleCenters.get(0);
    }

    // Center of the middle run, counted back from the position just past the last run
    public static float centerFromEnd(int[] stateCount, int end) {
        // Example: runs of 4, 5 and 4 ending at 20 give 20 - 4 - 2.5 = 13.5.
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /**
     * Checks that every run length is within half a module of the expected module size.
     */
    private boolean foundPatternCrossCheck(int[] stateCount) {
        // Example with moduleSize 4: maxVariance is 2, so each run must be 3, 4 or 5 pixels, and a
        // difference of exactly 2 fails. A run of 0 always fails when the module size is positive.
        float moduleSize = this.moduleSize;
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts set pixels up from startI and down from startI+1 in column centerJ, plus the unset
     * runs above and below them, and returns the vertical center or NaN.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        BitGrid image = this.image;

        int maxI = image.getHeight();
        int[] stateCount = this.crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;

        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        // Running off the top while still inside the set run, or a run longer than maxCount,
        // rejects the point.
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        // Reaching the bottom edge while still inside the set run rejects it as well.
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }

        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The vertical total must be within 40% of the horizontal total. For 12, a difference of 4
        // passes (20 < 24) and 5 fails (25 >= 24).
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }

        // i now points just past the lower unset run, so centerFromEnd gives the middle of the set
        // run.
        return foundPatternCrossCheck(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    private PatternCenter handlePossibleCenter(int[] stateCount, int i, int j) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        // maxCount is twice the horizontal set run, and the vertical check runs through the
        // horizontal center truncated to an int.
        float centerI = crossCheckVertical(i, (int) centerJ, stateCount[1] * 2, stateCountTotal);
        if (!Float.isNaN(centerI)) {
            // Example: runs of 4, 5 and 4 give an estimate of 13 / 3, about 4.33.
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (PatternCenter center : this.possibleCenters) {
                // Look for about the same center and module size:
                if (center.isNear(estimatedModuleSize, centerI, centerJ)) {
                    // A second sighting is returned at once, which ends find with the combined
                    // center.
                    return center.combineWith(centerI, centerJ, estimatedModuleSize);
                }
            }
            // Hadn't found this before; save it
            PatternCenter point = new PatternCenter(centerJ, centerI, estimatedModuleSize);
            this.possibleCenters.add(point);
            if (this.resultPointCallback != null) {
                this.resultPointCallback.onResult(point);
            }
        }
        // null tells find to keep scanning, whether the point was rejected or newly stored.
        return null;
    }

}
