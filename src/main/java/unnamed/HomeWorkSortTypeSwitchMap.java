/*
 * Maps each HomeWorkSortType to a dense case number indexed by ordinal, from NONE as 1 through
 * END_TIME_FLASHBACK as 5, so code can switch on the array entry; any constant not assigned here
 * stays 0.
 */
package unnamed;

import com.dalrotia.homework.constant.HomeWorkSortType;

public final class HomeWorkSortTypeSwitchMap {
    public static final int[] $SwitchMap$com$dalrotia$homework$constant$HomeWorkSortType = new int[HomeWorkSortType.values().length];

    static {
        $SwitchMap$com$dalrotia$homework$constant$HomeWorkSortType[HomeWorkSortType.NONE.ordinal()] = 1;
        $SwitchMap$com$dalrotia$homework$constant$HomeWorkSortType[HomeWorkSortType.TIME_POSITIVE.ordinal()] = 2;
        $SwitchMap$com$dalrotia$homework$constant$HomeWorkSortType[HomeWorkSortType.TIME_FLASHBACK.ordinal()] = 3;
        $SwitchMap$com$dalrotia$homework$constant$HomeWorkSortType[HomeWorkSortType.END_TIME_POSITIVE.ordinal()] = 4;
        $SwitchMap$com$dalrotia$homework$constant$HomeWorkSortType[HomeWorkSortType.END_TIME_FLASHBACK.ordinal()] = 5;
    }
}
