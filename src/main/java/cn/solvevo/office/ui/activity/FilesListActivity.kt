/*
 * Lists the plain files in the app's download folder, sorted by name, in a vertical list. Tapping
 * a row opens that file through PreviewManager. The list is built once in initView, so files added
 * later do not appear until the screen is reopened.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.preview.PreviewManager
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.databinding.ActivityModelChildBinding
import cn.solvevo.office.ui.adapter.FilesListAdapter
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.zp.z_file.content.ZFileBean
import java.io.File

/** The documents kept on this device (the app's download folder); a tap opens one. */
class FilesListActivity : BaseNewActivity<CommonViewModel, ActivityModelChildBinding>() {

    private val listAdapter by lazy {
        FilesListAdapter().apply {
            // position indexes the adapter's own data, which is the list set in initView.
            setOnItemClickListener { _, _, position ->
                PreviewManager.getInstance().open(data[position], this@FilesListActivity)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle("本地文档")
        binding.rlList.layoutManager = LinearLayoutManager(this)
        binding.rlList.adapter = listAdapter
        // A directory path is listed as is, otherwise its parent folder is used. If listFiles
        // returns null, orEmpty leaves the list empty. Only regular files are kept, ordered by
        // name.
        val folder = File(UriFileUtils.buildDownloadPath("")).let { if (it.isDirectory) it else it.parentFile }
        listAdapter.setList(folder?.listFiles()?.filter { it.isFile }?.sortedBy { it.name }
            ?.map { ZFileBean(it.name, it.absolutePath) }.orEmpty())
    }

    companion object {
        fun start(activity: Activity, type: Int) {
            ActivityUtils.startActivity(Intent(activity, FilesListActivity::class.java).putExtra("type", type))
        }
    }
}
