package unnamed;

import android.util.Log;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Writes floats as strings and reads them back, falling back to 0 for null, empty or invalid values.
 */
public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) {
        // Writer exceptions are printed and rethrown, so a failed write is not silently dropped.
        try {
            if (value == null) {
                value = 0.0f;
            }
            // Writes a JSON string rather than a number. For example, 1.5f becomes "1.5" and null
            // becomes "0.0".
            out.value(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new JsonIOException(e);
        }
    }

    @Override
    public Float read(JsonReader in) {
        try {
            JsonToken jsonToken = in.peek();
            if (jsonToken == JsonToken.NULL) {
                // Consumes the null token so the reader moves past it before 0 is returned.
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0f;
            } else if (jsonToken != JsonToken.NUMBER && jsonToken != JsonToken.STRING) {
                in.skipValue();
                return 0f;
            }
            // nextString also accepts number tokens, so 2.5 and "2.5" both read as 2.5f, while
            // "abc" gives 0.
            String result = in.nextString();
            try {
                if (result == null || result.isEmpty()) {
                    return new Float(0f);
                } else {
                    return Float.valueOf(result);
                }
            } catch (Exception e) {
                return 0f;
            }
        } catch (Exception e) {
            return 0f;
        }
    }
}
