/*
 * Requests are answered from the disk cache only after applyCacheMode has built the OkHttp client.
 * Until then, in DEFAULT mode, and after destroy, every request passes straight to the delegate.
 * shouldInterceptRequest tries answerFromCache first and falls back to the delegate, or to
 * WebViewClient's own behaviour when no delegate is set. The client uses FastCookieManager as its
 * cookie jar, so cached fetches send and keep cookies there. Every other callback is forwarded
 * unchanged.
 */
package cache;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalranix.github.view.config.FastCacheMode;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import config.CacheConfig;
import cookie.FastCookieManager;
import js.JsInterface;
import logging.DebugLogger;
import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The WebViewClient a FastWebView installs in a cache mode: it hands every call to the delegate
 * client, and answers the page's GET requests from a disk cache, so a resource asked for again is
 * not fetched again. The interceptor, when set, decides which addresses it may answer.
 */
public class CacheClient extends WebViewClient {
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes is the cache limit when applyCacheMode gets a null
     * config.
     */
    private static final long DEFAULT_CACHE_SIZE = 100L * 1024 * 1024;

    private final WebView webView;
    /**
     * While null, each callback falls back to WebViewClient's default.
     */
    private WebViewClient delegate;
    /**
     * While null, every http or https GET may be answered from the cache.
     */
    private JsInterface interceptor;
    private FastCacheMode cacheMode = FastCacheMode.DEFAULT;
    /**
     * Null before applyCacheMode and after destroy; answerFromCache returns null while it is.
     */
    private OkHttpClient client;

    public CacheClient(WebView webView) {
        this.webView = webView;
    }

    public void setDelegateClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    public void setInterceptor(JsInterface interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Each call builds a new client from the given config, or from the fast_web_cache folder under
     * the app's cache dir.
     */
    public void applyCacheMode(FastCacheMode cacheMode, CacheConfig cacheConfig) {
        this.cacheMode = cacheMode;
        CacheConfig config = cacheConfig != null ? cacheConfig
                : new CacheConfig(new File(webView.getContext().getCacheDir(), "fast_web_cache"), DEFAULT_CACHE_SIZE);
        // The server's own caching rules are replaced, so a fetched resource stays fresh in the cache.
        client = new OkHttpClient.Builder()
                .cache(new Cache(config.getCacheDir(), config.getMaxSize()))
                .cookieJar(FastCookieManager.getInstance())
                .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=31536000")
                        .build())
                .build();
    }

    /**
     * Closes the disk cache and lets go of the delegate.
     */
    public void destroy() {
        delegate = null;
        // A failure to close is only logged, and the client is dropped either way, so destroy does
        // not throw.
        if (client != null && client.cache() != null) {
            try {
                client.cache().close();
            } catch (IOException e) {
                DebugLogger.log("closing the cache: " + e);
            }
        }
        client = null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The cache is asked first, so a resource it answers never reaches the delegate's
        // shouldInterceptRequest.
        WebResourceResponse cached = answerFromCache(request);
        if (cached != null) {
            return cached;
        }
        return delegate != null ? delegate.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
    }

    private WebResourceResponse answerFromCache(WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Any of these conditions returns null and leaves the request to the delegate: DEFAULT
        // mode, no client, a method other than GET, a scheme other than http or https (such as
        // data: or file:), or the interceptor refusing the address.
        if (cacheMode == FastCacheMode.DEFAULT || client == null || !"GET".equalsIgnoreCase(request.getMethod())
                || !(url.startsWith("http://") || url.startsWith("https://"))
                || (interceptor != null && !interceptor.canCache(url))) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(url);
        // The page's own request headers are copied, so the fetch carries what the WebView asked
        // with.
        if (request.getRequestHeaders() != null) {
            for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        try {
            // The call runs synchronously on the thread the WebView calls shouldInterceptRequest
            // on.
            Response response = client.newCall(builder.build()).execute();
            // A non-2xx answer such as 404 is closed and not handed on, so the delegate gets the
            // request instead.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            // No network response means OkHttp served the resource from disk without contacting
            // the server.
            DebugLogger.log((response.networkResponse() == null ? "from cache: " : "fetched: ") + url);
            // For "text/html; charset=utf-8" the MIME type becomes "text/html" and the encoding
            // "UTF-8"; with no content type it is application/octet-stream with a null encoding.
            MediaType type = response.body().contentType();
            Map<String, String> headers = new HashMap<>();
            // For a header repeated in the response, header(name) gives its last value, so only
            // one value per name is passed on.
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            // WebResourceResponse rejects an empty reason phrase, and OkHttp gives an empty
            // message for HTTP/2 answers, so "OK" is used then.
            String reason = response.message().isEmpty() ? "OK" : response.message();
            return new WebResourceResponse(type == null ? "application/octet-stream" : type.type() + "/" + type.subtype(),
                    type == null || type.charset() == null ? null : type.charset().name(),
                    response.code(), reason, headers, response.body().byteStream());
        } catch (IOException e) {
            // Offline with nothing cached, the request falls through to the delegate.
            DebugLogger.log("not cached: " + url + ": " + e);
            return null;
        }
    }

    /**
     * This and the callbacks below only forward, to the delegate when one is set and otherwise to
     * WebViewClient's default.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate != null ? delegate.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate != null ? delegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (delegate != null) {
            delegate.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegate != null) {
            delegate.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (delegate != null) {
            delegate.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * WebViewClient's default cancels the load on an SSL error; with a delegate set, the
     * delegate's choice applies.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }
}
