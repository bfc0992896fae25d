/*
 * Shows the user's document list, with a horizontal category tab strip above a pull-to-refresh,
 * paged list. Category data is requested lazily. When it arrives, the first tab is marked selected
 * and the tabs are filled, and tapping another tab reloads the list for that category through the
 * view model. Tapping a row opens a preview, and each row's more button offers share, rename and
 * delete, each of which is handed to the view model. Rename and delete results redraw the list,
 * and shared refresh and dismiss events reload it from the first page.
 */
package cn.solvevo.office.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseFragment
import cn.solvevo.office.app.base.eventViewModel
import cn.solvevo.office.data.response.UserFileListData
import cn.solvevo.office.databinding.FragmentTwoBinding
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.activity.SearchFileActivity
import cn.solvevo.office.ui.adapter.SearchTabLayoutAdapter
import cn.solvevo.office.ui.adapter.TwoListAdapter
import cn.solvevo.office.ui.viewmodel.TwoFragmentViewModel
import cn.solvevo.office.ui.xpopup.CommonHintPopupDialog
import cn.solvevo.office.ui.xpopup.MoreFilePopupDialog
import cn.solvevo.office.ui.xpopup.RenameFilePopupDialog
import app.ext.loadEncryptListSuccess
import app.ext.shareFile
import app.ext.showPopup
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.divider

/**
 * 用户文档列表界面
 */
class TwoFragment : BaseFragment<TwoFragmentViewModel, FragmentTwoBinding>() {

    private val tabAdapter: SearchTabLayoutAdapter by lazy {
        val adapter = SearchTabLayoutAdapter()
        // 切换分类后按新分类刷新列表
        adapter.setOnItemClickListener { _, _, position ->
            val data  = tabAdapter.data
            // Tapping the tab that is already selected returns early, so it neither redraws nor
            // sends a repeat request.
            if(data[position].select) return@setOnItemClickListener
            // Clearing every flag before setting the tapped one keeps exactly one tab selected,
            // and because several rows change, the whole strip is redrawn.
            for (categoryListData in data) {
                categoryListData.select = false
            }
            data[position].select = true
            adapter.notifyDataSetChanged()
            // Passes the same true flag as pull-to-refresh, plus the tapped tab's category id, so
            // the list restarts for the new category.
            viewModel.loadUserFileList(true, data[position].categoryId)
        }
        adapter
    }

    private val listAdapter: TwoListAdapter by lazy {
        val adapter = TwoListAdapter()
        // Registering the more icon as a child click view is what routes its taps to the child
        // listener below instead of the row listener.
        adapter.addChildClickViewIds(R.id.iv_item_more)
        adapter.setOnItemClickListener { _, _, position ->
            val data  = listAdapter.data[position]
            CommonPreviewActivity.start(mActivity, 7, data.id, data.creator)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val data  = listAdapter.data[position]
            when(view.id){
                R.id.iv_item_more -> {
                    MoreFilePopupDialog(mActivity, object : MoreFilePopupDialog.Callback{
                        override fun share() {
                            // Sharing downloads the file first. The loading dialog opens when the
                            // download starts and is closed on both success and error, and only on
                            // success is the downloaded result passed to shareFile.
                            viewModel.downLoad(data.downloadUrl, data.name,
                                downLoadData = {showLoadingExt("分享中...")},
                                downLoadSuccess = {
                                    dismissLoadingExt()
                                    shareFile(activity!!, it)
                                },
                                downLoadError = {
                                    dismissLoadingExt()
                                })
                        }

                        override fun rename() {
                            renameFile(data)
                        }

                        override fun delete() {
                            deleteFile(data)
                        }

                    }).showPopup(mActivity)
                }
            }
        }
        adapter
    }

    private fun initListAdapter() {
        mBind.run {
            // Pull-to-refresh passes true and load-more passes false, and neither passes a
            // category id.
            listSmartRefresh.refresh {
                viewModel.loadUserFileList(true)
            }.loadMore {
                viewModel.loadUserFileList(false)
            }

            rlList.divider { setDivider() }
            rlList.layoutManager = LinearLayoutManager(activity)
            rlList.adapter = listAdapter

        }
    }

    private fun initTabLayout(){
        mBind.run {
            rlTablayout.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rlTablayout.adapter = tabAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
        initListAdapter()
        mBind.run {
            setOnclickNoRepeat(rlSearchRoot) {
                // The search screen opens only after categories have loaded, and it always gets
                // the first category's id, whichever tab is selected.
                if(it == rlSearchRoot && viewModel.categoryList.value != null){
                    SearchFileActivity.launch(requireActivity(), viewModel.categoryList.value!!.get(0).categoryId)
                }
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadCategoryList()
    }

    override fun observeData() {
        super.observeData()

        eventViewModel.run {
            refreshEvent.observe(this@TwoFragment){
                viewModel.loadUserFileList(true)
            }

            dismissEvent.observe(this@TwoFragment){
                viewModel.loadUserFileList(true)
            }
        }

        viewModel.run {

            categoryList.observe(this@TwoFragment){
                // Marks the first category selected before the list reaches the adapter, so the
                // first tab appears highlighted when the strip is filled.
                it[0].select = true
                tabAdapter.setList(it)
            }

            userFileList.observe(this@TwoFragment) {
                mBind.run {
                    // The empty-view check runs after each result, but the layout is attached only
                    // once, on the first result.
                    listAdapter.loadEncryptListSuccess(it, listSmartRefresh)
                    if(!listAdapter.hasEmptyView()){
                        listAdapter.setEmptyView(R.layout.layout_list_empty)
                    }
                }
            }

            // The observed value is the request path of the finished operation. Rename and delete
            // both only redraw the existing rows rather than fetching the list again.
            operationResult.observe(this@TwoFragment) { url ->

                if (url == "api/office/reFileNameById") {
                    listAdapter.notifyDataSetChanged()
                } else if (url == "api/office/delUserFileById") {
                    listAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Nothing is sent until the user confirms, and cancelling leaves the file untouched. If the
     * fragment is detached, the whole dialog is skipped.
     */
    private fun deleteFile(data: UserFileListData) {
        activity?.let { activity ->
            CommonHintPopupDialog(activity,
                "确认删除该文档吗？",
                callback = object : CommonHintPopupDialog.Callback{
                    override fun onConfirm() {
                        viewModel.deleteFile(data.id)
                    }

                    override fun onCancel() {

                    }

                }).showPopup(activity)
        }
    }

    /**
     * The new name typed in the popup is sent together with the file id, and cancelling sends
     * nothing.
     */
    private fun renameFile(data: UserFileListData) {
        activity?.let { activity ->
            RenameFilePopupDialog(activity, object : RenameFilePopupDialog.Callback{
                override fun rename(newName: String) {
                    viewModel.renameFile(data.id, newName)
                }

                override fun onCancel() {

                }

            }).showPopup(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar settings are applied again whenever this screen
        // becomes visible.
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.colorAppTheme)
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
