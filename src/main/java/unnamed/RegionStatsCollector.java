/*
 * Aggregates MergeableStats per region id and reports totals across regions. add keeps the first
 * stats seen for a region as the stored entry and merges each later one into it, and it drops
 * input that has no source, region or region id. The three getters walk the map's keys and sum or
 * count over the stored entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegionStatsCollector extends BaseRecord{
    // <region id -> MergeableStats>.
    public Map<String, MergeableStats> statsByRegion;

    public ArrayList<RegionInfo> regions;

    public RegionStatsCollector(ArrayList<RegionInfo> regions) {
        this.regions = regions;
        // A ConcurrentHashMap lets the getters iterate while add runs at the same time without a
        // ConcurrentModificationException.
        statsByRegion = new ConcurrentHashMap<>();
    }

    public void add(MergeableStats mergeableStats) {
        if (mergeableStats == null || mergeableStats.source == null
                || mergeableStats.source.getRegion() == null
                || mergeableStats.source.getRegion().regionId == null) {
            return;
        }

        String regionName = mergeableStats.source.getRegion().regionId;

        MergeableStats stats = statsByRegion.get(regionName);

        if (stats != null) {
            stats.mergeFrom(mergeableStats);
        } else {
            statsByRegion.put(regionName, mergeableStats);
        }
    }

    // 所有区域的总大小之和
    public Long getTotal() {
        long size = 0;

        Iterator<String> it = statsByRegion.keySet().iterator();

        while (it.hasNext()) {
            String nextKey = it.next();
            MergeableStats stats = statsByRegion.get(nextKey);

            if (stats != null) {
                size += stats.getTotalSize();
            }
        }

        return size;
    }

    /**
     * Counts stored regions except the one whose id is sdkEmptyRegionId. After stats are added for
     * regions a, a and sdkEmptyRegionId, the map holds two entries and this returns 1.
     */
    public Long getRegionCount() {
        long regionCount = 0;

        Iterator<String> it = statsByRegion.keySet().iterator();

        while (it.hasNext()) {
            String nextKey = it.next();
            MergeableStats stats = statsByRegion.get(nextKey);

            if (stats != null && stats.source != null
                    && stats.source.getRegion()!= null
                    && !stats.source.getRegion().regionId.equals("sdkEmptyRegionId")
                    ) {
                regionCount++;
            }
        }

        return regionCount;
    }


    public Long getTotalCount() {
        long cnt = 0;

        Iterator<String> it = statsByRegion.keySet().iterator();

        while (it.hasNext()) {
            String nextKey = it.next();
            MergeableStats mergeableStats = statsByRegion.get(nextKey);

            if (mergeableStats != null) {
                cnt += mergeableStats.getItemCount();
            }
        }

        return cnt;
    }

}
