package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Marker annotation for type parameters.
 */
@Target({})
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE_PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface TypeParameterMarker {
}
