/*
 * Base for previewers: subclasses supply image and view loading by path, and openFile by default
 * hands the bean to the file-open listener's openOTHER.
 */
package app.preview

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.getZFileHelp

abstract class FilePreviewer {
    /**
     * 打开一个(文档)文件
     */
    open fun openFile(
        bean: ZFileBean,
        context: Context
    ) {
        getZFileHelp().getFileOpenListener().openOTHER(bean, context)
    }

    /**
     * -1 means unset, so valueOr(-1, 5) gives 5 while valueOr(3, 5) gives 3.
     */
    fun valueOr(value: Int, defaultValue: Int): Int {
        return if (value == -1) defaultValue else value
    }

    abstract fun loadImage(filePath: String, pic: ImageView)

    abstract fun loadView(filePath: String, view: View)
}
