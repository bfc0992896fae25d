/*
 * Presents a guide screen: a banner of three images above a line of explanatory text that slides
 * up and fades in. initView sets up the banner with auto-play, no looping, a slider indicator, and
 * margins and gaps converted from dp. It fills the banner from bannerImages and then calls
 * showDetail(0) to show the first text.
 */
package cn.solvevo.office.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivitySampleImportBinding
import cn.solvevo.office.ui.adapter.SampleImportAdapter
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class SampleImportActivity : BaseNewActivity<CommonViewModel, ActivitySampleImportBinding>() {

    companion object Launcher {

        fun launch(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, SampleImportActivity::class.java))
        }
    }

    private val bannerImages = listOf(
            R.mipmap.icon_sample_banner_1,
            R.mipmap.icon_sample_banner_2,
            R.mipmap.icon_sample_banner_3
    )
    /**
     * showDetail reads this array by index, so any index past its three entries would throw.
     */
    private val detailTexts = arrayOf(
            "别人在微信/QQ给您发送的文档怎么导入进行编辑呢？",
            "别人在微信/QQ给您发送的文档怎么导入进行编辑呢？",
            "别人在微信/QQ给您发送的文档怎么导入进行编辑呢？"
    )
    private val mAdapter by lazy { SampleImportAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        val bannerView = binding.bannerView
        bannerView.setAdapter(mAdapter)
        bannerView.setLifecycleRegistry(lifecycle)
        bannerView.setAutoPlay(true)
        bannerView.setCanLoop(false)
        bannerView.setIndicatorStyle(2)
        bannerView.setIndicatorSliderColor(Color.parseColor("#8C6C6D72"), Color.parseColor("#FFFD472B"))
        bannerView.setIndicatorSliderWidth(4)
        bannerView.setIndicatorMargin(0, 0, 0, AutoSizeUtils.dp2px(this, 30f))
        bannerView.setRevealWidth(AutoSizeUtils.dp2px(this, 30f))
        bannerView.setIndicatorSliderGap(AutoSizeUtils.dp2px(this, 8f))
        bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        // Called after all the settings above, so the pages are built with them already applied.
        bannerView.create(bannerImages)
        showDetail(0)
    }

    /**
     * Replaces the text with detailTexts[index] and animates it in. Over animDuration (1300 ms)
     * the view moves from 120 px below its resting place up to 0 at decelerating speed. At the
     * same time its alpha rises from 0 to 1, and an AnimatorSet starts both together.
     */
    private fun showDetail(index: Int) {
        SpanUtils.with(binding.tvDetails).append(detailTexts[index]).create()
        val acTransY = ObjectAnimator.ofFloat(binding.tvDetails, "translationY", 120f, 0f).apply {
            duration = animDuration.toLong()
            interpolator = DecelerateInterpolator()
        }
        val acAlpha = ObjectAnimator.ofFloat(binding.tvDetails, "alpha", 0f, 1f).apply {
            duration = animDuration.toLong()
        }
        AnimatorSet().run {
            playTogether(acTransY, acAlpha)
            start()
        }
    }

    /**
     * Declared after showDetail but set at construction, so it already holds 1300 before initView
     * can call showDetail.
     */
    private val animDuration = 1300
}
