// Stand-in for CameraView (com.otaliastudios.cameraview): the camera is a device, so this view only
// shows a plain preview area, and a capture delivers the bytes of the image file named by the
// system property "office.camera.picture" through the same listener a real capture would use.
package com.otaliastudios.cameraview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import java.io.File

/** A taken picture. */
class PictureResult(private val data: ByteArray) {
    /** The picture's encoded bytes (JPEG or PNG). */
    fun getData(): ByteArray = data
}

abstract class CameraListener {
    open fun onPictureTaken(result: PictureResult) {}
}

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val listeners = mutableListOf<CameraListener>()

    init {
        setBackgroundColor(Color.DKGRAY)
    }

    /** The camera opens and closes with [owner]; the stand-in has nothing to open. */
    fun setLifecycleOwner(owner: LifecycleOwner) {}

    fun addCameraListener(listener: CameraListener) {
        listeners += listener
    }

    /** Takes a picture: the configured image file, delivered on the main thread. */
    fun takePicture() {
        val path = System.getProperty("office.camera.picture") ?: return
        val bytes = File(path).readBytes()
        Handler(Looper.getMainLooper()).post {
            listeners.forEach { it.onPictureTaken(PictureResult(bytes)) }
        }
    }
}
