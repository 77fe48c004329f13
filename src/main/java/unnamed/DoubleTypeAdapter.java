/*
 * A Gson adapter for Double that never fails a read. Null, non-numeric tokens, empty or unparsable
 * strings and any read error all yield 0.0, while numbers and numeric strings such as "3.5" are
 * parsed. On write, a null becomes 0.0, and any write error is rethrown as JsonIOException.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DoubleTypeAdapter  extends TypeAdapter<Double> {
   @Override
    public void write(JsonWriter writer, Double value) {
      try {
          if (value == null) {
              value = new Double(0.0);
          }
          writer.value(value);
      }
      catch (Exception e){
         e.printStackTrace();
         throw new JsonIOException(e);
      }
    }

    @Override
    public Double read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0.00;
            } else if (in.peek() != JsonToken.NUMBER && in.peek() != JsonToken.STRING) {
                in.skipValue();
                return 0.00;
            } else {
                // nextString accepts both NUMBER and STRING tokens, so 12 and "12" take the same
                // parsing path.
                String value = in.nextString();
                try {
                    if(value!=null && !value.isEmpty()){
                        return new Double(value);
                    }else {
                        return new Double(0.00);
                    }

                } catch (Exception e) {
                    return 0.00;
                }
            }
        } catch (Exception e) {
            // unreadable input falls back to zero
        }
        return 0.00;
    }
}
