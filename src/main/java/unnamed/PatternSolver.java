/*
 * Cleans up the slots of one side column and derives a Constraint from them. deriveParameters
 * takes each slot's value modulo 30 and tallies it into CountTrackers chosen by the slot's row
 * modulo 3; the most frequent keys form the Constraint, and filterByParams then drops slots that
 * disagree with it. countsPerSlot chains that step with BridgeExtractor and counts the remaining
 * slots per row. refine walks the side's range with a given Constraint and removes slots whose
 * rows break the expected order. The left flag selects which range ends are used and shifts the
 * row phase for the right side.
 */
package unnamed;

/**
 * 按行号规律过滤一侧列中的槽位，并由其推导参数。
 */
public final class PatternSolver extends SlotBase {
	public final boolean left;

	/**
	 * 构造方法
	 *
	 * @param range  分析的范围
	 * @param isLeft 是否在左侧
	 */
	public PatternSolver(PositionRange range, boolean isLeft) {
		super(range);
		left = isLeft;
	}

	private void BridgeExtractor(Constraint constraint) {
		PositionRange range = getRange();
		CallbackResult start, end;
		if (left) {
			start = range.getLeftStart();
			end = range.getLeftEnd();
		} else {
			start = range.getRightStart();
			end = range.getRightEnd();
		}
		// Walks slots from the start index up to, but not including, the end index, both derived
		// through toIndex from the side's y coordinates.
		int index = toIndex((int) start.getY());
		int endIndex = toIndex((int) end.getY());

		Slot[] slots = getSlots();
		int previousK = -1;
		int continuous = 0;
		int maxContinuous = 1;
		for (; index < endIndex; index++) {
			if (slots[index] != null) {
				Slot hand = slots[index];
				hand.updateRow();
				int currentPos = hand.getRow();
				// A jump of 0 or 1 rows is kept; any other jump removes the slot only when its row
				// is at or beyond the row count.
				int difference = currentPos - previousK;
				if (difference == 0)
					continuous++;
				else if (difference == 1) {
					maxContinuous = Math.max(maxContinuous, continuous);
					continuous = 1;
					previousK = hand.getRow();
				} else if (hand.getRow() >= constraint.getRowCount()) {
					slots[index] = null;
				} else {
					continuous = 1;
					previousK = hand.getRow();
				}
			}
		}
	}

	private void resetAll() {
		Slot[] slots = getSlots();
		for (Slot slot : slots)
			if (slot != null)
				slot.updateRow();
	}

	public void refine(Constraint constraint) {
		Slot[] slots = getSlots();
		// Rows are refreshed with updateRow first, so filterByParams and the walk below read
		// current rows.
		resetAll();
		filterByParams(slots, constraint);

		PositionRange range = getRange();

		CallbackResult start, end;
		if (left) {
			start = range.getLeftStart();
			end = range.getLeftEnd();
		} else {
			start = range.getRightStart();
			end = range.getRightEnd();
		}
		int index = toIndex((int) start.getY());
		int endIndex = toIndex((int) end.getY());

		int previousK = -1;
		int continuous = 0;
		int maxContinuous = 1;
		for (; index < endIndex; index++) {
			if (slots[index] != null) {
				Slot hand = slots[index];
				int currentPos = hand.getRow();
				int difference = currentPos - previousK;
				if (difference == 0)
					continuous++;
				else if (difference == 1) {
					maxContinuous = Math.max(maxContinuous, continuous);
					continuous = 1;
					previousK = hand.getRow();
				} else if (difference < 0 || hand.getRow() >= constraint.getRowCount() || difference > index) {
					slots[index] = null;
				} else {
					// A forward gap widens the look-back when the longest run so far exceeds 2.
					// Example: a difference of 2 with maxContinuous 4 gives solitary 2 * 2 = 4.
					// The slot is dropped if its index is 4 or less, or if any of the four slots
					// before it is non-null; otherwise it starts a new run.
					int solitary = difference;
					if (maxContinuous > 2)
						solitary *= (maxContinuous - 2);
					boolean solitaryRemoved = solitary >= index;
					for (int i = 1; i <= solitary && !solitaryRemoved; i++) {
						if (slots[index - i] != null)
							solitaryRemoved = true;
					}
					if (solitaryRemoved)
						slots[index] = null;
					else {
						continuous = 1;
						previousK = hand.getRow();
					}
				}
			}
		}
	}

