package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.solvevo.office.app.base.BaseAppViewModel
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityCameraBinding
import cn.solvevo.office.ui.viewmodel.CameraViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.n_2
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.a

import a7.y_2

import ch.e

import me.hgj.mvvmhelper.ext.k

import o0.t_2
import o0.v

import top.zibin.luban.d

import java.io.File
import java.util.ArrayList

import r7.c

class CameraActivity: BaseNewActivity<CameraViewModel, ActivityCameraBinding>() {
    /**
     * Read once on first use; if the launching intent carries no "type" extra, 0 is used for both
     * the mask and the recognition request.
     */
    private val mType:Int by lazy {
        intent.getIntExtra("type",0)
    }

    /**
     * 上传图片，进行ocr识别
     */
    private fun uploadImage(path: String,type: Int){
        // Recognition is only requested when the VIP check passes; otherwise the captured or
        // picked image is dropped here.
        if (BaseAppViewModel.checkVip()) {
            mViewModel.discernWords(path, type)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding){
            ivCameraMask.setImageResource(mViewModel.getMaskResource(mType))
            camera.apply {
                // Binding the camera to this activity's lifecycle lets it open and close with the
                // screen instead of by hand.
                setLifecycleOwner(this@CameraActivity)
                l(object  : c(){
                    override fun i(result: a) {
                        super.i(result)
                        val path = t_2.e(result.a())
                        // Camera shots and album picks both end here with the same mType, so one
                        // observer handles both results.
                        uploadImage(path, mType)
                    }
                })
            }
            k(ivAblum,ivTake){
                when(it){
                    ivAblum -> {
                        //打开相册
                        n_2.a(this@CameraActivity)
                            .h(v6.i.c())
                            .g0(1)
                            .c0(p.d.a())
                            .S { context, source, call ->
                                d.o(context).y(source).p(100).C(object : e {
                                    // When compression fails, the callback gets a null output
                                    // path, so the original source is used instead of blocking the
                                    // pick.
                                    override fun a(source: String?, throwable: Throwable?) {
                                        if (call != null) {
                                            call.a(source,null)
                                        }
                                    }

                                    override fun b(source: String?, compressFile: File?) {
                                        if (call != null) {
                                            call.a(source, compressFile?.absolutePath)
                                        }
                                    }

                                    override fun onStart() {

                                    }

                                }).r()

                            }
                            .d(object :y_2<LocalMedia>{
                                override fun a(result: ArrayList<LocalMedia>) {
                                    // An empty path means no usable file came back; a toast is
                                    // shown and nothing is uploaded.
                                    val selectPath = result[0].i()
                                    if (!TextUtils.isEmpty(selectPath)){
                                        val ablumPath = t_2.e(v.g(selectPath))
                                        uploadImage(ablumPath,mType)
                                    } else {
                                        ToastUtils.S("获取文件失败！")
                                    }


                                }

                                override fun onCancel() {

                                }
                            })
                    }
                    ivTake -> {
                        // Triggers a capture; the image arrives asynchronously through the
                        // listener set above, not from this call.
                        camera.P()
                    }
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        //监听文件识别结果，启动OCR识别结果页面
        mViewModel.discernResult.observe(this) {
            OCRResultActivity.start(this, it) //启动识别结果的页面
        }
    }

    companion object Starter {
        fun start(activity: Activity, type: Int){
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("type",type)
            ActivityUtils.startActivity(intent)
        }
    }
}
