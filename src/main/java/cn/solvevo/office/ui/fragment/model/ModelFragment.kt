/*
 * Lists one category's templates vertically and opens a preview of the tapped one. Taps reach the
 * view model only when appViewModel.checkVipUser() is true, and the result from its
 * templateLiveData is passed to openPreview.
 */
package cn.solvevo.office.ui.fragment.model

import android.os.Bundle
import cn.solvevo.office.app.base.BaseFragment
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.data.response.Category
import cn.solvevo.office.data.response.Templateist
import cn.solvevo.office.data.response.UpLoadFileData
import cn.solvevo.office.databinding.FragmentModelBinding
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.adapter.ModelListAdapter
import cn.solvevo.office.ui.viewmodel.ModelViewModel
import me.hgj.mvvmhelper.ext.vertical

class ModelFragment : BaseFragment<ModelViewModel, FragmentModelBinding>() {

    /**
     * Read once, on first access, and throws if the arguments hold no Category under "data", so
     * the fragment must be created with one.
     */
    private val mCategory: Category by lazy { arguments?.getParcelable<Category>("data")!! }

    private val mAdapter: ModelListAdapter by lazy {
        ModelListAdapter(object : ModelListAdapter.TemplateCallback {
            //点击了模板
            override fun onTemplateSelected(data: Templateist) {
                if (appViewModel.checkVipUser()) {
                    viewModel.openTemplateById(data.id)
                }
            }
        }).apply {
            // The list is filled once, with a copy of the category's sub-category list, when the
            // adapter is first built.
            setNewInstance(mCategory.subCategoryList.toMutableList())
        }
    }

    //打开预览模板界面
    private fun openPreview(data: UpLoadFileData) {
        CommonPreviewActivity.start(mActivity, 7, data.fileId, data.userId)
    }

    override fun observeData() {
        super.observeData()
        viewModel.templateLiveData.observe(this, ::openPreview)
    }

    override fun initView(bundle: Bundle?) {
        mBind.rlvModel.apply {
            adapter = mAdapter
            vertical()
        }
    }

}