	/**
	 * 由所有非空槽位推导参数，并按推导结果过滤槽位。
	 *
	 * @return 推导出的参数，不满足条件时为 null
	 */
	public Constraint deriveParameters() {
		Slot[] slots = getSlots();

		CountTracker ml = new CountTracker();
		CountTracker fml = new CountTracker();
		CountTracker r3 = new CountTracker();
		CountTracker l3 = new CountTracker();

		for (Slot slot : slots) {
			if (slot != null) {
				slot.updateRow();
				// Example: value 37 gives n 7. A row in phase 0 tallies 22, phase 1 tallies 2 and
				// 1, and phase 2 tallies 8.
				int n = slot.getValue() % 30;
				int pos = slot.getRow();
				// Adding 2 for the right side shifts the phase, so right row 0 is read as phase 2
				// and right row 1 as phase 0.
				if (!left)
					pos += 2;
				int ff = pos % 3;
				switch (ff) {
					case 0:
						fml.increment(3 * n + 1);
						break;
					case 1:
						l3.increment(n / 3);
						r3.increment(n % 3);
						break;
					case 2:
						n++;
						ml.increment(n);
						break;
				}
			}
		}
		// 值收集完毕，需要完全收集
		if (ml.getMostFrequentKeys().length == 0 || fml.getMostFrequentKeys().length == 0
				|| r3.getMostFrequentKeys().length == 0 || l3.getMostFrequentKeys().length == 0)
			return null;

		// 符合条件可以生成结果
		if (ml.getMostFrequentKeys()[0] < 1 || fml.getMostFrequentKeys()[0] + r3.getMostFrequentKeys()[0] < 3
				|| fml.getMostFrequentKeys()[0] + r3.getMostFrequentKeys()[0] > 90)
			return null;
		// Reached only when the phase 2 key is at least 1 and the phase 0 key plus the phase 1
		// remainder key lies between 3 and 90. filterByParams then checks phase 0 against
		// getRowCountUpper, phase 1 against getErrorCorrectionLevel and getRowCountLower, and
		// phase 2 against getColumnCount.
		Constraint result = new Constraint(ml.getMostFrequentKeys()[0], fml.getMostFrequentKeys()[0],
				r3.getMostFrequentKeys()[0], l3.getMostFrequentKeys()[0]);
		filterByParams(slots, result);
		return result;
	}

	/**
	 * 按行号统计有效槽位的数量
	 *
	 * @return 每个行号上有效槽位的数量，无法推导参数时为 null
	 */
	public int[] countsPerSlot() {
		// Returns null without running BridgeExtractor when no Constraint can be derived.
		Constraint result = deriveParameters();
		if (result == null)
			return null;
		BridgeExtractor(result);
		Slot[] slots = getSlots();
		// Rows at or beyond the row count fail the length check below, so each index counts only
		// slots of one valid row.
		int[] counts = new int[result.getRowCount()];
		for (Slot slot : slots) {
			if (slot != null) {
				int k = slot.getRow();
				if (k < counts.length)
					counts[k]++;
			}
		}
		return counts;
	}

	/**
	 * 获取所处的范围是否在左侧
	 *
	 * @return 如果在左侧，返回true
	 */
	public boolean isLeft() {
		return left;
	}

	@Override
	public String toString() {
		return "IsLeft: " + left + "\n" + super.toString();
	}

	private void filterByParams(Slot[] slots, Constraint result) {
		for (int i = 0; i < slots.length; i++) {
			Slot s = slots[i];
			if (slots[i] != null) {
				int n = s.getValue() % 30;
				int pos = s.getRow();
				// Only rows above the row count are dropped here; a row equal to the row count
				// survives this check.
				if (pos > result.getRowCount()) {
					slots[i] = null;
					continue;
				}
				if (!left)
					pos += 2;
				int ff = pos % 3;
				switch (ff) {
					case 0:
						if (3 * n + 1 != result.getRowCountUpper())
							slots[i] = null;
						break;
					case 1:
						if (n / 3 != result.getErrorCorrectionLevel() || n % 3 != result.getRowCountLower())
							slots[i] = null;
						break;
					case 2:
						n++;
						if (n != result.getColumnCount())
							slots[i] = null;
						break;
				}
			}
		}
	}
}
