/*
 * Fluent contract for setting up one download. Each setter returns the builder so calls chain,
 * gathering permission handling, dialogs, listeners, download and notification config, a condition
 * check, the request, a downloader builder and a tag. start() ends the chain.
 */
package com.ss.android.download.api;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.ConditionCheck;
import com.ss.android.download.api.config.DialogProvider;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.DownloadEventListener;
import com.ss.android.download.api.config.DownloadStatusListener;
import com.ss.android.download.api.config.NotificationConfig;
import com.ss.android.download.api.config.PermissionRequester;
import com.ss.android.download.api.model.DownloadRequest;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

/**
 * Description: 下载构建类
 */
public interface DownloadBuilder {
    /**
     * 设置权限请求者
     *
     * @param permissionRequester 权限请求者
     */
    DownloadBuilder setPermissionRequester(@NonNull PermissionRequester permissionRequester);

    /**
     * 设置对话框请求者
     *
     * @param dialogProvider 对话框请求者
     */
    DownloadBuilder setDialogProvider(@NonNull DialogProvider dialogProvider);

    /**
     * 设置下载事件监听
     *
     * @param eventListener 下载事件
     */
    DownloadBuilder setEventListener(DownloadEventListener eventListener);

    /**
     * 设置下载配置
     *
     * @param config 下载配置
     */
    DownloadBuilder setDownloadConfig(@NonNull DownloadConfig config);

    /**
     * 设置通知栏配置
     *
     * @param notificationConfig 通知栏配置
     */
    DownloadBuilder setNotificationConfig(@NonNull NotificationConfig notificationConfig);

    /**
     * 设置下载状态监听回调
     */
    DownloadBuilder setStatusListener(@NonNull DownloadStatusListener downloadStatusListener);

    /**
     * 设置检查回调
     */
    DownloadBuilder setConditionCheck(@NonNull ConditionCheck conditionCheck);

    DownloadBuilder setRequest(@NonNull DownloadRequest request);

    DownloadBuilder setDownloaderBuilder(DownloaderBuilder builder);

    DownloadBuilder setTag(String tag);

    /**
     * Returns nothing, so this call gives the caller no handle to the download.
     */
    void start();
}
