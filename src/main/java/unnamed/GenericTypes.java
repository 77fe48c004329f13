/*
 * Reads class information out of reflected generic types. getTypeArgument and getGenericSuperclass
 * take a type argument out of a parameterized type, and rawClass reduces any Type to a Class,
 * falling back to Object.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * 泛型类型的工具方法
 */
public class GenericTypes {

    /**
     * Returns its argument unchanged so it can wrap an expression inline; null throws
     * NullPointerException with message.
     */
    public static <T> T checkNotNull(T t, String message) {
        if (t == null) {
            throw new NullPointerException(message);
        }
        return t;
    }

    /**
     * 第 i 个泛型参数的原始类；type 本身不带泛型时返回它自己的类。
     */
    public static Class getTypeArgument(Type type, int i) {
        if (type instanceof ParameterizedType) {
            // An i outside the argument list throws ArrayIndexOutOfBoundsException. For
            // Map<String, List<Integer>> and i = 1 the result is List.class.
            return rawClass(((ParameterizedType) type).getActualTypeArguments()[i]);
        }
        return rawClass(type);
    }

    /**
     * 从 clazz 向上找到第一个带泛型的父类，返回它的第一个泛型参数。
     */
    public static Type getGenericSuperclass(Class<?> clazz) {
        Class<?> cls = clazz;
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            // The first parameterized superclass wins. For C extends B and B extends A<String>,
            // the loop passes over B and returns String.
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    private static Class rawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            return Object[].class;
        } else if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }
}
