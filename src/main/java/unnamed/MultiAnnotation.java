/*
 * Annotation kept at runtime on types, holding an array of CacheEvict annotations so one class can
 * carry several.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MultiAnnotation {
    CacheEvict[] value();
}
