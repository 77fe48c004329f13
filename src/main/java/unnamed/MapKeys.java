package unnamed;

public class MapKeys {
    /**
     * Keys for latitude, longitude and destination values.
     */
    public static final String KEY_LAT = "gd_lat";
    public static final String KEY_LNG = "gd_lng";
    public static final String KEY_DESTINATION = "destination";
}
