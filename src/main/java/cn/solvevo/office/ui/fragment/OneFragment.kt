/*
 * Drives the home screen's tool grid: each button click logs an analytics event, then opens an
 * editor, the camera, an image picker or a document picker, carrying an integer type code that
 * decides what later happens to the chosen file. Document picks go through a storage permission
 * request and then startActivityForResult, with the type code as the request code.
 * onActivityResult turns the returned URI into a local path, checks VIP status for most codes, and
 * routes by code to compression, shrinking, upload or conversion. Upload and conversion run in the
 * view model, and observeData watches its LiveData results to open the preview or drive the
 * progress dialog held in transforDialog. Image picks return through ImageSelectCallback, not
 * through onActivityResult.
 */
package cn.solvevo.office.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import analytics.EventTracker
import app.ext.shareFile
import app.ext.showPopup
import cn.solvevo.office.app.base.BaseFragment
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.base.eventViewModel
import cn.solvevo.office.app.util.AdManager
import cn.solvevo.office.data.response.FileTransforData
import cn.solvevo.office.data.response.UpLoadFileData
import cn.solvevo.office.databinding.FragmentOneBinding
import cn.solvevo.office.ui.activity.CameraActivity
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.activity.FileZipActivity
import cn.solvevo.office.ui.activity.FilesListActivity
import cn.solvevo.office.ui.activity.ImageTransforActivity
import cn.solvevo.office.ui.activity.PDFMinActivity
import cn.solvevo.office.ui.activity.SampleImportActivity
import cn.solvevo.office.ui.viewmodel.OneFragmentViewModel
import cn.solvevo.office.ui.xpopup.TransforPopupDialog
import cn.solvevo.office.ui.xpopup.TransforSucceedPopupDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdManagerHolder
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.jessyan.autosize.utils.AutoSizeUtils
import app.ext.writeFromStream
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import app.ext.FileTypeChecker
import app.ext.SandboxFileEngine
import app.ext.UriPathResolver
import app.ext.GlideEngine

class OneFragment : BaseFragment<OneFragmentViewModel, FragmentOneBinding>() {
    /**
     * Registered in onCreate with the GetContent contract; its result callback only logs the
     * returned URI through logUri.
     */
    private lateinit var fileLauncher: ActivityResultLauncher<String>
    /**
     * Progress dialog for the running conversion: status 1 creates or replaces it, 2 toggles it
     * and 3 dismisses it. Whether it exists also decides if onTransformSucceeded shows the success
     * popup. It is null before the first conversion.
     */
    var transforDialog: TransforPopupDialog? = null

    /**
     * Asks for the storage permission group. On grant it opens the document picker with the same
     * type code, and on denial it shows a toast. The rationale hook always asks again, and the
     * theme hook puts the permission helper's activity into full screen.
     */
    private fun requestStoragePermission(type: Int) {
        PermissionUtils.permission("STORAGE")
            .rationale { activity, shouldRequest -> grantStoragePermission(activity, shouldRequest) }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    // type is passed on unchanged, so it becomes the request code that
                    // onActivityResult later receives.
                    startDocumentPick(this@OneFragment, type)
                }

