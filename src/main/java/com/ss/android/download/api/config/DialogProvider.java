package com.ss.android.download.api.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadDialogModel;

/**
 * Description: 一些需要回调给外部来显示的提示信息。支持提示消息和创建对话框。
 */
public interface DialogProvider {
    /**
     * 显示一条提示信息
     *
     * @param type     种类
     * @param message  提示内容
     * @param icon     图标
     * @param duration 提示时长
     */
    void showMessage(int type, @Nullable Context context, @Nullable DownloadModel downloadModel, String message, Drawable icon, int duration);

    /**
     * 由外部实现提示对话框的创建
     */
    Dialog createDialog(@NonNull DownloadDialogModel model);
}
