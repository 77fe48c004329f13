/*
 * Source-retained annotation holding four int state constants, numbered zero through three.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateConstants {

    int STATE_NONE = 0;
    int STATE_FIRST = 1;
    int STATE_SECOND = 2;
    int STATE_THIRD = 3;
}
