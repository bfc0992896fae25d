// Stand-in for the Pangle ad SDK's download API (com.ss.android.download.api), an ad service's part
// that no registry here serves: the types the app's download helpers name.
package com.ss.android.download.api.config;

/** How the ad SDK downloads. */
public interface DownloadConfig {
}
