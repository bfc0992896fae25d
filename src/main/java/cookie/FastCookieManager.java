package cookie;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookies of the requests a FastWebView's cache makes itself, kept in the web view's own cookie
 * store so that the page and its cached resources share them.
 */
public class FastCookieManager implements CookieJar {
    private static FastCookieManager instance;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized FastCookieManager getInstance() {
        if (instance == null) {
            instance = new FastCookieManager();
        }
        return instance;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager manager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            // Each cookie is stored under the full request URL in its Set-Cookie form, so its
            // domain, path and expiry still apply.
            manager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // The store returns only name=value pairs joined by "; ", so the parsed cookies get the
        // request's host and no expiry.
        String header = CookieManager.getInstance().getCookie(url.toString());
        if (header != null) {
            for (String pair : header.split(";")) {
                // Pairs that cannot be parsed are skipped.
                Cookie cookie = Cookie.parse(url, pair.trim());
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    /**
     * Writes the cookies out and drops the shared instance; the next getInstance makes a new one.
     */
    public void destroy() {
        CookieManager.getInstance().flush();
        // The shared instance is cleared only if it is still this one, so destroying an old
        // instance cannot drop a newer one.
        synchronized (FastCookieManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
