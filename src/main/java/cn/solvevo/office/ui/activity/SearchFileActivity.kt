/*
 * Searches the user's files by keyword within one folder and lists the matches. launch passes a
 * categoryId extra, which initView copies into the view model's folderId before setting up the
 * list. A keyboard search action or a tap on the search icon calls search, which either clears the
 * list or asks the view model for matches. observeData pushes each returned list into the adapter,
 * and tapping a row opens that file in CommonPreviewActivity.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivitySearchFileBinding
import cn.solvevo.office.ui.adapter.TwoListAdapter
import cn.solvevo.office.ui.viewmodel.SearchFileViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class SearchFileActivity : BaseNewActivity<SearchFileViewModel, ActivitySearchFileBinding>() {

    companion object Launcher {

        fun launch(activity: Activity, categoryId: Int) {
            Intent(activity, SearchFileActivity::class.java).apply {
                putExtra("categoryId", categoryId)
            }.run {
                ActivityUtils.startActivity(this)
            }
        }
    }

    /**
     * The click handler reads the item at that position from the adapter's current data and passes
     * its id and creator to the preview screen.
     */
    private val listAdapter: TwoListAdapter by lazy {
        TwoListAdapter().apply {
            enableSelectMode()
            setOnItemClickListener { _, _, pos ->
                listAdapter.data[pos].apply {
                    CommonPreviewActivity.start(this@SearchFileActivity, 7, id, creator)
                }
            }
        }
    }

    /**
     * Falls back to 0 when the extra is missing.
     */
    private val mCategoryId by lazy { intent.getIntExtra("categoryId", 0) }

    override fun observeData() {
        super.observeData()
        viewModel.userFiles.observe(this) { list ->
            listAdapter.setList(list)
            // The empty view is attached only when the first result arrives, so the list stays
            // blank before any search instead of showing the empty layout.
            if (!listAdapter.hasEmptyView()) {
                listAdapter.setEmptyView(R.layout.layout_list_empty)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorAppTheme)
                .init()
        viewModel.folderId = mCategoryId
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rlList.run {
            layoutManager = LinearLayoutManager(this@SearchFileActivity)
            adapter = listAdapter
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        binding.run {
            etInput.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search(etInput.text.toString().trim())
                }
                // Returning false leaves the editor's default handling of the action in place.
                false
            }
            setOnclickNoRepeat(ivSearch) {
                when (it) {
                    ivSearch -> {
                        search(etInput.text.toString().trim())
                    }
                }
            }
        }
    }

    private fun search(key: String) {
        // Set before either branch, so the adapter holds the latest keyword whether or not a
        // request is made.
        listAdapter.keyword = key
        // A blank query makes no request and just empties the current list.
        if (TextUtils.isEmpty(key)) {
            listAdapter.data.clear()
            listAdapter.notifyDataSetChanged()
        } else {
            viewModel.getUserFileList(keyword = key)
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }
}
