/*
 * Declares a member-less annotation allowed only on parameters. Java CLASS and Kotlin BINARY
 * retention keep it in class files without exposing it to run-time reflection, and it is marked as
 * available since Kotlin 1.2.
 */
package unnamed;

import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@SinceKotlin(version = "1.2")
public @interface ParameterAnnotation {
}
