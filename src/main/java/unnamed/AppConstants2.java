/*
 * Shared constants: a platform key, a client type string, five small integer codes, app code and
 * sign key strings, and a maximum length.
 */
package unnamed;

public interface AppConstants2 {

    String PLATFORM_QQ = "qq";

    String CLIENT_TYPE = "Android";
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    String APP_CODE = "YOUR_APP_CODE";
    String SIGN_KEY = "YOUR_SIGN_KEY";
    int MAX_LENGTH = 15;

}
