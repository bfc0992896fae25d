/*
 * Supplies the pages of a ViewPager2 from one SparseArray that init fills once, so each position
 * maps to a fragment instance created when the adapter is built.
 */
package cn.solvevo.office.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.solvevo.office.ui.fragment.FourFragment
import cn.solvevo.office.ui.fragment.OneFragment
import cn.solvevo.office.ui.fragment.ThreeFragment
import cn.solvevo.office.ui.fragment.TwoFragment

class MainAdapter(
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    /**
     * Page keys double as pager positions; PAGE_FOUR is 2 and PAGE_THREE is 3, so FourFragment
     * sits at position 2 and ThreeFragment at position 3.
     */
    companion object {
        const val PAGE_ONE = 0
        const val PAGE_TWO = 1
        const val PAGE_FOUR = 2
        const val PAGE_THREE = 3
    }

    private val fragments = SparseArray<Fragment>()

    init {
        fragments.put(PAGE_ONE, OneFragment())
        fragments.put(PAGE_TWO, TwoFragment())
        fragments.put(PAGE_FOUR, FourFragment())
        fragments.put(PAGE_THREE, ThreeFragment())
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        // The count is the number of keys stored, four, and it bounds the positions ViewPager2
        // asks createFragment for.
        return fragments.size()
    }
}
