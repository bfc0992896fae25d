/*
 * Sends an image as a Base64 string for text recognition and publishes the result as JSON in
 * discernResult. It also picks the camera overlay image to show for a given document type.
 */
package cn.solvevo.office.ui.viewmodel

import androidx.annotation.DrawableRes
import cn.solvevo.office.R
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi

class CameraViewModel : BaseViewModel() {

    val discernResult = UnPeekLiveData.Builder<String>().create()

    fun discernWords(imageBase64Str: String, type: Int) {
        rxHttpRequest {
            loadingType = 1
            requestCode = "api/office/discernWords"
            loadingMessage = "正在识别....."
            // The response is turned into JSON with Gson before posting. The local discernResult
            // shadows the property, which is why the posting line reaches it through
            // this@CameraViewModel.
            onRequest = {
                val discernResult = OfficeApi.discernWords(imageBase64Str, type).await()
                this@CameraViewModel.discernResult.postValue(Gson().toJson(discernResult))
            }
        }
    }

    //type 2发票识别，4银行卡识别，5开户许可证，6护照识别，其余使用身份证遮罩
    @DrawableRes
    fun getMaskResource(type: Int): Int {
        return when(type) {
            4 -> R.mipmap.icon_camera_mask_bank_card
            5 -> R.mipmap.icon_camera_mask_account_of_the
            6 -> R.mipmap.icon_camera_mask_passport
            2 -> R.mipmap.icon_camera_mask_invoice
            else -> R.mipmap.icon_camera_mask_id_card
        }
    }
}
