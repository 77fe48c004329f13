/*
 * Source-retained annotation holding int constants 1 to 4; the annotation is dropped at compile
 * time.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PresetMode {
   int STATE_ONE = 1;

   int STATE_TWO = 2;

   int STATE_THREE = 3;

   int STATE_FOUR = 4;
}
