/*
 * Adds to SlideCallback and SlideStateCallback paired notifications for indicator items and
 * tracks: selection changes, state updates while sliding, moves between positions, and removals.
 * Each item method has a track counterpart with the same parameters.
 */
package unnamed;

public interface SlideItemListener extends SlideCallback, SlideStateCallback {
    void onItemSelectionChanged(IndicatorRenderer selectedItem, boolean toggleCheckState);

    void onTrackSelectionChanged(TrackRenderer selectedTrack, boolean toggleExpandState);

    /**
     * Carries the scroll offset, the item and container widths, the slide axis, and whether a
     * threshold was crossed.
     */
    void onItemStateUpdated(IndicatorRenderer updatedItem, boolean thresholdPassed, float scrollOffset, int itemWidth, int containerWidth, int slideAxis);

    void onTrackStateUpdated(TrackRenderer updatedTrack, boolean thresholdPassed, float scrollOffset, int itemWidth, int containerWidth, int slideAxis);

    void onItemMoved(IndicatorRenderer movedItem, int sourcePosition, int targetPosition);

    void onTrackMoved(TrackRenderer movedTrack, int sourcePosition, int targetPosition);

    void onItemRemoved(IndicatorRenderer removedItem, int removedPosition, int axis);

    void onTrackRemoved(TrackRenderer removedTrack, int removedPosition, int axis);
}
