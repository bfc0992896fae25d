package app.ext

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import java.io.File

/** The picture picker shows pictures with Glide. */
object GlideEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}

/** Copies each picked picture into the app's cache, so it can be read and uploaded as a file. */
object SandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context, srcPath: String, call: com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
    ) {
        val uri = Uri.parse(srcPath)
        // With no display name the copy gets a time-stamped .jpg name, so it still has a file
        // name.
        val name = UriPathResolver.resolvePath(context, uri).ifEmpty { "picked_${System.currentTimeMillis()}.jpg" }
        // A picture with the same name overwrites the earlier copy in "picked".
        val target = File(File(context.cacheDir, "picked").apply { mkdirs() }, name)
        // Plain paths and file uris are read directly; every other scheme goes through the content
        // resolver.
        val copied = target.absolutePath.writeFromStream(
            if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: srcPath).inputStream()
            else context.contentResolver.openInputStream(uri)
        )
        // A null result tells the picker the copy failed. The source path is the key it matches
        // on.
        call.onCallback(srcPath, if (copied) target.absolutePath else null)
    }
}
