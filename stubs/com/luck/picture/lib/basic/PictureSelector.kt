// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in a form that
// runs here: picking goes through the system's pick intent (ACTION_GET_CONTENT for images), and the
// picked pictures go through the sandbox and compress engines before reaching the result listener.
// The picker takes its settings itself, without a separate selection model.
package com.luck.picture.lib.basic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureSelector private constructor(private val activity: Activity) {
    /**
     * Stored only: the system picker shows the pictures, so this engine is never called, unlike
     * the library's own gallery.
     */
    private var imageEngine: ImageEngine? = null
    private var maxSelectNum = 1
    private var sandboxEngine: UriToFileTransformEngine? = null
    private var compressEngine: CompressFileEngine? = null

    /** How pictures are shown. */
    fun setImageEngine(engine: ImageEngine) = apply { imageEngine = engine }

    /** How many pictures may be picked at most. */
    fun setMaxSelectNum(max: Int) = apply { maxSelectNum = max }

    /** Turns each picked uri into a readable file. */
    fun setSandboxFileEngine(engine: UriToFileTransformEngine) = apply { sandboxEngine = engine }

    /** Compresses the picked pictures. */
    fun setCompressEngine(engine: CompressFileEngine) = apply { compressEngine = engine }

    /** Opens the system picker; the picked pictures reach [listener]. */
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        val host = (activity as FragmentActivity).supportFragmentManager
        host.beginTransaction().add(PickFragment.create(maxSelectNum).also {
            it.onPicked = { uris -> deliver(uris, listener) }
        }, PickFragment.TAG).commitNowAllowingStateLoss()
    }

    private fun deliver(uris: List<Uri>?, listener: OnResultCallbackListener<LocalMedia>) {
        if (uris.isNullOrEmpty()) {
            listener.onCancel()
            return
        }
        // The system picker cannot cap the count, so extra picks are dropped here.
        val picked = uris.take(maxSelectNum)
        val media = ArrayList<LocalMedia>()
        fun finish() {
            val compress = compressEngine
            if (compress == null) {
                listener.onResult(media)
                return
            }
            var left = media.size
            compress.onStartCompress(activity, ArrayList(media.map { Uri.fromFile(java.io.File(it.realPath)) })) { src, path ->
                media.firstOrNull { Uri.fromFile(java.io.File(it.realPath)).toString() == src || it.realPath == src }
                    ?.compressPath = path
                if (--left == 0) listener.onResult(media)
            }
        }
        val sandbox = sandboxEngine
        if (sandbox == null) {
            picked.forEach { media += LocalMedia(it.path ?: it.toString()) }
            finish()
            return
        }
        var left = picked.size
        picked.forEach { uri ->
            sandbox.onUriToFileAsyncTransform(activity, uri.toString()) { _, path ->
                media += LocalMedia(path ?: uri.toString())
                if (--left == 0) finish()
            }
        }
    }

    /** Starts the system picker and hands its result back. */
    class PickFragment : Fragment() {
        internal var onPicked: ((List<Uri>?) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requireArguments().getInt(MAX) > 1)
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST)
        }

        @Deprecated("the system picker answers here")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            // A cancelled or empty pick ends in onCancel.
            val uris = if (resultCode != Activity.RESULT_OK || data == null) null
            else data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data.data)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onPicked?.invoke(uris)
        }

        companion object {
            const val TAG = "picture_selector"
            private const val REQUEST = 188
            private const val MAX = "max"

            fun create(max: Int) = PickFragment().apply { arguments = Bundle().apply { putInt(MAX, max) } }
        }
    }

    companion object {
        /** A picker opened over [activity]. */
        @JvmStatic
        fun create(activity: Activity) = PictureSelector(activity)
    }
}
