// Stand-in for Jolyglot (io.victoralbertos.jolyglot), not served by Maven Central: only the members this app calls, on Gson.
package io.victoralbertos.jolyglot;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type typeOfT);

    GenericArrayType arrayOf(Type componentType);

    ParameterizedType newParameterizedType(Type rawType, Type... typeArguments);
}
