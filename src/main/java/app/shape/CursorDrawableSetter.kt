/*
 * Sets an EditText's cursor drawable by writing the resource id into TextView's non-public
 * mCursorDrawableRes field through reflection; any failure is printed and ignored.
 */
package app.shape

import android.annotation.TargetApi
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * 为输入框设置光标
 */
object CursorDrawableSetter {
    /**
     * 通过反射设置EditText的光标Drawable
     */
    @TargetApi(26)
    fun setCursorDrawable(editText: EditText, @DrawableRes cursorDrawableRes: Int) {
        try {
            val fCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            // The field is not public, so access must be enabled before the write.
            fCursorDrawableRes.isAccessible = true
            fCursorDrawableRes[editText] = cursorDrawableRes
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
