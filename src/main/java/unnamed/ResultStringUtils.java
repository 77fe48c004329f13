package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of a speech-recognition (听写) result: {"sn":1,"ws":[{"cw":[{"w":"词"}]}, …]}.
 */
public final class ResultStringUtils {

    /** The words of the result joined, taking the first candidate of each word. */
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public static String formatResult(String json) {
        return parseResult(json);
    }
}
