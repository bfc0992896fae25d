// Stand-in for the Pangle ad SDK's download API (com.ss.android.download.api), an ad service's part
// that no registry here serves: the types the app's download helpers name.
package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Asks for the permissions a download needs. */
public interface PermissionRequester {
    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback);

    boolean hasPermission(@Nullable Context context, @NonNull String permission);

    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
