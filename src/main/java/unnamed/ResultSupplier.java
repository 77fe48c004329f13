package unnamed;

/**
 * Supplier
 *
 * @param <R> 返回结果类型
 */
public interface ResultSupplier<R> extends tm5<R> {

    /**
     * Takes no input and returns a result of type R.
     */
    R invoke();

}
