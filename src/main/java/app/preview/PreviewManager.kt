/*
 * Routes open, image and view requests to the FilePreviewer that the file-type listener picks for
 * each path. Every call first reassigns previewer, so it holds the last one used; before any call
 * it is a DefaultPreviewer.
 */
package app.preview

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.getZFileHelp


class PreviewManager {
    var previewer: FilePreviewer = DefaultPreviewer();

    fun pickPreviewer(filePath: String): FilePreviewer {
        return getZFileHelp().getFileTypeListener().getFileType(filePath)
    }

    /**
     * 打开文件
     */
    fun open(bean: ZFileBean, context: Context) {
        previewer = pickPreviewer(bean.filePath)
        previewer.openFile(bean, context)
    }

    /**
     * 加载图片
     */
    fun loadImage(filePath: String, pic: ImageView) {
        previewer = pickPreviewer(filePath)
        previewer.loadImage(filePath, pic)
    }

    fun loadView(filePath: String, view: View) {
        previewer = pickPreviewer(filePath)
        previewer.loadView(filePath,view)
    }

    /**
     * Created on first access, giving getInstance one shared manager for all callers.
     */
    object Holder {
        val manager = PreviewManager()
    }

    companion object {
        fun getInstance(): PreviewManager {
            return Holder.manager
        }
    }
}
