/*
 * Wraps a TypedCursor in Android's CursorWrapper and forwards column type lookups to it.
 */
package unnamed;

import android.database.CursorWrapper;

public class CursorProxy extends CursorWrapper implements TypedCursor {

    /**
     * Typed as TypedCursor, so getWrappedCursor returns it without a cast.
     */
    public final TypedCursor cursor;

    public CursorProxy(TypedCursor cursor) {
        super(cursor);
        this.cursor = cursor;
    }

    @Override
    public int getType(int columnIndex) {
        return cursor.getType(columnIndex);
    }

    @Override
    public TypedCursor getWrappedCursor() {
        return cursor;
    }
}
