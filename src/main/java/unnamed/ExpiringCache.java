/*
 * Tracks an expiry time for each string key in one process-wide map reached through getInstance.
 * setExpiry creates or renews a key's deadline, isValid reports whether that deadline has not yet
 * passed, and removeEntry forgets the key. Null or empty keys change nothing.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class ExpiringCache {

    public ConcurrentHashMap<String, Entry2> entries;
    public static final ExpiringCache INSTANCE = new ExpiringCache();

    public ExpiringCache() {
        entries = new ConcurrentHashMap<>();
    }

    public static ExpiringCache getInstance() {
        return INSTANCE;
    }

    public void removeEntry(String key) {
        if (key == null || key.length() == 0) {
            return;
        }

        entries.remove(key);
    }

    public boolean isValid(String key) {
        // an empty key is always treated as valid
        if (key == null || key.length() == 0) {
            return true;
        }

        Entry2 entry = entries.get(key);
        // A key that was never set or was removed is invalid; a deadline exactly equal to the
        // current time still counts as valid.
        return (entry != null && entry.isValidAt(new Date()));
    }

    public void setExpiry(String key, int timeoutInSeconds) {
        if (key == null || key.length() == 0) {
            return;
        }

        Entry2 entry = entries.get(key);
        if (entry == null) {
            entry = new Entry2(key);
            entries.put(key, entry);
        }
        entry.setLifetime(timeoutInSeconds);
    }

    /**
     * Each entry synchronizes its own reads and writes, so a renewal and a check never see a
     * half-set deadline.
     */
    public static class Entry2 {

        public final String key;
        public Date expiresAt;

        public Entry2(String key) {
            this.key = key;
        }

        private synchronized boolean isValidAt(Date time) {
            return expiresAt != null && expiresAt.getTime() >= time.getTime();
        }

        /**
         * Setting 60 at time T gives a deadline of T plus 60000; zero or a negative number gives a
         * deadline at or before now.
         */
        private synchronized void setLifetime(int seconds2) {
            // seconds2 * 1000L is computed as a long, so long lifetimes do not wrap.
            expiresAt = new Date(TimeSource.now() + (seconds2 * 1000L));
        }
    }
}
