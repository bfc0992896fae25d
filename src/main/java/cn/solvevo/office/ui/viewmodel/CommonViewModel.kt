/*
 * Base view model that reads the current user's nickname from the shared app view model.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.app.base.appViewModel
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 介绍 : 公共ViewModel，提供当前用户昵称
 */
open class CommonViewModel : BaseViewModel() {

    /**
     * Resolved on first access, and throws if user info is still null then.
     */
    val userName: String by lazy { appViewModel.userInfo.value!!.user.nickName }


}
