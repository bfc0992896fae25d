/*
 * Backs a ViewPager2 with one ModelFragment per Category; setCategories fills the fragment map,
 * and createFragment and getItemCount read from it.
 */
package cn.solvevo.office.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.solvevo.office.data.response.Category
import cn.solvevo.office.ui.fragment.model.ModelFragment

class ModelViewPageAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val fragments = SparseArray<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }

    /**
     * Each Category is passed as a Parcelable under the key data and stored at its list index; a
     * later call replaces the fragments at the same indices, and the method itself raises no
     * change notification.
     */
    fun setCategories(list: List<Category>) {
        for (i in 0 until list.size) {
            val modelFragment = ModelFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", list[i])
            modelFragment.arguments = bundle
            this.fragments.put(i,modelFragment)
        }
    }
}
