/*
 * Gson adapter that writes Integers as JSON numbers and reads them leniently, turning unusable
 * input into 0 instead of an error.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        try {
            // Empty text, the text "null", or an element with no single string value, where
            // getAsString throws, all become 0.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) { //定义为int类型,如果后台返回""或者null,则返回0
                return 0;
            }
        } catch (Exception ignore) {
            return 0;
        }
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }

    }
}
