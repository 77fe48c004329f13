package unnamed;

/**
 * Keys of the app's vendor services.
 */
public class QidaConstants {
    /** Business id of the one-tap login (NetEase quick login) service. */
    public static final String BUSINESS_ID = "YOUR_QUICK_LOGIN_BUSINESS_ID";
}
