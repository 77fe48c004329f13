// Stand-in for the Qiniu Android SDK 8.x (com.qiniu.android), not served by Maven Central at 8.x: only the members this app calls.
package com.qiniu.android.common;

public abstract class Zone {
}
