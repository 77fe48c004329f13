package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
@RetentionSpec(AnnotationRetention.BINARY)
@TargetSpec(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@SinceVersion(version = "1.2")
public @interface ParameterAnnotation {
}
