/*
 * Converts between JSON text and objects of a given class, in both directions.
 */
package unnamed;

public interface JsonConverter {
    <T> T fromJson(String json, Class<T> type);

    String toJson(Object value);
}
