/*
 * Source-only annotation grouping two int priority constants. It is discarded at compile time, so
 * it cannot be read at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Priority {
    public static final int HIGH = 2;
    public static final int LOW = 1;
}
