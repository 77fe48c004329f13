package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class CountTracker {

    public final Map<Integer, Integer> map = new HashMap<>();

    /**
     * Returns an array of the keys that yielded the maximum count.
     * If multiple keys have the same count, they will all be returned.
     */
    public int[] getMostFrequentKeys() {
        Collection<Integer> maximums = new ArrayList<>();
        // Starts below any stored count, so the first entry always wins. An empty map yields an
        // empty array.
        int maximum = -1;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            // Tied keys come back in HashMap iteration order, not insertion order.
            if (entry.getValue() > maximum) {
                maximum = entry.getValue();
                maximums.clear();
                maximums.add(entry.getKey());
            } else if (entry.getValue() == maximum) {
                maximums.add(entry.getKey());
            }
        }
        return IntArrayUtils.toIntArray(maximums);
    }

    public void increment(int key) {
        Integer count = map.get(key);
        if (count == null) count = 0;
        count = count + 1;
        map.put(key, count);
    }

    /**
     * Returns null, not 0, for a key that was never incremented.
     */
    public Integer getCount(int key) {
        return map.get(key);
    }
}
