package cn.solvevo.office.data.response

import tab.TabItem

/**
 * Only the title is used; both icons return 0, meaning no icon resource.
 */
class ModelTabLayoutData(val title: String) : TabItem {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return 0
    }

    override fun getTabUnselectedIcon(): Int {
        return 0
    }
}
