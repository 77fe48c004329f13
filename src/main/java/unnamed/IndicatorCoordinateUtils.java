package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
 * 指示器坐标工具类
 */
public class IndicatorCoordinateUtils {

	/**
	 * Get the indicator span size.
	 *
	 * @param options IndicatorOptions object
	 * @return Indicator span size. Single indicator's radius in general, but for {@link AnimationType#DROP} it's 3x of radius.
	 */
	public static int getIndicatorSpan(@NonNull IndicatorOptions options) {
		// Example: a radius of 10 gives 10, or 30 with DROP.
		int radius = options.getRadius();

		if (options.getAnimationType() == AnimationType.DROP) {
			radius *= 3;
		}

		return radius;
	}

	/**
	 * Get single indicator coordinate.
	 *
	 * @param options  IndicatorOptions object
	 * @param position Indicator position in list
	 * @return Single indicator coordinate
	 */
	public static int getCoordinate(@Nullable IndicatorOptions options, int position) {
		// Null options give coordinate 0.
		if (options == null) {
			return 0;
		}

		if (options.getOrientation() == Orientation.HORIZONTAL) {
			return getHorizontalCoordinate(options, position);
		}

		return getVerticalCoordinate(options, position);
	}

	/**
	 * Find indicator existing thought point x,y thought all indicators bounds.
	 *
	 * @param options      IndicatorOptions object
	 * @param coordinateXY pointX or pointY depends on orientation
	 * @return Indicator index
	 */
	public static int findIndexAtPoint(@Nullable IndicatorOptions options, float coordinateXY, float coordinateY) {
		// Null options give -1, the same result as a miss.
		if (options == null) {
			return -1;
		}

		float pointX;
		float pointY;

		// For vertical layouts the axes are swapped, so the search always measures along pointX.
		if (options.getOrientation() == Orientation.HORIZONTAL) {
			pointX = coordinateXY;
			pointY = coordinateY;
		} else {
			pointX = coordinateY;
			pointY = coordinateXY;
		}

		return findIndexAtCoordinate(options, pointX, pointY);
	}

	/**
	 * Detect the single indicator horizontal coordinate.
	 *
	 * @param options  IndicatorOptions object
	 * @param position indicator position in list
	 * @return indicator horizontal coordinate
	 */
	public static int getHorizontalCoordinate(@Nullable IndicatorOptions options, int position) {
		if (options == null) {
			return 0;
		}

		int coordinate;
		// Along the row this is the index coordinate, across it the span; spacing is then added in
		// both cases.
		if (options.getOrientation() == Orientation.HORIZONTAL) {
			coordinate = getCoordinateForIndex(options, position);
		} else {
			coordinate = getIndicatorSpan(options);
		}

		return coordinate + options.getSpacing();
	}

	/**
	 * Detect the single indicator vertical coordinate.
	 *
	 * @param options  IndicatorOptions object
	 * @param position indicator position in list
	 * @return indicator vertical coordinate
	 */
	public static int getVerticalCoordinate(@Nullable IndicatorOptions options, int position) {
		if (options == null) {
			return 0;
		}

		int coordinate;
		if (options.getOrientation() == Orientation.HORIZONTAL) {
			coordinate = getIndicatorSpan(options);
		} else {
			coordinate = getCoordinateForIndex(options, position);
		}

		return coordinate + options.getHeight();
	}

	/**
	 * Detect the indicator coordinate relative on it's index full coordinate view.
	 * Based on indicator size, spacing, and count.
	 *
	 * @param options  IndicatorOptions object
	 * @param position indicator position in list
	 * @return indicator coordinate
	 */
	public static int getCoordinateForIndex(@NonNull IndicatorOptions options, int position) {
		// Walks the cells in order. A centre lies radius + offset/2 into its cell, and the next
		// cell starts radius + stroke + offset/2 after that. Example with radius 10, stroke 2,
		// offset 6: centres at 13, 41, 69. Integer division drops 1 per half for an odd offset.
		int count = options.getVisibleCount();
		int radius = options.getRadius();
		int animationOffset = options.getAnimationOffset();
		int stroke = options.getStrokeWidth();

		int coordinate = 0;
		int positions = 0;

		while (positions < count) {
			coordinate += radius + (animationOffset / 2);

			if (position == positions) {
				return coordinate;
			}

			coordinate += radius + stroke + (animationOffset / 2);

			positions++;
		}

		// A position outside 0..count-1 returns the full length: count 3 in that example gives 84,
		// or 104 with DROP.
		if (options.getAnimationType() == AnimationType.DROP) {
			coordinate += radius * 2;
		}

		return coordinate;
	}

