// Stand-in for the Pangle ad SDK's download API (com.ss.android.download.api), an ad service's part
// that no registry here serves: the types the app's download helpers name.
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/** What a download confirmation dialog shows, and who hears its buttons. */
public class DownloadDialogModel {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelOnTouchOutside;
    public Drawable icon;
    public DialogActionListener listener;

    /** Hears the dialog's buttons and its cancelling. */
    public interface DialogActionListener {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
