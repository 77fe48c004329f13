/*
 * Logs the string value that QbSdk's file reader reports, under the EditorAction tag, through a
 * shared instance.
 */
package unnamed;

import com.tencent.smtt.sdk.ValueCallback;

public final class FileReaderCallback<T> implements ValueCallback<String> {
    public static final FileReaderCallback INSTANCE = new FileReaderCallback();

    @Override
    public final void onReceiveValue(String it) {
        LogHelper.INSTANCE.log("EditorAction", "onReceiveValue:" + it + " ");
    }
}
