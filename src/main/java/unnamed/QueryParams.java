/*
 * Fluent wrapper over a mutable parameter map. The put variants add entries, some only under a
 * condition, and return this for chaining. toQueryString URL-encodes each key and each value's
 * toString as UTF-8 and joins the pairs with "&". A map passed to the constructor is used as is,
 * and getParams returns that same map.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class QueryParams {
    public Map<String, Object> params;

    public QueryParams() {
        // HashMap does not keep insertion order, so the query string order is unspecified.
        this(new HashMap<>());
    }

    public QueryParams(Map<String, Object> params) {
        this.params = params;
    }

    public QueryParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public QueryParams putIfNotEmpty(String key, String value) {
        // Only values that StringUtils3.isEmpty rejects are added.
        if (!StringUtils3.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    public QueryParams putAll(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public QueryParams putIf(String key, Object value, boolean condition) {
        if (condition) {
            // Added only when condition is true, even if value is null.
            params.put(key, value);
        }
        return this;
    }

    //只支持非空检查
    public QueryParams putIfNotNull(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public QueryParams putAllObjects(Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    public QueryParams merge(QueryParams other) {
        // Keys already here are overwritten by other's values, and other is left unchanged.
        this.params.putAll(other.params);
        return this;
    }

    public int size() {
        return params.size();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Object get(String key) {
        return this.params.get(key);
    }

    public void forEach(ParamVisitor visitor) {
        for (Map.Entry<String, Object> param : params.entrySet()) {
            visitor.accept(param.getKey(), param.getValue());
        }
    }

    public String toQueryString() {
        final StringBuilder builder = new StringBuilder();
        forEach(new ParamVisitor() {
            // Becomes true after the first pair, so "&" goes before every pair but the first;
            // {a=1, b=2} gives "a=1&b=2".
            public boolean first = false;

            @Override
            public void accept(String key, Object value) {
                if (first) {
                    builder.append("&");
                }
                try {
                    // A null value throws NullPointerException at toString. Spaces are encoded as
                    // "+".
                    builder.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Java requires UTF-8 support, so this branch only guards the checked
                    // exception.
                    throw new AssertionError(e);
                }
                first = true;
            }
        });
        return builder.toString();
    }

    public interface ParamVisitor {
        void accept(String key, Object value);
    }
}
