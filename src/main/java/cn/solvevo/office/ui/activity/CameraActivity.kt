/*
 * Gets one image from the camera or the photo album, base64-encodes its bytes and submits it for
 * OCR. The lazily read mType chooses the overlay mask and goes with every upload. Both capture
 * paths end in uploadImage, which sends the data only when appViewModel.checkVipUser() passes.
 * observeData then opens OCRResultActivity for each recognition result, so the user only sees the
 * camera screen and the result page.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityCameraBinding
import cn.solvevo.office.ui.viewmodel.CameraViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.PictureResult

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import top.zibin.luban.OnNewCompressListener

import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils

import top.zibin.luban.Luban

import java.io.File
import java.util.ArrayList

import com.otaliastudios.cameraview.CameraListener
import app.ext.GlideEngine
import app.ext.SandboxFileEngine

class CameraActivity: BaseNewActivity<CameraViewModel, ActivityCameraBinding>() {
    /**
     * The value is read once, on first use. It defaults to 0 if the intent has no "type" extra;
     * Starter.start always sets it.
     */
    private val mType:Int by lazy {
        intent.getIntExtra("type",0)
    }

    /**
     * 上传图片，进行ocr识别
     */
    private fun uploadImage(path: String,type: Int){
        // The path parameter gets the base64 text of the image bytes from both callers, not a file
        // path. If the VIP check fails, nothing is sent.
        if (appViewModel.checkVipUser()) {
            viewModel.discernWords(path, type)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding){
            ivCameraMask.setImageResource(viewModel.getMaskResource(mType))
            camera.apply {
                // Binding to this activity lets the camera view open and close along with the
                // activity's lifecycle.
                setLifecycleOwner(this@CameraActivity)
                addCameraListener(object  : CameraListener(){
                    override fun onPictureTaken(result: PictureResult) {
                        super.onPictureTaken(result)
                        // The captured picture's byte array is encoded in memory; nothing is
                        // written to a file first.
                        val path = EncodeUtils.base64Encode2String(result.getData())
                        uploadImage(path, mType)
                    }
                })
            }
            // Both buttons share one debounced handler, and the when block tells them apart by the
            // clicked view.
            setOnclickNoRepeat(ivAblum,ivTake){
                when(it){
                    ivAblum -> {
                        //打开相册
                        PictureSelector.create(this@CameraActivity)
                            .setImageEngine(GlideEngine)
                            .setMaxSelectNum(1)
                            .setSandboxFileEngine(SandboxFileEngine)
                            .setCompressEngine { context, source, call ->
                                Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                                    // On a compression failure the source comes back with a null
                                    // output path. On success, below, the output is the compressed
                                    // file's absolute path.
                                    override fun onError(source: String?, throwable: Throwable?) {
                                        if (call != null) {
                                            call.onCallback(source,null)
                                        }
                                    }

                                    override fun onSuccess(source: String?, compressFile: File?) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile?.absolutePath)
                                        }
                                    }

                                    override fun onStart() {

                                    }

                                }).launch()

                            }
                            .forResult(object :OnResultCallbackListener<LocalMedia>{
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // Only the first item is read, matching setMaxSelectNum(1)
                                    // above.
                                    val selectPath = result[0].availablePath
                                    if (!TextUtils.isEmpty(selectPath)){
                                        // The whole file is read into memory and then
                                        // base64-encoded, the same form the camera path produces.
                                        val ablumPath = EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(selectPath))
                                        uploadImage(ablumPath,mType)
                                    } else {
                                        // An empty path stops the upload and shows a toast
                                        // instead.
                                        ToastUtils.showShort("获取文件失败！")
                                    }


                                }

                                // If the user cancels the album, nothing happens and the camera
                                // screen stays open.
                                override fun onCancel() {

                                }
                            })
                    }
                    ivTake -> {
                        // This only starts the capture; the picture arrives later in
                        // onPictureTaken.
                        camera.takePicture()
                    }
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        //监听文件识别结果，启动OCR识别结果页面
        viewModel.discernResult.observe(this) {
            // Each emission starts a new result page, and this activity stays on the back stack.
            OCRResultActivity.start(this, it) //启动识别结果的页面
        }
    }

    companion object Starter {
        fun start(activity: Activity, type: Int){
            val intent = Intent(activity, CameraActivity::class.java)
            // The "type" key here must match the key mType reads.
            intent.putExtra("type",type)
            ActivityUtils.startActivity(intent)
        }
    }
}
