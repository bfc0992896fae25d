/*
 * Default DialogProvider. showMessage shows a short Toast and ignores type, model, icon and
 * duration. createDialog builds an AlertDialog from the fields of a DownloadDialogModel and sends
 * positive, negative and cancel actions to the model's listener. The dialog is shown while it is
 * built, so callers receive one already on screen.
 */
package com.ss.android.download.api.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.ss.android.download.api.config.DialogProvider;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadDialogModel;

/**
 * Description: 默认下载对话框，使用 AlertDialog
 */
public class DefaultDialogProvider implements DialogProvider {
    @Override
    public void showMessage(int type, @Nullable Context context,
                            DownloadModel downloadModel, String message, Drawable icon, int duration) {
        // The duration argument is ignored in favour of LENGTH_SHORT; a null context falls back to
        // Utils.getApp().
        Toast.makeText(context != null ? context : Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog createDialog(@NonNull DownloadDialogModel model) {
        return buildDialog(model);
    }

    /**
     * Returns null for a null model.
     */
    private static Dialog buildDialog(DownloadDialogModel model) {
        if (model == null) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(model.context)
                .setTitle(model.title)
                .setMessage(model.message)
                .setPositiveButton(model.positiveText, (dialog, which) -> {
                    // The listener is read at click time, so one assigned to the model after
                    // building still receives the click.
                    DownloadDialogModel.DialogActionListener itemListener = model.listener;
                    if (itemListener != null) {
                        itemListener.onPositive(dialog);
                    }
                })
                .setNegativeButton(model.negativeText, (dialog, which) -> {
                    DownloadDialogModel.DialogActionListener itemListener = model.listener;
                    if (itemListener != null) {
                        itemListener.onNegative(dialog);
                    }
                });

        // show() creates and displays the dialog; the settings below apply to the dialog already
        // showing.
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(model.cancelOnTouchOutside);
        // Fires on back press, and on outside touch when cancelOnTouchOutside is set; the button
        // handlers above do not trigger it.
        dialog.setOnCancelListener(dialogInterface -> {
            DownloadDialogModel.DialogActionListener itemListener = model.listener;
            if (itemListener != null) {
                itemListener.onCancel(dialogInterface);
            }
        });
        Drawable drawableIcon = model.icon;
        // Without an icon the dialog keeps the builder's default.
        if (drawableIcon != null) {
            dialog.setIcon(drawableIcon);
        }
        return dialog;
    }
}
