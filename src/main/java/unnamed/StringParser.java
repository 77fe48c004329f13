/*
 * Single-method contract that turns a string into a value of type T.
 */
package unnamed;

/**
 * 字符串解析器，将字符串转换为特定类型的对象
 */
public interface StringParser<T> {
    T parse(String data);

}
