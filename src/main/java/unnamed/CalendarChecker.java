/*
 * Checks whether the calendar provider can be queried, using the content resolver taken from a
 * context at construction; getting back a non-null cursor counts as success.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

public class CalendarChecker implements ContactTester {

  public ContentResolver resolver;

  public CalendarChecker(Context context) {
    resolver = context.getContentResolver();
  }

  @Override public boolean test() throws Throwable {
    String[] columns = new String[] { "_id", "name" };
    Cursor cursor =
        resolver.query(CalendarContract.Calendars.CONTENT_URI, columns, null, null, null);

    if (cursor != null) {
      try {
        ContactTester.CursorCloser.close(cursor);
      } finally {
        // Runs even if the helper call throws, so a cursor that was returned is closed on every
        // path.
        cursor.close();
      }
      return true;
    }
    return false;
  }
}
