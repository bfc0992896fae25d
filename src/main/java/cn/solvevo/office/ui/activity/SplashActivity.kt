/*
 * Drives app startup. On first launch a user agreement popup must be confirmed before the ad SDK
 * and the login manager start; later launches start only the login manager. The login LiveData
 * then delivers the oaid, which is stored, sent as a header, and triggers intent handling. A
 * shared or opened file is imported first, and app config loads in every import branch (which
 * itself only runs for VIP users) or directly otherwise. When the config arrives, the screen
 * either loads a splash ad or goes to MainActivity. The companion functions act on the activity
 * passed in.
 */
package cn.solvevo.office.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import cn.solvevo.office.app.base.BaseApp
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.app.util.AdManager
import cn.solvevo.office.app.util.OfficeMMKV
import cn.solvevo.office.data.response.AppConfigData
import cn.solvevo.office.databinding.ActivitySplashBinding
import cn.solvevo.office.ui.viewmodel.SplashViewModel
import cn.solvevo.office.ui.xpopup.UserAgreementPopupDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import analytics.EventTracker
import app.network.RxHttpManager
import app.ext.showPopup
import me.hgj.mvvmhelper.ext.toStartActivity
import app.ext.writeFromStream
import app.ext.FileTypes

class SplashActivity : BaseNewActivity<SplashViewModel, ActivitySplashBinding>(){
    companion object{
        /**
         * An empty received value is replaced by the device's unique id before storing. The header
         * is given the received value as it came.
         */
        private fun onOaidReceived(activity: SplashActivity, it: String) {
            val oaid = it.ifEmpty { DeviceUtils.getUniqueDeviceId() }
            OfficeMMKV.setAppOaid(oaid)
            RxHttpManager.addHeader("oaid", it)
            // Intent handling waits for this point, so file import and config loading start only
            // after the login manager has reported.
            activity.handleIntent()
        }

        private fun onAppConfigReceived(
            activity: SplashActivity,
            it: AppConfigData?
        ) {
            // The launch_screen slot is decided by AdManager. When an ad is due, the view model
            // loads ad views, which come back through the adViews observer into showSplashAd.
            if (AdManager.shouldShowAd("launch_screen")) {
                activity.viewModel.loadAdView("launch_screen")
            } else {
                activity.goToMain()
            }
        }

        /**
         * The ad is shown inside flRoot. Both closing it and failing lead to goToMain, so the
         * splash moves on either way, while onAdShow does nothing.
         */
        private fun showSplashAd(activity: SplashActivity, it: List<Any?>) {
            AdManagerHolder().loadAdAndShow(
                it, activity.binding.flRoot,
                object : AdCallbacks() {
                    override fun onAdShow(adType: Int) {

                    }

                    override fun onClose() {
                        super.onClose()
                        activity.goToMain()
                    }

                    override fun onFail(
                        pos: Int,
                        msg: String,
                        btnText: Int
                    ) {
                        super.onFail(pos, msg, btnText)

                        activity.goToMain()
                    }
                })
        }
    }
    override fun observeData() {
        super.observeData()
        // Holds the activity so the observer lambdas can hand it to the companion callbacks.
        val instance = this
       // 监听oaid
        LoginLiveData.instance.loginLiveData.observe(this){
           onOaidReceived(instance, it)
       }

        // appConfig emits after loadAppConfig, which is called from handleIntent or from every
        // outcome of handleSharedFile.
        appViewModel.appConfig.observe(this) {
            onAppConfigReceived(
                instance,
                it
            )
        }
        viewModel.adViews.observe(this) {
            showSplashAd(
                instance,
                it
            )
        }
    }

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        // The flag defaults to true and is set to false only on confirmation.
        if (mmkv.getBoolean("app_is_first_open", true)) {
            val popup = UserAgreementPopupDialog(this, object : UserAgreementPopupDialog.Listener{
                override fun onCancel() {
                    EventTracker.trackTopActivityEvent("Privacy_disagree")
                    // Declining closes every activity without touching the flag, so the popup
                    // returns on the next launch.
                    ActivityUtils.finishAllActivities()
                }

                override fun onConfirm() {
                    EventTracker.trackTopActivityEvent("Privacy")
                    // adShown guards this block so repeated confirmations run the initialisation
                    // only once.
                    if (!viewModel.adShown){
                        viewModel.adShown = true
                        EventTracker.trackTopActivityEvent("Privacy_agree")
                        mmkv.putBoolean("app_is_first_open", false)
                        // The Android ID header is added only after the user agrees.
                        RxHttpManager.addHeader("adrid", DeviceUtils.getAndroidID())
                        initAds()
                        LoginManagerHolder.getInstance().initAll()
                    }
                }

            })
            popup.showPopup(this)
        } else {
            LoginManagerHolder.getInstance().initAll()

        }

    }

    /**
     * Builds the ad SDK with the application instance and initialises it. This is called only from
     * the agreement confirmation.
     */
    private fun initAds() {
        AdManagerHolder.Builder().setApplication(BaseApp.instance)
            .setGDTAppid("YOUR_GDT_APP_ID")
            .setTtAppid("YOUR_TT_APP_ID")
            .setKsAppid("")
            .setIsDebug(false)
            .setShowDownload(true)
            .build()
            .initSDK()

    }

    /**
     * 导入其他应用分享或打开的文件
     */
    private fun handleSharedFile(uri: Uri) {

        // The import runs only when checkVipUser returns true.
        if (appViewModel.checkVipUser()){
          // The intent's MIME type selects the file type. An unknown type gives a null result,
          // which falls to the unsupported-format toast.
          FileTypes.toFileType(intent.type!!)?.also {
                val option = FileTypes.buildFilePath(it)
                // Copies the content stream to a path built for that type. On success the path is
                // posted to the view model for navigation, and every branch then loads the config
                // so startup continues.
                if (option.writeFromStream(this@SplashActivity.contentResolver.openInputStream(uri))){
                    ToastUtils.showShort("文件导入成功")
                    viewModel.postNavigationPath(option)
                    viewModel.loadAppConfig()
                }else{
                    ToastUtils.showShort("文件导入失败！请给予APP读写权限！")
                    viewModel.loadAppConfig()
                }
            }?:run {
                ToastUtils.showShort("不支持当前格式！")
                viewModel.loadAppConfig()
            }
        }
    }

    private fun goToMain() {
        toStartActivity(MainActivity::class.java)
        finish()
    }

    private fun handleIntent(){
        // Kotlin's nullable equals returns false for a null action, so such intents fall through
        // to the plain config load.
        if (intent.action.equals(Intent.ACTION_SEND, ignoreCase = true)){
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                handleSharedFile(it)
            }
        } else if (intent.action.equals(Intent.ACTION_VIEW, ignoreCase = true)
            && intent.data != null && intent.type != null){
            handleSharedFile(intent.data!!)
        }else {
            viewModel.loadAppConfig()
        }
    }
}
