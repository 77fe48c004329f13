/*
 * Gson adapter for Double that never yields null: null tokens, non-numeric tokens, empty strings
 * and unparsable strings all read as 0.0.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class NullSafeDoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) {
        try {
            if (value == null) {
                // Null is written as 0.0, so the JSON output never holds null for this type.
                out.value(0.0);
            } else {
                out.value(value);
            }
        } catch (Exception e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public Double read(JsonReader in) {
        try {
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return 0.0;
            }
            // Booleans, arrays and objects are skipped whole, so the reader stays positioned at
            // the next value.
            if (peek != JsonToken.NUMBER && peek != JsonToken.STRING) {
                in.skipValue();
                return 0.0;
            }
            /**
             * 核心代码：解析Double类型，如果解析错误，返回0.0，而不是抛出异常
             */
            String result = in.nextString();
            try {
                if (result == null || result.isEmpty())
                    return new Double(0.0);
                return Double.valueOf(result);
            } catch (Exception ex) {
            }
        } catch (Exception e) {
            throw new JsonSyntaxException(e);
        }
        return 0.0;
    }

}
