/*
 * Replaces an EditText's filters with one that drops an insertion equal to exactly one space; text
 * such as "a b" or two spaces passes, because returning null keeps it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextFilters {
    public static void blockSpaces(EditText text) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                if (" ".contentEquals(src)) {
                    return "";
                }
                return null;
            }
        };
        text.setFilters(new InputFilter[]{filter});
    }
}
