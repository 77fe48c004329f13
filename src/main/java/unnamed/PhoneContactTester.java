/*
 * Checks whether phone contact data can be queried by asking the contacts provider for the _ID and
 * NUMBER of every phone entry and passing the cursor to FeatureCheck.CursorReader.read. A null
 * cursor gives false, and any exception from the query or the read escapes through test's
 * Throwable.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public class PhoneContactTester implements FeatureCheck{
    public ContentResolver contentResolver;

    public PhoneContactTester(Context context) {
        contentResolver = context.getContentResolver();
    }

    @Override
    public boolean test() throws Throwable{
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        Cursor cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        if (cursor != null) {
            try{
                FeatureCheck.CursorReader.read(cursor);
            } finally{
                // Closing in finally releases the cursor even when read throws.
                cursor.close();
            }
            return true;
        }

        return false;
    }
}
