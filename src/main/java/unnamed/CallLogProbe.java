/*
 * Checks whether the call log can be written by inserting a placeholder incoming call with number
 * "1" and reporting whether the provider returned a positive row id. The finally block deletes
 * rows whose number is "1" even when the insert or parseId throws. Those exceptions still reach
 * the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

public class CallLogProbe implements FeatureCheck{

    public ContentResolver resolver;

    public CallLogProbe(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    public boolean test() throws Throwable {
        try {
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            values.put(CallLog.Calls.NUMBER, "1");
            values.put(CallLog.Calls.DATE, 20080808);
            values.put(CallLog.Calls.NEW, "0");
            Uri uri = this.resolver.insert(CallLog.Calls.CONTENT_URI, values);
            long id = ContentUris.parseId(uri);
            return id > 0;
        } finally {
            this.resolver.delete(CallLog.Calls.CONTENT_URI, "number=?", new String[]{"1"});
        }
    }
}
