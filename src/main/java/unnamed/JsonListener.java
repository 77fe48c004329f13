/*
 * Callback that receives a JSONObject together with a ProgressListener.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonListener {
    void onResult(ProgressListener listener, JSONObject json);
}
