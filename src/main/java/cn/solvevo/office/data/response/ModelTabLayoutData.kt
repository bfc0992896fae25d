/*
 * Adapts a title string to flyco's CustomTabEntity for tab layouts. Both icon getters return 0, so
 * neither tab state gets an icon resource id.
 */
package cn.solvevo.office.data.response

import com.flyco.tablayout.listener.CustomTabEntity

class ModelTabLayoutData(val title: String) : CustomTabEntity {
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
