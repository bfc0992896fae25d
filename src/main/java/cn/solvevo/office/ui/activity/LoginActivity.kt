/*
 * Binds a login form to LoginViewModel through data binding and checks the input in ClickHandler
 * before calling requestLogin. Loading, dismiss and error callbacks from the base class are
 * filtered by the login request code, so only that request changes this screen. The activity
 * finishes when loginData emits.
 */
package cn.solvevo.office.ui.activity

import android.os.Bundle
import android.widget.CompoundButton

import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityLoginBinding
import cn.solvevo.office.ui.viewmodel.LoginViewModel

import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.entity.LoadingDialogEntity

import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.showDialogMessage

class LoginActivity : BaseNewActivity<LoginViewModel,ActivityLoginBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Both layout variables must be set here, because the layout's fields and click bindings
        // read them.
        binding.viewModel = viewModel
        binding.click = ClickHandler()
    }

    /**
     * Inner class, so its handlers can reach viewModel and the activity for dialogs.
     */
    inner class ClickHandler {

        fun clearPhone() {
            viewModel.phone.set("")
        }

        fun login() {
            when {
                // The phone is checked before the password, and only the first empty field is
                // reported, e.g. both empty shows only the phone message.
                viewModel.phone.get().isEmpty() -> this@LoginActivity.showDialogMessage("手机号不能为空")
                (viewModel.password.get().isEmpty()) -> this@LoginActivity.showDialogMessage("密码不能为空")
                else -> viewModel.requestLogin(viewModel.phone.get(),viewModel.password.get())
            }
        }

        /**
         * Mirrors the checkbox into isShowPwd so the view model sees each toggle.
         */
        var checkedListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                viewModel.isShowPwd.set(isChecked)
            }
    }

    override fun observeData() {
        super.observeData()
        // Any emission closes the screen; the emitted value is not read.
        viewModel.loginData.observe(this) {
            finish()
        }
    }

    /**
     * For the login request, dismissing the loading state shows the success UI; other request
     * codes get no handling here and super is not called.
     */
    override fun dismissLoading(setting: LoadingDialogEntity) {
        if (setting.requestCode == "api/user/loginByUserToken") {
            showSuccessUi()
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "api/user/loginByUserToken") {
            showDialogMessage(loadStatus.errorMessage)
        }

    }

    override fun showLoading(setting: LoadingDialogEntity) {
        if (setting.requestCode == "api/user/loginByUserToken") {
            showLoadingUi()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The centred toolbar title comes from the login_submit string resource.
        mToolbar.setCenterTitle(getStringExt(R.string.login_submit))
    }
}
