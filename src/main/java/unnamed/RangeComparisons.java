/*
 * Classifies a point or a second range against a VideoRange by comparing start and end values,
 * returning small integer codes; endpoints count as inside in every check.
 */
package unnamed;

public class RangeComparisons {
    /**
     * Returns 1 before start, 2 within start..end inclusive, 3 after end; for 10..20, point 5
     * gives 1, 20 gives 2, 21 gives 3.
     */
    public static int comparePointToRange(final VideoRange videoRange, final long n) {
        if (n < videoRange.getStart()) {
            return 1;
        }
        if (n >= videoRange.getStart() && n <= videoRange.getEnd()) {
            return 2;
        }
        return 3;
    }

    /**
     * True when the second range lies inside the first; equal bounds count, so a range contains
     * itself.
     */
    public static boolean contains(final VideoRange videoRange, final VideoRange videoRange2) {
        return videoRange.getStart() <= videoRange2.getStart() && videoRange.getEnd() >= videoRange2.getEnd();
    }

    /**
     * Codes for range a against b: a starting earlier gives 1 if disjoint before b, 2 if touching
     * b's start, 3 if ending inside b, 4 if sharing b's end, 5 if reaching past it; equal starts
     * give 6, 7, 8 for a ending before, with, or after b; a starting later gives 9, 10, 11 the
     * same way. Example: a = 0..5, b = 5..10 yields 2.
     */
    public static int compareRanges(final VideoRange videoRange, final VideoRange videoRange2) {
        if (videoRange.getStart() < videoRange2.getStart()) {
            if (videoRange.getEnd() < videoRange2.getStart()) {
                return 1;
            }
            if (videoRange.getEnd() == videoRange2.getStart()) {
                return 2;
            }
            if (videoRange.getEnd() < videoRange2.getEnd()) {
                return 3;
            }
            if (videoRange.getEnd() == videoRange2.getEnd()) {
                return 4;
            }
            return 5;
        } else {
            if (videoRange.getStart() != videoRange2.getStart()) {
                if (videoRange.getEnd() < videoRange2.getEnd()) {
                    return 9;
                }
                if (videoRange.getEnd() == videoRange2.getEnd()) {
                    return 10;
                }
                if (videoRange.getEnd() > videoRange2.getEnd()) {
                    return 11;
                }
                if (videoRange.getStart() == videoRange2.getEnd()) {
                    return 12;
                }
                return 13;
            } else if (videoRange.getEnd() < videoRange2.getEnd()) {
                return 6;
            } else {
                if (videoRange.getEnd() == videoRange2.getEnd()) {
                    return 7;
                }
                return 8;
            }
        }
    }

    /**
     * Returns 1 when the first range ends before the second starts, 2 when it starts after the
     * second ends, and -1 when they overlap or share an endpoint; 0..5 against 5..9 gives -1.
     */
    public static int compareDisjoint(final VideoRange videoRange, final VideoRange videoRange2) {
        if (videoRange.getEnd() < videoRange2.getStart()) {
            return 1;
        }
        if (videoRange.getStart() > videoRange2.getEnd()) {
            return 2;
        }
        return -1;
    }
}
