/*
 * Shows a paged list in a refresh layout. A pull to refresh calls getList(true) and load more
 * calls getList(false). Each listData value is passed to loadEncryptListSuccess together with the
 * refresh layout. The first load comes from lazyLoadData through loadData.
 */
package cn.solvevo.office.ui.fragment

import android.os.Bundle
import app.ext.loadEncryptListSuccess
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseFragment
import cn.solvevo.office.databinding.ActivityListBinding
import cn.solvevo.office.ui.adapter.TestAdapter
import cn.solvevo.office.ui.viewmodel.ListViewModel
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

class TestFragment1 : BaseFragment<ListViewModel, ActivityListBinding>() {

    private val testAdapter: TestAdapter by lazy { TestAdapter(arrayListOf()) }


    override fun initView(savedInstanceState: Bundle?) {
        mBind.listSmartRefresh.refresh { viewModel.getList(true) }
            .loadMore { viewModel.getList(false) }
        mBind.listRecyclerView.grid(1)
            .divider {
                // The grid orientation with includeVisible set draws dividers on the grid's outer
                // edges as well, in the red colour resource.
                orientation = DividerOrientation.GRID
                includeVisible = true
                setDivider(10, true)
                setColor(getColorExt(R.color.colorRed))
            }
            .adapter = testAdapter
    }

    override fun lazyLoadData() {
        loadData()
    }

    override fun observeData() {
        super.observeData()
        viewModel.listData.observe(this) { testAdapter.loadEncryptListSuccess(it, mBind.listSmartRefresh) }
    }

    fun loadData() {
        // Same first argument as a pull to refresh, with an extra second flag that only this first
        // load passes.
        viewModel.getList(true, true)
    }

}
