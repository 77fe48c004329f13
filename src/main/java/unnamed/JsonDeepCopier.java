/*
 * Deep-copies values by serialising them to JSON with the injected JolyglotGenerics and parsing
 * the text back into a freshly built Type. deepCopy picks the path from the runtime class,
 * checking Collection first, then array, then Map, and otherwise treating the value as a plain
 * object. Each container copier builds its target Type from the class of the first element, or the
 * first key and first value, then round-trips the data. Empty containers come back as the same
 * instance. Any exception returns the input, including a null argument failing at getClass.
 */
package unnamed;

import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class JsonDeepCopier extends BaseCloner {
    public final JolyglotGenerics generics;

    @Inject
    public JsonDeepCopier(CacheStore cacheStore, ChatRepository persistenceStore, JolyglotGenerics generics) {
        super(cacheStore, persistenceStore);
        this.generics = generics;
    }

    /**
     * 拷贝数组类型的数据
     */
    private <T> T copyArray(T data) {
        // Primitive arrays such as int[] fail this cast; deepCopy catches the exception and
        // returns the original array.
        Object[] source = (Object[]) data;

        if (source.length == 0) {
            return data;
        }
        // The element type comes from the first element only, so in an array mixing subclasses
        // every element is parsed as the first element's class.
        GenericArrayType genericArrayType = generics.arrayOf(source[0].getClass());

        String json = generics.toJson(data);

        return generics.fromJson(json, genericArrayType);
    }

    /**
     * 拷贝容器类型的数据
     */
    private <T> T copyCollection(T data) {
        Collection<T> source = (Collection<T>) data;

        if (source.isEmpty()) {
            return data;
        }

        // Any List is rebuilt through the List interface, leaving the concrete list class to the
        // JSON library. Other collections ask for their own runtime class, so a HashSet of String
        // targets HashSet<String>.
        Class rawType = List.class.isAssignableFrom(data.getClass())
                ? List.class
                : data.getClass();
        Class argumentType = source.toArray()[0].getClass();
        ParameterizedType parameterizedType = generics.newParameterizedType(rawType, argumentType);

        String json = generics.toJson(data);

        return generics.fromJson(json, parameterizedType);
    }

    /**
     * 拷贝Map类型的数据
     */
    private <T, K, V> T copyMap(T data) {
        Map<K, V> source = (Map<K, V>) data;

        if (source.isEmpty()) {
            return data;
        }

        // The key and value classes are read only from the first key and the first value.
        Class classValue = source.values().toArray()[0].getClass();
        Class classKey = source.keySet().toArray()[0].getClass();

        ParameterizedType type = generics.newParameterizedType(Map.class, classKey, classValue);

        String json = generics.toJson(data);

        return generics.fromJson(json, type);
    }

    /**
     * 拷贝对象类型的数据
     */
    private <T> T copyObject(T data) {
        if (data == null) {
            return data;
        }

        // Parsing targets the exact runtime class, so a subclass instance comes back as that
        // subclass.
        ParameterizedType type = generics.newParameterizedType(data.getClass());

        String json = generics.toJson(data);

        return generics.fromJson(json, type);
    }

    /**
     * 根据data的类型进行深拷贝,失败时返回原数据
     */
    @Override
    public <T> T deepCopy(T data) {
        try {
            // All three tests use the runtime class. A null data throws here, and the catch
            // returns null.
            boolean isCollection = Collection.class.isAssignableFrom(data.getClass());
            boolean isArray = data.getClass().isArray();
            boolean isMap = Map.class.isAssignableFrom(data.getClass());

            if (isCollection) return copyCollection(data);
            if (isArray) return copyArray(data);
            if (isMap) return copyMap(data);

            return copyObject(data);
        } catch (Exception e) {
            return data;
        }
    }
}
