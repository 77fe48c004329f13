/*
 * Turns a string into styled Spanned text.
 */
package unnamed;

import android.text.Spanned;

public interface TextParser {

    Spanned parse(String str);
}
