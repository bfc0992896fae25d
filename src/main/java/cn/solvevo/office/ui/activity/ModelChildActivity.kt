/*
 * Shows the templates of one Topic as a three-column grid and opens a preview of the template the
 * user taps. The Topic arrives as a parcelable extra written by start, and both the title and the
 * adapter's list are read from it. A tap is passed on only when appViewModel.checkVipUser()
 * returns true; the view model then fetches the template and posts it to templateLiveData, which
 * observeData turns into a CommonPreviewActivity launch.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.data.response.Topic
import cn.solvevo.office.data.response.UpLoadFileData
import cn.solvevo.office.databinding.ActivityModelChildBinding
import cn.solvevo.office.ui.adapter.ModelListChildAdapter
import cn.solvevo.office.ui.viewmodel.ModelChildViewModel
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

class ModelChildActivity : BaseNewActivity<ModelChildViewModel, ActivityModelChildBinding>() {

    companion object {
        /**
         * The Topic goes under the "data" key, which is the key mData reads back.
         */
        fun start(activity: Activity, topic: Topic) {
            val intent = Intent(activity, ModelChildActivity::class.java)
            intent.putExtra("data", topic)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The not-null assertion makes the first access throw if the activity was started without a
     * "data" Topic, so start is the expected entry point.
     */
    private val mData: Topic by lazy { intent.getParcelableExtra("data")!! }
    private val mAdapter: ModelListChildAdapter by lazy {
        val adapter = ModelListChildAdapter()
        adapter.setList(mData.templateist.toMutableList())
        // position indexes mData.templateist directly, which holds because the adapter was filled
        // from a copy of that same list.
        adapter.setOnItemClickListener { _, _, position ->
            if(appViewModel.checkVipUser()) {
                viewModel.openTemplateById(mData.templateist[position].id)

            }
        }
        adapter
    }

    override fun observeData() {
        super.observeData()
        viewModel.templateLiveData.observe(this) { uploadFileData ->
            openPreview(uploadFileData)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.setCenterTitle(mData.name)

        binding.rlList.grid(3)
        binding.rlList.divider {
            setDivider(8, true)
        }

        binding.rlList.adapter = mAdapter
    }

    /**
     * The fileId and userId come from the view model's result; the fixed 7 is passed on to
     * CommonPreviewActivity unchanged.
     */
    private fun openPreview(data: UpLoadFileData) {
        CommonPreviewActivity.start(
            this,
            7, data.fileId, data.userId
        )
    }
}
