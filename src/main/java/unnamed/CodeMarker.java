/*
 * Marks fields and types with a long value that defaults to 0; CLASS retention keeps the
 * annotation in class files but hides it from runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface CodeMarker {
    long value() default 0L;
}
