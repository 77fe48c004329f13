package unnamed;

import kotlin.SinceKotlin;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * 用于标记函数的注解
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@SinceKotlin(version = "1.4")
@ApiMarker
 public @interface ExperimentalMethodMarker {
}
