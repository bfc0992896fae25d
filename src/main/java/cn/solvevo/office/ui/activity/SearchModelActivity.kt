/*
 * Searches templates and opens a chosen one. A keyboard search action sends the trimmed text to
 * searchFileTemplate, and the view model's templates list fills a three-column grid. Tapping a
 * template calls openTemplateById, but only when appViewModel.checkVipUser() returns true. When
 * uploadFileData then emits, its fileId and userId are passed to CommonPreviewActivity.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.databinding.ActivitySearchModelBinding
import cn.solvevo.office.ui.adapter.ModelListChildAdapter
import cn.solvevo.office.ui.viewmodel.SearchModelViewModel
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

/**
 * 模板搜索
 */
class SearchModelActivity : BaseNewActivity<SearchModelViewModel, ActivitySearchModelBinding>() {

    companion object Launcher {

        fun launch(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, SearchModelActivity::class.java))
        }
    }

    private val mAdapter: ModelListChildAdapter by lazy {
        ModelListChildAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                appViewModel.run {
                    // When checkVipUser returns false, the tap does nothing further in this
                    // activity.
                    if (checkVipUser()) {
                        mAdapter.data[pos].run {
                            viewModel.openTemplateById(id)
                        }
                    }
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.run {
            templates.observe(this@SearchModelActivity) {
                mAdapter.setList(it)
            }
            // The preview opens from this observer rather than from the click, so it follows only
            // once the view model has produced the file data.
            uploadFileData.observe(this@SearchModelActivity) {
                CommonPreviewActivity.start(this@SearchModelActivity, 7, it.fileId, it.userId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            //搜索
            etInput.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.searchFileTemplate(etInput.text.toString().trim())
                }
                false
            }
            rlList.run {
                grid(3)
                divider {
                    setDivider(8, true)
                }
                adapter = mAdapter
            }
        }
    }
}
