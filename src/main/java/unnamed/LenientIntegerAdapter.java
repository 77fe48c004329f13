/*
 * Gson adapter for Integer that writes null as 0 and reads null, nested or unparsable input as 0
 * instead of failing the parse.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LenientIntegerAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) {
        try {
            // A null value is written as 0, never as JSON null; write errors are printed and
            // rethrown.
            out.value(value == null ? Integer.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
            throw new JsonIOException(e);
        }
    }

    @Override
    public Integer read(JsonReader in) {
        try {
            // Null is consumed so the reader moves past it before returning.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            JsonToken token = in.peek();
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY || token == JsonToken.BOOLEAN) {
                // skipValue consumes the whole object, array or boolean, leaving the reader
                // positioned at the next field.
                in.skipValue();
                return 0;
            }
            String stringValue;
            try {
                // nextString also accepts number tokens, so 42 and "42" both give 42, while "4.5"
                // fails parseInt and falls through to 0.
                stringValue = in.nextString();
                if (stringValue == null || stringValue.isEmpty()) {
                    return 0;
                }
                return Integer.parseInt(stringValue);
            } catch (Exception ignore) { }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
