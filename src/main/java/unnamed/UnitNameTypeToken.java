/*
 * Captures List<String> as a runtime Type by subclassing Gson's TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UnitNameTypeToken extends TypeToken<List<String>> {
}
