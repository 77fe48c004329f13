/*
 * Declares a marker annotation with no members for classes; it is recorded in class files but not
 * kept for run-time reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Kotlin and Java retention and target are both set, so both compilers apply the same
 * class-file-only, type-level limits.
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.SinceKotlin(version = "1.3")
public @interface ApiMarker2 {

}
