/*
 * Shows a membership purchase screen with two single-select lists, one for price plans and one for
 * payment ways. Both lists are filled from MemberViewModel. Each list's selected index is kept in
 * the view model and used to look up ids in the adapters' data when an order is created. When an
 * order response arrives, it is sent either to the WeChat SDK or to a payment web page.
 * agreementChecked then works as a pending-order flag: onResume queries the order while it is set,
 * and the result handling clears it. Guests are sent to WeChat login before ordering when the
 * config says membership payment is shown.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.databinding.ActivityMemberBinding
import cn.solvevo.office.ui.adapter.VipPayAdapter
import cn.solvevo.office.ui.adapter.VipStoreAdapter
import cn.solvevo.office.ui.viewmodel.MemberViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daldero.module.user.ui.LoginWXActivity
import analytics.EventTracker
import com.hjq.bar.OnTitleBarListener
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import app.ext.ArithUtils
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.linear

class MemberActivity : BaseNewActivity<MemberViewModel, ActivityMemberBinding>() {

    /**
     * 会员数据
     */
    private val storeAdapter: VipStoreAdapter by lazy {
        // A click on a new position stores it in the view model, clears every item's flag, marks
        // the clicked item, redraws the list and shows that item's price. Clicking the already
        // selected position does nothing.
        val adapter = VipStoreAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            if (viewModel.selectedPriceIndex == position) return@setOnItemClickListener
            viewModel.selectedPriceIndex = position
            storeAdapter.data.forEach {
                it.select = false
            }
            // discountPrice is a string divided by "100" with the third argument 0. For example,
            // "9900" gives "99".
            val priceDiscount = ArithUtils.div(storeAdapter.data[position].discountPrice, "100", 0)
            showTotalPrice(priceDiscount)
            storeAdapter.data[position].select = true
            adapter.notifyDataSetChanged()
        }
        adapter
    }

    /**
     * 支付方式
     */
    private val payAdapter: VipPayAdapter by lazy {
        // Follows the same single-select pattern as the price list, but the total price stays
        // unchanged.
        val adapter = VipPayAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            if (viewModel.selectedPayWayIndex == position) return@setOnItemClickListener
            viewModel.selectedPayWayIndex = position
            payAdapter.data.forEach {
                it.select = false
            }
            payAdapter.data[position].select = true
            adapter.notifyDataSetChanged()
        }
        adapter
    }

    /**
     * 微信支付
     */
    private val wxApi: IWXAPI by lazy {

        // The app id is empty when the config or its wxAppId is missing. The API is built lazily
        // on first use, so the config only has to be present by the first WeChat payment.
        val appId = if (TextUtils.isEmpty(appViewModel.appConfig.value?.wxAppId)) ""
        else appViewModel.appConfig.value!!.wxAppId!!
        WXAPIFactory.createWXAPI(this, appId)
    }

    override fun observeData() {
        super.observeData()
        viewModel.run {
            //会员支付数据
            priceLiveData.observe(this@MemberActivity) {
                //会员数据
                storeAdapter.setList(it.payPrices)
                // When the list arrives, the first price entry's amount is the one shown.
                val priceDiscount = ArithUtils.div(it.payPrices[0].discountPrice, "100", 0)
                showTotalPrice(priceDiscount)
                payAdapter.setList(it.payWays)
            }
            // 订单创建成功
            orderLiveData.observe(this@MemberActivity) {
                // Native WeChat parameters take priority and are copied into a PayReq. If there
                // are none, a payUrl opens the payment web page, and if neither is present a toast
                // is shown.
                if (it.payParam != null) {
                    val request = PayReq()
                    request.appId = it.payParam.appid
                    request.partnerId = it.payParam.partnerid
                    request.prepayId = it.payParam.prepayid
                    request.nonceStr = it.payParam.noncestr
                    request.timeStamp = it.payParam.timestamp
                    request.packageValue = it.payParam.paypackage
                    request.sign = it.payParam.sign
                    wxApi.sendReq(request)
                } else if (it.payUrl != null) {
                    PayWebViewActivity.launch(this@MemberActivity, it.payUrl)
                } else {
                    ToastUtils.showShort("支付信息错误！")
                }
                // This is set in every branch, so the next onResume queries the order status.
                viewModel.agreementChecked = true
            }

            //查询订单 如果是支付失败 需要提示是否刷新
            queryOrderLiveData.observe(this@MemberActivity) {
                // An orderStatus of 1 counts as paid. Clearing the flag stops further queries on
                // resume, and confirming the dialog closes the screen.
                if (it.orderStatus == 1) {
                    EventTracker.trackTopActivityEvent("Inner_vip_successful")
                    viewModel.agreementChecked = false
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .asConfirm("支付成功",
                            "恭喜您，本次成功开通${getStringExt(R.string.app_name)}[VIP]",
                            {
                                finish()
                            })
                        .show()
                } else {
                    // The first failed query after an order offers a refresh that calls queryOrder
                    // again. The flag is cleared before that, so if the refreshed query also
                    // fails, the plain failure dialog appears instead of another refresh prompt.
                    if (viewModel.agreementChecked) {
                        //弹出框刷新
                        viewModel.agreementChecked = false
                        XPopup.Builder(ActivityUtils.getTopActivity())
                            .asConfirm("支付失败",
                                "如果您已付费成功，请手动刷新",
                                "取消",
                                "刷新",
                                {
                                    viewModel.queryOrder()
                                },
                                {
                                }, false)
                            .show()
                    } else {
                        XPopup.Builder(ActivityUtils.getTopActivity())
                            .asConfirm("支付失败",
                                "查无付费成功记录，有疑问请联系：10000000000",
                                {
                                }).show()
                    }
                }
            }
        }
    }

    /**
     * Renders "实付：" followed by the currency sign and the amount, both in orange. The amount is
     * also bold and set to 28 with SpanUtils' dp flag.
     */
    private fun showTotalPrice(payPrice: String) {
        val color = Color.parseColor("#FF892B")
        SpanUtils.with(binding.tvAllPrice)
            .append("实付：").append("￥").setForegroundColor(color).append(payPrice).setForegroundColor(color).setFontSize(28, true).setBold()
            .create()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventTracker.trackTopActivityEvent("Inner_vip")
        // The toolbar is registered as ImmersionBar's title bar, with a right-side link to the
        // membership agreement and a left click that finishes the screen. init() is applied after
        // this setup.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.customToolBar.apply {
                setRightTitle(
                    "会员服务协议"
                )
                setRightTitleColor(Color.parseColor("#FFFFFF"))
                setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(titleBar: TitleBar?) {
                        finish()
                    }

                    override fun onRightClick(titleBar: TitleBar?) {
                        WebViewActivity.start(
                            ActivityUtils.getTopActivity(), "http://www.company.example/html/pay_office.html",
                            "会员服务协议"
                        )
                    }

                    override fun onTitleClick(titleBar: TitleBar?) {

                    }
                })
            })
        }.apply {
            init()
        }

        // Price plans appear in a three-column grid with a divider of 11. Payment ways appear in a
        // vertical list.
        binding.rlvStoreList.apply {
            grid(3)
            divider {
                setDivider(11, true)
            }
            adapter = storeAdapter
        }
        binding.rlvPayList.apply {
            linear()
            adapter = payAdapter
        }
        // 价格
        viewModel.getPrice()
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(binding.btnConfirm) {
            when (it) {
                binding.btnConfirm -> {
                    EventTracker.trackTopActivityEvent("Inner_vip_continue")
                    // The guest redirect happens only when showPayMember() is true and the config
                    // marks the user as a guest. Otherwise the order map is built from the ids at
                    // the current selection indexes.
                    if (appViewModel.appConfig.value?.showPayMember() == true) {
                        if (null != appViewModel.appConfig.value && appViewModel.appConfig.value!!.isGuest()) {
                            LoginWXActivity.startActivity(this)
                            return@setOnclickNoRepeat
                        }
                    }
                    viewModel.createOrder(
                        mapOf(
                            "payPriceId" to storeAdapter.data[viewModel.selectedPriceIndex].id,
                            "payWayId" to payAdapter.data[viewModel.selectedPayWayIndex].id
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //刷新订单
        if (viewModel.agreementChecked) {
            viewModel.queryOrder()
        }
        // Guests see "用户：" followed by the user id, or 游客 when there is no user. Other users see
        // their nickname. If the config is null, the label is not touched.
        if (null != appViewModel.appConfig.value) {
            if (appViewModel.appConfig.value!!.isGuest()) {
                binding.tvNikeName.text =
                    ("用户：" + (appViewModel.userInfo.value?.user?.id ?: "游客"))
            } else {
                binding.tvNikeName.text =
                    appViewModel.userInfo.value?.user?.nickName
            }
        }
    }

    override fun isSlideBackEnabled(): Boolean = false

    /**
     * Opens this screen through ActivityUtils, using the caller only as the Intent's context.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, MemberActivity::class.java))
        }
    }
}
