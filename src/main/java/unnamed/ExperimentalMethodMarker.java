package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * 用于标记函数的注解
 */
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = AnnotationTarget.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@SinceVersion(version = "1.4")
@ApiMarker
 public @interface ExperimentalMethodMarker {
}
