package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were added; callers send them as a JSON body
 * (Gson().toJson(params.getParams())). A key added twice keeps its last value.
 */
public class RequestParams {

    private final Map<String, Object> params;

    private RequestParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getValues() {
        return params;
    }

    public Map<String, Object> toMap() {
        return params;
    }

    public static class Builder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder add(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder put(String key, Object value) {
            return add(key, value);
        }

        public Builder addParam(String key, Object value) {
            return add(key, value);
        }

        public RequestParams build() {
            return new RequestParams(new LinkedHashMap<>(params));
        }
    }
}
