/*
 * Cursor whose getType results are named by five constants, from FIELD_TYPE_NULL 0 to
 * FIELD_TYPE_BLOB 4.
 */
package unnamed;

import android.database.Cursor;

public interface TypedCursor extends Cursor {
    int FIELD_TYPE_NULL = 0;
    int FIELD_TYPE_INTEGER = 1;
    int FIELD_TYPE_FLOAT = 2;
    int FIELD_TYPE_STRING = 3;
    int FIELD_TYPE_BLOB = 4;

    @Override
    int getType(int columnIndex);
}
