/*
 * Keeps cookies in one in-memory HashSet shared by both methods. Both methods are synchronized, so
 * loads and saves from different threads do not interleave. Nothing is persisted beyond this
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * cookie存放在内存中
 */
public final class InMemoryCookieJar implements CookieJar {
    public final Set<Cookie> cookies = new HashSet<>();

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Expired cookies are removed during the scan, so every load also prunes the set; a cookie
        // whose expiry equals now is kept.
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> receivedCookies) {
        List<Cookie> cookiesToRemove = new ArrayList<>(cookies);
        List<Cookie> duplicateCookies = new ArrayList<>();
        for (Cookie receivedCookie : receivedCookies) {
            for (Cookie cookie : cookiesToRemove) {
                // Matching is by name only, so a stored cookie with the same name from any domain
                // or path is replaced by the received one.
                if (cookie.name().equals(receivedCookie.name())) {
                    duplicateCookies.add(cookie);
                }
            }
        }
        cookies.removeAll(duplicateCookies);
        // Added after removal so a re-sent identical cookie is not dropped
        cookies.addAll(receivedCookies);
    }
}
