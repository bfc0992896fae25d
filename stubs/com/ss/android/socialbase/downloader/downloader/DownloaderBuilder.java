// Stand-in for the Pangle ad SDK's downloader (com.ss.android.socialbase.downloader), an ad service's
// part that no registry here serves: the type the app's download helpers name.
package com.ss.android.socialbase.downloader.downloader;

/** How the ad SDK's downloader is built. */
public interface DownloaderBuilder {
}
