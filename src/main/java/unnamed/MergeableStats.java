/*
 * Collects request records for one region and merges another instance's records into it when both
 * name the same region id. During a merge, startTime and endTime from BaseRecord widen to the
 * earlier start and the later end. Items live in a CopyOnWriteArrayList, so the loop in
 * getTotalSize reads a snapshot while other threads add records.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergeableStats extends BaseRecord {
    public List<RequestRecord> items = new CopyOnWriteArrayList<>();
    public final RegionInfo source;

    public MergeableStats(RegionInfo regionInfo) {
        this.source = regionInfo;
    }

    /**
     * Null or empty lists are ignored and null entries are skipped.
     */
    public void addItems(List<RequestRecord> list) {
        if (list != null && list.size() != 0) {
            for (RequestRecord record : list) {
                if (record != null) {
                    this.items.add(record);
                }
            }
        }
    }

    /**
     * Sums getDownloadedBytes over the records; an empty list gives 0.
     */
    public Long getTotalSize() {
        if (this.items.size() == 0) {
            return 0L;
        }
        long j = 0;
        for (RequestRecord record : this.items) {
            if (record != null) {
                j += record.getDownloadedBytes();
            }
        }
        return Long.valueOf(j);
    }

    public Integer getItemCount() {
        return Integer.valueOf(this.items.size());
    }

    /**
     * Any null link in either region chain, an empty source list, or differing region ids makes
     * the merge do nothing. Times widen only when both sides have a value: a start of 500 ms here
     * and 300 ms in other becomes 300 ms, while a null start here stays null.
     */
    public void mergeFrom(MergeableStats other) {
        if (other == null || other.source == null || other.source.getRegion() == null || other.source.getRegion().zoneInfo == null || this.source == null || this.source.getRegion() == null || this.source.getRegion().zoneInfo == null || other.items == null || other.items.size() == 0 || !other.source.getRegion().getId().equals(this.source.getRegion().getId())) {
            return;
        }
        if (this.startTime != null && other.startTime != null && this.startTime.getTime() > other.startTime.getTime()) {
            this.startTime = other.startTime;
        }
        if (this.endTime != null && other.endTime != null && this.endTime.getTime() < other.endTime.getTime()) {
            this.endTime = other.endTime;
        }
        addItems(other.items);
    }
}
