package unnamed;

import android.content.Context;

/**
 * Same token fetch as TokenHelper, reached through Companion.
 */
public class TokenRequester {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void request(Context context, String url) {
            TokenHelper.INSTANCE.fetchToken(context, url);
        }
    }
}
