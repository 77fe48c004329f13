package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Gson adapter that never throws while reading. Null, empty text, unparseable text and read errors
 * all become 0, and a null value is written as 0.
 */
public class IntegerTypeAdapter2 extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) {
        try {
            // null序列化为0
            out.value((value == null) ? Integer.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
            throw new JsonIOException(e);
        }
    }

    @Override
    public Integer read(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                //json value为null，反序列化为0
                reader.nextNull();
                return 0;
            }
            // nextString also accepts a number token, so 12 and "12" both read as 12. A value like
            // 12.5 fails parseInt and gives 0.
            String stringValue = reader.nextString();
            try {
                // json为空字符时，也会反序列化为0
                if (stringValue == null || stringValue.isEmpty())
                    return new Integer(0);

                Integer value = Integer.parseInt(stringValue);
                return value;
            } catch (Exception e) {
                //转换异常时，反序列化为0
                return 0;
            }
        } catch (Exception e) {
            try { reader.skipValue(); } catch (Exception ignored) { }
            return 0;
        }
    }
}
