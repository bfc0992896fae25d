package app.ext

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Shows the picture at [url] (an address or a file path). */
fun ImageView.loadImage(context: Context, url: String?) {
    // A later load into this view replaces this one.
    Glide.with(context).load(url).into(this)
}

/** Shows the drawable [resId] in [helper]. */
fun loadIcon(helper: ImageView, context: Context, @DrawableRes resId: Int) {
    // Works like loadImage, for a drawable resource.
    Glide.with(context).load(resId).into(helper)
}
