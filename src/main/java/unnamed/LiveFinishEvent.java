/*
 * Event wrapping the watch record of a closed live or playback page; the record is fixed at
 * construction.
 */
package unnamed;

import com.pelvavex.mini.model.data.RecordEntity;

/**
 * 直播/回放页面关闭：record 为观看记录（status 2）
 */
public class LiveFinishEvent {
    private final RecordEntity record;

    public LiveFinishEvent(RecordEntity record) {
        this.record = record;
    }
}
