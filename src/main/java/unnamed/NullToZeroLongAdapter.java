/*
 * Gson adapter for Long that maps JSON null, empty or unparseable values to 0 when reading, and
 * writes a null Long as 0.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullToZeroLongAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter jsonWriter, Long l) {
        try {
            // A null Long is written as 0, never as JSON null.
            if (l == null) {
                jsonWriter.value(0L);
            } else {
                jsonWriter.value(l);
            }
        } catch (Exception exception) {
            // Write errors are printed and rethrown, so incomplete output is not silently kept.
            exception.printStackTrace();
            throw new JsonIOException(exception);
        }
    }

    @Override
    public Long read(JsonReader jsonReader) throws IOException {
        // Starts at 0 so that the null-token branch returns 0 after consuming the null.
        Long result = 0L;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        } else {
            // nextString also accepts numeric tokens, so both 42 and "42" read as 42, while "4.2"
            // or "abc" make Long.valueOf throw and fall back to 0.
            String text = jsonReader.nextString();
            try {
                if (text == null) {
                    result = new Long(0L);
                } else {
                    if (text.isEmpty()) {
                        return 0L;
                    }
                    result = Long.valueOf(text);
                }
            } catch (Exception e) {
                result = new Long(0L);
            }
        }
        return result;
    }
}