	/**
	 * Find which indicator exists on incoming coordinates (x,y) inside full coordinate view bounds. <br/>
	 * If any indicator doesn't exist for this point, default -1 position will be returned.
	 *
	 * @param options  IndicatorOptions object
	 * @param pointX indicator X
	 * @param pointY indicator Y
	 * @return indicator position in list, -1 if not found
	 */
	public static int findIndexAtCoordinate(@NonNull IndicatorOptions options, float pointX, float pointY) {

		int position = -1;

		int count = options.getVisibleCount();
		int radius = options.getRadius();
		int animationOffset = options.getAnimationOffset();
		int stroke = options.getStrokeWidth();

		int coordinate = 0;

		int positions = 0;
		int newCoordinate = 0;

		// The Y bound is getPageCount() for horizontal orientation and getSelectedPosition()
		// otherwise. A hit needs 0 ≤ pointY ≤ that bound.
		int orientation = options.getOrientation() == Orientation.HORIZONTAL ? options.getPageCount() : options.getSelectedPosition();
		while (positions < count) {

			// The first cell takes half a stroke, and later ones a full stroke. Radius 10, stroke
			// 2, offset 6 gives [0,24], then [24,49]. A point on a shared edge goes to the lower
			// index.
			int strokeNew = positions > 0 ? stroke : (stroke / 2);
			newCoordinate = radius * 2 + (animationOffset / 2) + strokeNew;
			newCoordinate = coordinate + newCoordinate;

			boolean inHorizontalScope = pointX >= coordinate && pointX <= newCoordinate;
			boolean inVerticalScope = pointY >= 0 && pointY <= orientation;

			if (inHorizontalScope && inVerticalScope) {
				return positions;
			}

			coordinate = newCoordinate;

			positions++;
		}

		// No hit, or a visible count of 0, returns -1.
		return position;
	}
	/**
	 * Returns the index being moved to and its progress in [0,1]. The selecting index is stored in
	 * the options' ring width, read here and written back below.
	 */
	public static Pair<Integer, Float> calculateProgressPosition(@NonNull IndicatorOptions options, int progressPosition, float positionOffset, boolean isRight2Left) {
		int count = options.getVisibleCount();
		int selectingPosition = options.getRingWidth();

		if (isRight2Left) {
			// Right-to-left mirrors the index: with count 5, position 1 becomes 3.
			progressPosition = count - 1 - progressPosition;
		}

		// Clamps to 0..count-1. With count 0, a non-negative position ends as -1.
		if (progressPosition < 0) {
			progressPosition = 0;
		} else if (progressPosition > count - 1) {
			progressPosition = count - 1;
		}

		boolean selectingNext = progressPosition > selectingPosition;

		// Left to right, the stored index is updated when moving forward or when it is more than
		// one step past the position. Right to left, it is always updated.
		if (selectingNext || (isRight2Left ? progressPosition - 1 < selectingPosition : progressPosition + 1 < selectingPosition)) {
			selectingPosition = progressPosition;
			options.setRingWidth(selectingPosition);
		}

		// leaving the selected position: step to the neighbour and keep the offset as progress
		boolean leavingSelected = selectingPosition == progressPosition && positionOffset != 0;

		// Example: an offset of 0.3 while leaving gives the neighbour with 0.3; otherwise the same
		// index with 0.7.
		float selectingProgress = leavingSelected ? positionOffset : (1 - positionOffset);

		if (leavingSelected) {
			if (isRight2Left) {
				progressPosition--;
			} else {
				progressPosition++;
			}
		}

		// Clamps progress to [0,1] when the offset lies outside 0..1.
		if (selectingProgress > 1) {
			selectingProgress = 1;
		} else if (selectingProgress < 0) {
			selectingProgress = 0;
		}

		return Pair.create(progressPosition, selectingProgress);
	}

}
