/*
 * Callback that takes intercepted records and returns a non-null list of the records to keep.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface RecordFilter {

    @NonNull
    List<Record2> filter(@NonNull List<Record2> interceptedRecords);

}