                override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                   ToastUtils.showShort("\u9700\u8981SD\u5361\u8bfb\u5199\u6743\u9650\u624d\u80fd\u5bfc\u5165\uff01")
                }
            })
            .theme { activity ->
                requestStorageAccess(activity)
            }
            .request()
    }

    private fun OneFragment.grantStoragePermission(
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest,
    ) {
        // again(true) continues the request without showing any rationale screen of its own.
        shouldRequest.again(true)
    }

    private fun requestStorageAccess(activity: Activity) {
        // Used as the permission helper's theme callback; it only switches that activity to full
        // screen.
        ScreenUtils.setFullScreen(activity)
    }

    /**
     * Static so that it holds no reference to the fragment; it starts the image conversion on the
     * current top activity, passing the picked items mapped through realPath.
     */
    class ImageSelectCallback(private val type: Int) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Each picked item is mapped to its realPath, so three selected images give a list of
            // three paths. The type code given at construction is passed along unchanged.
            ImageTransforActivity.start(ActivityUtils.getTopActivity(),
                type,
                ArrayList(result.map { it.realPath }))
        }

        override fun onCancel() {
        }
    }

    /**
     * Routes a local path by type code. 1 opens compression, 2 opens PDFMinActivity, 8 uploads
     * after a type check, and any other code (10 to 15 from the buttons) goes to conversion after
     * the same check.
     */
    private fun dispatchSelectedFile(path: String, type: Int) {
        // Existence is checked before any screen opens, so a missing path only produces a toast.
        if (FileUtils.isFileExists(path)) {
            when (type) {
                1 -> {
                    FileZipActivity.start(ActivityUtils.getTopActivity(), path)
                }

                2 -> {
                    PDFMinActivity.start(ActivityUtils.getTopActivity(), path)
                }

                8 -> {
                    handleDocumentSelected(path)
                }

                else -> {
                    // The type code reaches fileTransfor unchanged, so the view model gets the
                    // same number the button passed.
                    handleTypedDocument(path, type)
                }
            }
        } else {
           ToastUtils.showShort("\u4f60\u9009\u62e9\u7684\u6587\u6863\u5728\u79c1\u6709\u8def\u5f84\u4e0b\uff0c\u65e0\u6cd5\u83b7\u53d6\uff01")
        }
    }

    private fun logUri(uri: Uri?) {
        LogUtils.json(uri)
    }

    private fun openDocumentPicker(fileType: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // The type code selects the accepted MIME types: 10 to 12 take PDF, 13 Word, 14 Excel and
        // 15 PowerPoint. Any other code (1, 2 or 8) accepts all eight listed office and PDF types.
        val mimeTypes = when (fileType) {
            10, 11, 12 -> arrayOf("application/pdf")
            13 -> arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            14 -> arrayOf("application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            15 -> arrayOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation")
            else -> arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/x-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )
        }
        // The intent type is the wildcard and the real filter is EXTRA_MIME_TYPES, which is how a
        // document picker accepts several MIME types at once.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // CATEGORY_OPENABLE limits results to documents that can be opened as a stream, which
        // onActivityResult relies on when it calls openInputStream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The type code doubles as the request code, which is how onActivityResult and
        // handleSelectedFile know which action to take.
        startActivityForResult(intent, fileType)
    }

    private fun openImagePicker(fileType: Int) {
        // The picker opens only when checkVipUser returns true; otherwise this method does nothing
        // further. Up to 20 images can be chosen, and the result goes to ImageSelectCallback with
        // the type code.
        if (appViewModel.checkVipUser()) {
            PictureSelector.create(ActivityUtils.getTopActivity())
                .setImageEngine(GlideEngine)
                .setMaxSelectNum(20)
                .setSandboxFileEngine(SandboxFileEngine)
                .forResult(ImageSelectCallback(fileType))
        }
    }

    private fun openCamera(type: Int) {
        // Opens the camera screen with the recognition type code; the buttons pass 2 to 6.
        CameraActivity.start(mActivity,type)
    }

    private fun openFilesList(type: Int) {
        FilesListActivity.start(ActivityUtils.getTopActivity(), type)
    }

    /**
     * These wrappers take the fragment explicitly and call through it. startDocumentImport is the
     * entry point for every document action, and it always goes through the storage permission
     * request first.
     */
    private fun startDocumentImport(fragment: OneFragment, type: Int) {
        fragment.requestStoragePermission(type)
    }

    private fun startCameraOcr(fragment: OneFragment, type: Int) {
        fragment.openCamera(type)
    }

    private fun startImageImport(fragment: OneFragment, type: Int) {
        fragment.openImagePicker(type)
    }

    private fun startDocumentPick(fragment: OneFragment, type: Int) {
        fragment.openDocumentPicker(type)
    }

    /**
     * Handles code 8 and paths that arrive through importFilePath. A supported file is uploaded,
     * and the result comes back through upLoadFileLiveData in observeData.
     */
    private fun handleDocumentSelected(path: String) {
        if (FileTypeChecker.isSupported(path)) {
            viewModel.upLoadFile(path)
        } else {
           ToastUtils.showShort("\u4f60\u9009\u62e9\u7684\u6587\u6863\u4e0d\u7b26\u5408\u7c7b\u578b\uff0c\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u6587\u6863\uff01")
        }
    }

    /**
     * Uses the same type check as handleDocumentSelected, but a supported file is sent to
     * conversion with its type code. Progress comes back through transforStatus, and the result
     * through fileTransforLiveData.
     */
    private fun handleTypedDocument(path: String, type: Int) {
        if (FileTypeChecker.isSupported(path)) {
            viewModel.fileTransfor(path, type)
        } else {
            ToastUtils.showShort("\u4f60\u9009\u62e9\u7684\u6587\u6863\u4e0d\u7b26\u5408\u7c7b\u578b\uff0c\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u6587\u6863\uff01")
        }
    }

    override fun observeData() {
        super.observeData()
        val fragment = this

        // The LiveData is observed with mActivity as owner, while the import path below uses the
        // fragment itself.
        viewModel.upLoadFileLiveData.observe(mActivity) { data ->
            fragment.onUploadSucceeded(fragment,data)
        }
        // Conversion data and status are separate streams. Status drives the progress dialog,
        // while the data is handled here and is also read later by the dialog's open and share
        // callbacks through fileTransforLiveData.value.
        viewModel.fileTransforLiveData.observe(mActivity) { data ->
            fragment.onTransformSucceeded(fragment,data)
        }
        viewModel.transforStatus.observe(mActivity) { status ->
            fragment.onTransformStateChanged(fragment,status)
        }
        // Delivers the ad list that lazyLoadData requested for the index_screen placement.
        viewModel.adViewLiveData.observe(mActivity){ ad->
            fragment.loadAd(ad)
        }

        // Paths posted to importFilePath take the same upload route as code 8, without the picker
        // or the permission request.
        eventViewModel.importFilePath.observe(this) { text ->
            fragment.onSelectedPathChanged(fragment, text)
        }
    }

    private fun onUploadSucceeded(fragment: OneFragment, data: UpLoadFileData) {
        // Posts refreshEvent for other observers, then opens the preview with 7 and the uploaded
        // file's fileId and userId.
        eventViewModel.refreshEvent.postValue(true)
        CommonPreviewActivity.start(fragment.mActivity, 7, data.fileId, data.userId)
    }

    private fun onTransformSucceeded(fragment: OneFragment, data: FileTransforData) {
        // dismissEvent is posted before the dialog check, so it goes out even when the method
        // returns early.
        eventViewModel.dismissEvent.postValue(true)
        // The success popup is shown only while the progress dialog exists and isShow() returns false,
        // and only when activity is non-null; with no progress dialog the method returns early after
        // posting the event.
        if (!(fragment.transforDialog?.isShow() ?: return) && fragment.activity != null) {
            // The popup is offset 45dp down and cannot be closed by touching outside.
            // isDestroyOnDismiss makes each success popup single-use.
            XPopup.Builder(fragment.context).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .offsetY(AutoSizeUtils.dp2px(fragment.requireActivity(), 45f))
                .asCustom(TransforSucceedPopupDialog(fragment.requireActivity(),  data))
                .show()
        }
    }

    private fun onTransformStateChanged(fragment: OneFragment, status: Int?) {
        // Status 1 starts a conversion and shows the progress dialog, 2 acts on an open dialog
        // when isShow() is true, and 3 dismisses it.
        when (status) {
            // With no attached activity, status 1 does nothing and transforDialog keeps its
            // previous value.
            1 -> fragment.activity?.apply {
                // Any earlier dialog is dismissed and cleared first, so only one progress dialog
                // is tracked at a time.
                if (fragment.transforDialog != null) {
                    fragment.transforDialog?.dismiss()
                    fragment.transforDialog = null
                }
                fragment.transforDialog = TransforPopupDialog(
                    this, object : TransforPopupDialog.Callback {
                        // open and share read the latest conversion result when pressed, not when
                        // the dialog was built. With no result yet, they return without doing
                        // anything.
                        override fun open() {
                            val fileTransforData = 
                                viewModel.fileTransforLiveData.value
                                    ?: return
                            CommonPreviewActivity.start(
                                fragment.mActivity,
                                7,
                                fileTransforData.fileId, fileTransforData.userId
                            )
                        }

                        override fun share() {
                            val fileTransforData = 
                                viewModel.fileTransforLiveData.value
                                    ?: return
                            // Downloads the converted file under fileName plus the extension of
                            // fileUrl; for example, fileName report and a URL ending in .docx give
                            // report.docx. The three lambdas run on start, on success with the
                            // value handed to shareFile, and on failure.
                            viewModel.downLoad(
                                fileTransforData.fileUrl,
                                fileTransforData.fileName + "." + FileUtils.getFileExtension(
                                    fileTransforData.fileUrl
                                ),
                                {
                                    // The loading indicator opened here is closed with dismissLoadingExt() on both
                                    // the success and the failure path.
                                    fragment.showLoadingExt("\u5206\u4eab\u4e2d...")
                                },
                                {
                                    fragment.dismissLoadingExt()
                                    shareFile(
                                        fragment.activity!!,
                                        it
                                    )
                                },
                                { fragment.dismissLoadingExt() })
                        }
                    })
                // Shown on the activity from activity, which the apply block has already checked for
                // null.
                fragment.transforDialog!!.showPopup(this)
            }

            2 -> {
                // When no dialog exists, ?: return leaves the method, so a status 2 that arrives
                // before any status 1 is ignored.
                if (fragment.transforDialog?.isShow() ?: return) {
                    fragment.transforDialog?.toggle()
                }
            }

            3 -> {
                // The reference is kept after dismiss; the next status 1 dismisses it again and
                // replaces it.
                fragment.transforDialog?.dismiss()
            }
        }
    }


    private fun loadAd(ad:List<*>){
        // Each call creates a new AdManagerHolder and hands it the whole ad list; the failure
        // callback only calls super.
        val adManagerHolder = AdManagerHolder()
        adManagerHolder.loadAdAndShow(ad, object : AdCallbacks() {
            override fun onFail(code: Int, msg: String, adType: Int) {
                super.onFail(code, msg, adType)
                "$adType= $msg"
            }
        })
    }

    private fun onSelectedPathChanged(fragment: OneFragment, text: String) {
        // Forwards an externally posted path into the same upload check used for code 8.
        fragment.handleDocumentSelected(text)
    }

    override fun lazyLoadData() {
        // Requests the index_screen ad only when AdManager allows it; the result arrives through
        // adViewLiveData and loadAd.
        if (AdManager.shouldShowAd("index_screen")){
            viewModel.getAdView("index_screen")
        }
    }

    override fun onBindViewClick() {
        val binding = mBind
        // Every click first records an analytics event, then starts an action whose type code
        // picks the later route. The same number means different things on different routes: 2 is
        // shrinking for documents, invoice recognition for the camera, and image-to-Excel for
        // images.
        setOnclickNoRepeat(
            binding.ivCreateDoc,
            binding.ivCreatePpt,
            binding.ivCreateXls,
            binding.ivFileImport,
            binding.ivOtherImport,
            binding.ivPdfToWord,
            binding.ivPdfToExcel,
            binding.ivPdfToPpt,
            binding.ivWordToPdf,
            binding.ivExcelToPdf,
            binding.ivPptToPdf,
            binding.ivOcrIdCard,
            binding.ivOcrBankCard,
            binding.ivOcrAccountOfThe,
            binding.ivOcrPassport,
            binding.ivOcrInvoice,
            binding.ivImgToPdf,
            binding.ivImgToWord,
            binding.ivImgToExcel,
            binding.ivDocZip,
            binding.ivDocMin,
        )
        {
            when (it) {
                binding.ivCreateDoc -> {
                    EventTracker.trackTopActivityEvent("Docs")
                    // The creation buttons skip the permission and VIP checks and open the preview
                    // directly with 1, 5 or 3.
                    CommonPreviewActivity.start(mActivity, 1)
                }

                binding.ivCreatePpt -> {
                    EventTracker.trackTopActivityEvent("PPT")
                    CommonPreviewActivity.start(mActivity, 5)
                }

                binding.ivCreateXls -> {
                    EventTracker.trackTopActivityEvent("Excel")
                    CommonPreviewActivity.start(mActivity, 3)
                }

                //导入
                binding.ivFileImport -> {
                    EventTracker.trackTopActivityEvent("Import")
                    // Code 8 ends in an upload through handleDocumentSelected after the file is
                    // picked.
                    startDocumentImport(this, 8)
                }

                binding.ivOtherImport -> {
                    EventTracker.trackTopActivityEvent("External")
                    SampleImportActivity.launch(mActivity)
                }

                //转换
                binding.ivPdfToWord -> {
                    EventTracker.trackTopActivityEvent("PDF_to_Word")
                    // Codes 10 to 15 reach handleTypedDocument. Codes 13 to 15 skip the VIP check
                    // in handleSelectedFile, but 10 to 12 do not.
                    startDocumentImport(this, 10)
                }

                binding.ivPdfToExcel -> {
                    EventTracker.trackTopActivityEvent("PDF_to_Excel")
                    startDocumentImport(this, 11)
                }

                binding.ivPdfToPpt -> {
                    EventTracker.trackTopActivityEvent("PDF_to_PPT")
                    startDocumentImport(this, 12)
                }

                binding.ivWordToPdf -> {
                    EventTracker.trackTopActivityEvent("Word_to_PDF")
                    startDocumentImport(this, 13)
                }

                binding.ivExcelToPdf -> {
                    EventTracker.trackTopActivityEvent("Excel_to_PDF")
                    startDocumentImport(this, 14)
                }

                binding.ivPptToPdf -> {
                    EventTracker.trackTopActivityEvent("PPT_to_PDF")
                    startDocumentImport(this, 15)
                }

                //智能识别
                binding.ivOcrIdCard -> {
                    EventTracker.trackTopActivityEvent("IDcard")
                    // Recognition goes straight to the camera, with no permission request in this
                    // class.
                    startCameraOcr(this, 3)
                }

                binding.ivOcrBankCard -> {
                    EventTracker.trackTopActivityEvent("Bankcard")
                    startCameraOcr(this, 4)
                }

                binding.ivOcrAccountOfThe -> {
                    EventTracker.trackTopActivityEvent("Account")
                    startCameraOcr(this, 5)
                }

                binding.ivOcrPassport -> {
                    EventTracker.trackTopActivityEvent("Passport")
                    startCameraOcr(this, 6)
                }
                binding.ivOcrInvoice -> {
                    EventTracker.trackTopActivityEvent("Bill")
                    startCameraOcr(this, 2)
                }
                binding.ivImgToWord -> {
                    EventTracker.trackTopActivityEvent("JPG_to_Word")
                    // Image codes 1, 9 and 2 pass openImagePicker's VIP check and end in
                    // ImageTransforActivity, never in dispatchSelectedFile, so they do not collide
                    // with document codes 1 and 2.
                    startImageImport(this, 1)
                }
                binding.ivImgToPdf -> {
                    EventTracker.trackTopActivityEvent("JPG_to_PDF")
                    startImageImport(this, 9)
                }
                binding.ivImgToExcel -> {
                    EventTracker.trackTopActivityEvent("JPG_to_Excel")
                    startImageImport(this, 2)
                }
                binding.ivDocZip -> {
                    EventTracker.trackTopActivityEvent("Compress")
                    // On the document route, codes 1 and 2 lead to FileZipActivity and
                    // PDFMinActivity after the VIP check.
                    startDocumentImport(this, 1)
                }
                binding.ivDocMin -> {
                    EventTracker.trackTopActivityEvent("Weaken")
                    startDocumentImport(this, 2)
                }
                binding.ivDocMerge -> {
                }
                binding.ivDocExtract ->{
                }

            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK (-1), or a null intent, ends here, so a cancelled picker
        // does nothing.
        if (resultCode != -1||data==null ) {
            return
        }
        // uri2File runs on every Android version, but its result is used only below Android 10.
        val file = UriUtils.uri2File(data.data!!)
        // Android 10 及以上：先把选中的内容复制成本地文件再处理
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                // The name comes from the resolved path's file name after normalizeName.
                // writeFromStream then writes the picked content to a file by that name and
                // reports success as a boolean.
                val nameString = FileTypeChecker.normalizeName(
                    FileUtils.getFileName(File(UriPathResolver.resolvePath(mActivity, data.data)))
                )
                val isCreateTestFile = nameString.writeFromStream(
                    requireContext().contentResolver.openInputStream(data.data!!)
                )
                if (isCreateTestFile) {
                    handleSelectedFile(nameString, requestCode)
                } else {
                    ToastUtils.showShort("\u83b7\u53d6\u6587\u4ef6\u8def\u5f84\u5931\u8d25\uff0c\u65e0\u6cd5\u83b7\u53d6\uff01")
                }
            } catch (e: Exception) {
               // Any exception while resolving, opening or copying shows the same toast as a
               // failed write.
               ToastUtils.showShort("\u83b7\u53d6\u6587\u4ef6\u8def\u5f84\u5931\u8d25\uff0c\u65e0\u6cd5\u83b7\u53d6\uff01")
            }
        } else {
            // Below Android 10, the path from uri2File is used directly, without copying.
            handleSelectedFile(file.path, requestCode)
        }
    }

    private fun handleSelectedFile(file: String, requestCode: Int) {
        // Codes 13 to 15 (Word, Excel and PowerPoint to PDF) are dispatched for every user. Every
        // other code needs checkVipUser to return true; otherwise the picked file is dropped
        // without a message here.
        when (requestCode) {
            in 13..15 -> {
                dispatchSelectedFile(file, requestCode)
            }
            else -> {
                if (appViewModel.checkVipUser()) {
                    dispatchSelectedFile(file, requestCode)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the fragment is started.
        fileLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) {
            logUri(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so the status bar keeps dark icons and tvTitle stays placed
        // below it whenever this fragment returns to the front.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mBind.tvTitle)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

}
