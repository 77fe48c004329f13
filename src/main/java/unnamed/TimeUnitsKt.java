/*
 * Converts amounts between TimeUnit values: as a double through a whole-unit factor, or as a long
 * through TimeUnit.convert.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class TimeUnitsKt {
	@vn5(version = "1.3")
	@m46
	public static void noop() {
	}

	// Multiplies when the target unit is finer, otherwise divides
	@vn5(version = "1.3")
	@m46
	public static final double convertDouble(double value, @NotNull TimeUnit sourceUnit, @NotNull TimeUnit targetUnit) {
		// For SECONDS to MILLISECONDS the factor is 1000, so 1.5 becomes 1500.0. For SECONDS to
		// MINUTES the factor truncates to 0, so the code divides instead: 90 / 60 = 1.5.
		long factor = targetUnit.convert(1L, sourceUnit);
		if (factor > 0L) {
			return value * (double)factor;
		}
		long targetToSourceFactor = sourceUnit.convert(1L, targetUnit);
		return value / (double)targetToSourceFactor;
	}

	@vn5(version = "1.5")
	@m46
	public static final long convertLong(long value, @NotNull TimeUnit sourceUnit, @NotNull TimeUnit targetUnit) {
		// TimeUnit.convert truncates toward zero and clamps to Long.MIN_VALUE or Long.MAX_VALUE on
		// overflow.
		return targetUnit.convert(value, sourceUnit);
	}

	@vn5(version = "1.5")
	@m46
	public static final long convertLongChecked(long value, @NotNull TimeUnit sourceUnit, @NotNull TimeUnit targetUnit) {
		return targetUnit.convert(value, sourceUnit);
	}
}
