/*
 * Gson adapter for Long that writes plain numbers and reads numbers or numeric strings, using zero
 * for null, empty or unparsable input.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongStringTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) {
        try {
            // A null Long is written as 0, so the output never holds JSON null.
            out.value(value == null ? Long.valueOf(0L) : value);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        Long value = 0L;

        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return value;
        }
        String text = in.nextString();
        try {
            // Parse failures are swallowed, so "42" gives 42, while "", "1.5" and "12a" all stay
            // 0.
            if ((text != null) && (!text.isEmpty())) {
                value = Long.valueOf(text);
            }
        } catch (Exception e) {
        }

        return value;
    }
}
