package js;

/**
 * Decides which of a page's addresses a FastWebView's cache may answer.
 */
public interface JsInterface {
    boolean canCache(String url);
}
