package com.dalranix.github.view.config;

/**
 * How a FastWebView answers its page's requests: DEFAULT leaves every request to the WebView; FORCE
 * answers a GET request from the disk cache once it has been fetched, whatever the server says of
 * caching.
 */
public enum FastCacheMode {
    DEFAULT,
    /**
     * Once an address is cached, later changes on the server are not seen.
     */
    FORCE
}
