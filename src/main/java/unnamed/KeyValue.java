package unnamed;

/**
 * Two string accessors, with no rule here about null or empty results.
 */
public interface KeyValue {

    String getKey();
    String getValue();
}
