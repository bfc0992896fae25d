/*
 * Shows a three-column grid of items paged from ListViewModel.listData, with pull-to-refresh and
 * load-more. Refresh calls getList(true) and load-more calls getList(false). Each emitted page
 * goes through loadEncryptListSuccess into the adapter together with the refresh layout.
 */
package cn.solvevo.office.ui.activity

import android.os.Bundle
import app.ext.loadEncryptListSuccess

import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityListBinding
import cn.solvevo.office.ui.adapter.TestAdapter
import cn.solvevo.office.ui.viewmodel.ListViewModel

import me.hgj.mvvmhelper.ext.dp2px

import me.hgj.mvvmhelper.entity.LoadStatusEntity

import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.loadListError
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

class ListActivity : BaseNewActivity<ListViewModel, ActivityListBinding>() {

    private val testAdapter: TestAdapter by lazy { TestAdapter(arrayListOf()) }

    override fun observeData() {
        super.observeData()
        // The refresh layout is passed along so the helper can end its refresh or load-more state
        // with each page.
        viewModel.listData.observe(this) { testAdapter.loadEncryptListSuccess(it, binding.listSmartRefresh) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.listSmartRefresh.refresh {
            viewModel.getList(true)
        }.loadMore {
            viewModel.getList(false)
        }
        binding.listRecyclerView.run {
            grid(3)
            divider {
                setColor(getColorExt(R.color.colorWhite))
                // The 10dp grid spacing is converted to pixels for the divider.
                setDivider(10.dp2px())
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            adapter = testAdapter
        }
        // The first load uses the same call as a retry, so both start from a full reload.
        onLoadRetry()
    }

    override fun onLoadRetry() {
        viewModel.getList(true, true)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only errors whose request code matches the list endpoint template reach the adapter;
        // other failed requests are ignored here.
        if (loadStatus.requestCode == "article/list/%1\$d/json") {
            testAdapter.loadListError(loadStatus, binding.listSmartRefresh)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }
}
