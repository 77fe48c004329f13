// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by Maven Central: only the members this app calls.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    /** The tab at index, or one imagined a tab's width beyond either end of the list. */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData ref;
        int offset;
        if (index < 0) {
            ref = positionDataList.get(0);
            offset = index;
        } else {
            ref = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int w = ref.width();
        result.mLeft = ref.mLeft + offset * w;
        result.mTop = ref.mTop;
        result.mRight = ref.mRight + offset * w;
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + offset * w;
        result.mContentRight = ref.mContentRight + offset * w;
        return result;
    }
}
