package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * A filter view reports its chosen request parameters, the title to show, whether the filter panel
 * should close, which view it was, and the choice as JSON (either JSON may be null).
 */
public interface FilterDoneListener {

    void onFilterDone(HashMap<String, String> params, String title, boolean isClose, String viewTag,
                      JSONObject postJson, JSONArray postArrayJson);
}
