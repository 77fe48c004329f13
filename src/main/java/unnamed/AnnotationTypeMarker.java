package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * An annotation purely used to annotate other annotations.
 */
@Deprecated
@Documented
@Target({ElementType.ANNOTATION_TYPE})
@LazyScope
public @interface AnnotationTypeMarker {
}
