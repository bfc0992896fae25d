package app.preview

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The previewer for every file type: pictures load with Glide; documents open in another app. */
class DefaultPreviewer : FilePreviewer() {
    override fun loadImage(filePath: String, pic: ImageView) {
        // Glide.with(pic) ties the load to the screen that holds the view.
        Glide.with(pic).load(filePath).into(pic)
    }

    override fun loadView(filePath: String, view: View) {
        // Only an ImageView is filled; any other view is left as it is.
        if (view is ImageView) loadImage(filePath, view)
    }
}
