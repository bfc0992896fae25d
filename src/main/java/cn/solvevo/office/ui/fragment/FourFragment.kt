/*
 * Shows a template browsing screen: a two-column grid of topics above a tab strip and a pager of
 * category pages, with a search entry on top. initView wires the views and asks the view model to
 * load the category list, and the result comes back through templateCategoryList in observeData.
 * Each result refills the topic grid, hands the categories to the pager adapter and builds one tab
 * per category in the same order. Tab selection is the only way to change pages, through
 * TabSelectListener. onResume reapplies the status bar setup each time.
 */
package cn.solvevo.office.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseFragment
import cn.solvevo.office.data.response.ModelTabLayoutData
import cn.solvevo.office.databinding.FragmentFourBinding
import cn.solvevo.office.ui.activity.ModelChildActivity
import cn.solvevo.office.ui.activity.SearchModelActivity
import cn.solvevo.office.ui.adapter.FourFragmentTopAdapter
import cn.solvevo.office.ui.adapter.ModelViewPageAdapter
import cn.solvevo.office.ui.viewmodel.FourFragmentViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

class FourFragment : BaseFragment<FourFragmentViewModel, FragmentFourBinding>() {

    /**
     * Created on first use; the pager adapter is given this fragment.
     */
    private val modelAdapter by lazy { ModelViewPageAdapter(this) }

    private val topAdapter: FourFragmentTopAdapter by lazy {
        FourFragmentTopAdapter().apply {
            // The lambda reads topAdapter only when an item is tapped, after the lazy value
            // exists, and opens ModelChildActivity with the topic at the tapped position.
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                ModelChildActivity.start(ActivityUtils.getTopActivity(), topAdapter.data[position])
            }
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.templateCategoryList.observe(this) {
            topAdapter.setList(it.topicList.toList())
            modelAdapter.setCategories(it.categoryList.toList())
            val tabs = ArrayList<CustomTabEntity>()
            // Tabs follow the order of categoryList, the same list given to modelAdapter, so tab n
            // opens page n; for example, three categories give tabs 0 to 2 and pages 0 to 2.
            it.categoryList.forEach { category ->
                tabs.add(ModelTabLayoutData(category.name))
            }
            mBind.tablayout.setTabData(tabs)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_four
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            rlvHotList.grid(2).divider {
                setDivider(13, true)
            }.adapter = topAdapter
            tablayout.setOnTabSelectListener(TabSelectListener(this))
            vpModel.run {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Swiping is off, so the page changes only when a tab is selected.
                isUserInputEnabled = false
                adapter = modelAdapter
            }
            rlSearch.clickNoRepeat {
                SearchModelActivity.launch(ActivityUtils.getTopActivity())
            }
        }
        viewModel.loadTemplateCategoryList()
    }

    override fun onResume() {
        super.onResume()
        val barConfig = ImmersionBar.with(this, false)
        // Adds top margin to the search row so it sits below the status bar.
        barConfig.titleBarMarginTop(mBind.rlSearch)
        barConfig.statusBarDarkFont(true)
        barConfig.init()
    }

    /**
     * Nested rather than inner, so it holds the binding it is given instead of the fragment;
     * reselecting a tab does nothing.
     */
    class TabSelectListener(private val binding: FragmentFourBinding) : OnTabSelectListener {
        override fun onTabReselect(position: Int) {
        }

        override fun onTabSelect(position: Int) {
            // The true argument scrolls to the page with animation.
            binding.vpModel.setCurrentItem(position, true)
        }

    }
}
