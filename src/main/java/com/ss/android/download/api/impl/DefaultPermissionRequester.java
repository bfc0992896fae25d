/*
 * Default PermissionRequester. On API 23 and later it stores the callback and asks the Activity
 * with request code 1; the callback hears back only when the host forwards
 * onRequestPermissionsResult here. Below API 23 onGranted is called at once.
 */
package com.ss.android.download.api.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.config.PermissionRequester;

/**
 * Description: 默认权限请求
 */
public class DefaultPermissionRequester implements PermissionRequester {
    /**
     * Holds only the latest request's callback; a second request before the first result replaces
     * it.
     */
    private PermissionCallback callback;

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = callback;
            // onRequestPermissionsResult ignores the request code, so any forwarded result reaches
            // the stored callback.
            activity.requestPermissions(permissions, 1);
        } else {
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        // A null context counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as for an interrupted request, calls neither callback method.
        if (grantResults.length > 0 && callback != null) {
            // The first refused permission is reported; onGranted only when every one was granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // Example: results [GRANTED, DENIED] call onDenied(permissions[1]) and skip
                    // onGranted.
                    callback.onDenied(permissions[i]);
                    return;
                }
            }
            callback.onGranted();
        }
    }
}
