// Stand-in for the Qiniu Android SDK 8.x (com.qiniu.android), not served by Maven Central at 8.x: only the members this app calls.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {
    final Zone zone;

    private Configuration(Builder builder) {
        this.zone = builder.zone;
    }

    public static class Builder {
        Zone zone;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
