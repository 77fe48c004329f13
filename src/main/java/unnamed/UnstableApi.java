package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Experimental;
import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

/**
 * 标记仍不稳定、使用时需要显式选择启用的 API。
 */
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.SinceKotlin(version = "1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Experimental(level = Experimental.Level.WARNING)
@kotlin.annotation.MustBeDocumented
@Documented
public @interface UnstableApi {
}
