package unnamed;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The callback instance comes in as the first argument; the database is left as is.
 */
public final class AutoMigrationDefaults {
    /**
     * Default implementation of {@link AutoMigrationCallback#onPostMigrate(SupportSQLiteDatabase)}
     */
    public static void $default$onPostMigrate(AutoMigrationSpec autoMigrationCallback, SupportSQLiteDatabase db) {
        // do nothing by default.
    }
}
