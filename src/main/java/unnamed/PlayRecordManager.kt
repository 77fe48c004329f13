package unnamed

import com.pelvavex.mini.model.data.RecordEntity

/**
 * Keeps the latest playback progress the course player reported for each lesson.
 */
class PlayRecordManager {
    companion object {
        private val records = HashMap<Int, RecordEntity>()

        @Synchronized
        fun saveRecord(record: RecordEntity) {
            records[record.lessonID] = record
        }
    }
}
