// Stand-in for the toast kit that ToastConfigTask sets up (com.hjq.toast), which no registry here serves;
// the app's toasts themselves go through utilcode's ToastUtils, so this only keeps its settings.
package com.hjq.toast

import android.app.Application
import android.view.Gravity

object Toaster {
    private var application: Application? = null
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0

    /** Sets the kit up for the app. */
    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /** Where the kit's toasts show. */
    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        // Only stored; this stub shows no toast.
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }
}
