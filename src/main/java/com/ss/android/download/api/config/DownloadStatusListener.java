package com.ss.android.download.api.config;

import androidx.annotation.NonNull;

import com.ss.android.download.api.model.DownloadEvent;

/**
 * Description: 下载状态
 */
public interface DownloadStatusListener {
    /**
     * 下载开始
     */
    void onStart(@NonNull DownloadEvent event);

    /**
     * 下载完成
     */
    void onFinish(@NonNull DownloadEvent event);
}
