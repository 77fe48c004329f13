/*
 * Serializes an object to a JSON string: unwrap runs it through an ordered list of converters,
 * then toJson writes the result as a simple value, an array or an object using the org.json.alipay
 * classes. The first converter that supports the class and returns non-null wins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * JsonObject, JsonArray 让object转成json
 */
public final class JsonSerializer2 {

  /**
   * Shared mutable static list; order matters, because earlier entries shadow later ones for any
   * class both support.
   */
  public static List<ValueConverter> converters = new ArrayList<>();

  static {
    converters.add(new IdentityConverter());
    converters.add(new CollectionConverter());
    converters.add(new MapConverter());
    converters.add(new BeanConverter());

    converters.add(new NumberConverter());
    converters.add(new StringConverter());
    converters.add(new NullConverter());
  }


  public static String toJson(Object object) {
    if (object == null) {
      // A null input yields null rather than the text null.
      return null;
    }
    object = unwrap(object);
    if (TypeUtils.isSimpleType(object.getClass())) {
      return org.json.alipay.b.c(object.toString());
    } else if (Collection.class.isAssignableFrom(object.getClass())) {
      final org.json.alipay.a array = new org.json.alipay.a((List<?>) object);
      return array.toString();
    } else if (Map.class.isAssignableFrom(object.getClass())) {
      @SuppressWarnings("unchecked")
      final org.json.alipay.b map = new org.json.alipay.b((Map<String, Object>) object);
      return map.toString();
    } else {
      // An unwrapped value that is neither simple, a Collection nor a Map is rejected.
      throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }
  }

  public static Object unwrap(final Object object) {
    if (object == null) {
      return null;
    }
    for (ValueConverter converter : converters) {
      if (converter.supports(object.getClass())) {
        Object v = converter.convert(object);
        // A converter that supports the class but returns null passes the object on to the next
        // one; if none returns a value, unwrap throws.
        if (v != null) {
          return v;
        }
      }
    }
    throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
  }


}
