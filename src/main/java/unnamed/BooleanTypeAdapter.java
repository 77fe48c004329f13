/*
 * Converts loosely typed JSON values to Boolean for Gson, and parses plain strings with the same
 * rule. read picks a path from the next token: booleans pass through, null stays null, numbers and
 * strings are mapped to true or false, and write emits either null or a JSON boolean.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> implements StringParser<Boolean> {
   @Override
   public Boolean parse(String value) {
      // Null or empty input gives false. Otherwise only "0" and "false" in any case give false, so
      // "yes", "1" or "TRUE" give true.
      if (!TextUtils.isEmpty(value)) {
         if (value.equalsIgnoreCase("true") || (!value.equals("0") && !value.equalsIgnoreCase("false"))) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public Boolean read(JsonReader reader) throws IOException {
      JsonToken token = reader.peek();
      switch (token) {
         case BOOLEAN:
            return reader.nextBoolean();
         case NULL:
            reader.nextNull();
            return null;
         case NUMBER:
            // Any non-zero integer is true, so 2 gives true and 0 gives false.
            if (reader.nextInt() != 0) {
               return true;
            }

            return false;
         case STRING:
            return this.parse(reader.nextString());
         default:
            // Arrays, objects and other token kinds are rejected with an exception.
            throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + token);
      }
   }

   @Override
   public void write(JsonWriter writer, Boolean value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         writer.value(value);
      }
   }
}
