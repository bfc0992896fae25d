/*
 * Defines the event ID strings for the Umeng analytics SDK and two ways to send them through
 * MobclickAgent.onEvent. Callers that hold a Context use trackEvent. Callers without one use
 * trackTopActivityEvent, which picks the topmost activity and forwards to trackEvent. The object
 * keeps no mutable state, so calls need no set order among themselves.
 */
package analytics

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * Being an object, it is used as EventTracker.trackEvent or EventTracker.privacyEvent with no
 * instance to create or pass around.
 */
object EventTracker {

    const val accountEvent: String = "Account"
    const val passportEvent: String = "Passport"

    const val billEvent: String = "Bill"

    const val mineVipEvent: String = "Mine_vip"
    const val innerVipEvent: String = "Inner_vip"

    const val innerVipContinueEvent: String = "Inner_vip_continue"

    const val innerVipSuccessfulEvent: String = "Inner_vip_successful"

    const val privacyEvent: String = "Privacy"

    const val privacyAgreeEvent: String = "Privacy_agree"

    const val privacyDisagreeEvent: String = "Privacy_disagree"

    const val homeEvent: String = "Home"
    const val filesEvent: String = "Files"
    const val templatesEvent: String = "Templates"
    const val mineEvent: String = "Mine"

    const val docsEvent: String = "Docs"
    const val excelEvent: String = "Excel"
    const val pptEvent: String = "PPT"
    const val importEvent: String = "Import"

    const val externalEvent: String = "External"

    //转换工具
    const val pdfToWordEvent: String = "PDF_to_Word"
    const val pdfToExcelEvent: String = "PDF_to_Excel"
    const val pdfToPptEvent: String = "PDF_to_PPT"
    const val wordToPdfEvent: String = "Word_to_PDF"
    const val excelToPdfEvent: String = "Excel_to_PDF"
    const val pptToPdfEvent: String = "PPT_to_PDF"

    //压缩工具
    const val compressEvent: String = "Compress"

    const val weakenEvent: String = "Weaken"

    //转换工具
    const val jpgToPdfEvent: String = "JPG_to_PDF"
    const val jpgToWordEvent: String = "JPG_to_Word"
    const val jpgToExcelEvent: String = "JPG_to_Excel"

    const val idCardEvent: String = "IDcard"
    const val bankCardEvent: String = "Bankcard"

    /**
     * Passes the context and ID unchanged to MobclickAgent.onEvent; nothing ties eventId to the
     * constants above, so any string is reported exactly as given.
     */
    fun trackEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    // Reports the event with the topmost activity as context
    fun trackTopActivityEvent(eventId: String) {
        // getTopActivity can return null when no activity is alive; the application context
        // reports the event then.
        val activity: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        trackEvent(activity, eventId)
    }
}
