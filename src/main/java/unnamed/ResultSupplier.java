package unnamed;

import kotlin.Function;

/**
 * Supplier
 *
 * @param <R> 返回结果类型
 */
public interface ResultSupplier<R> extends Function<R> {

    /**
     * Takes no input and returns a result of type R.
     */
    R invoke();

}
