package unnamed;

/**
 * 数据转换
 *
 * @param <T> 对象类型
 */
public interface Converter<T> {

    /**
     * Turns the raw result string into an object of type T.
     */
    T convert(String result);
}
