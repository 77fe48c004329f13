/*
 * Lets a request name the Type its result is parsed into.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * 给出请求结果要解析成的类型
 */
public interface TypeProvider<T> {
    Type getType();
}
