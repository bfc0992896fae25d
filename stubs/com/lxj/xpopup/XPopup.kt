// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object XPopup {
    /** Collects how the next popup behaves, then takes the popup ([asCustom]) or builds a confirm popup. */
    class Builder(private val context: Context?) {
        private var dismissOnBackPressed = true
        private var dismissOnTouchOutside = true
        private var offsetY = 0
        /**
         * This and navigationBarColor are stored only; asCustom never passes them on, unlike
         * XPopup, which applies both.
         */
        private var destroyOnDismiss = false
        private var navigationBarColor = 0

        /** Whether the back key dismisses the popup. */
        fun dismissOnBackPressed(value: Boolean) = apply { dismissOnBackPressed = value }

        /** Whether a touch outside dismisses the popup. */
        fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }

        /** Whether the popup is dropped once dismissed. */
        fun isDestroyOnDismiss(value: Boolean) = apply { destroyOnDismiss = value }

        /** How far below its place the popup shows, in px. */
        fun offsetY(offset: Int) = apply { offsetY = offset }

        /** The navigation bar's colour while the popup shows. */
        fun navigationBarColor(color: Int) = apply { navigationBarColor = color }

        /** Takes [popup] with this builder's settings, ready to show. */
        fun asCustom(popup: BasePopupView): BasePopupView = popup.also {
            it.dismissOnBackPressed = dismissOnBackPressed
            it.dismissOnTouchOutside = dismissOnTouchOutside
            it.builderOffsetY = offsetY
        }

        /** A confirm popup with cancel and confirm buttons. */
        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?): BasePopupView =
            asConfirm(title, content, "取消", "确定", confirmListener, null, false)

        /** A confirm popup with both buttons, or only confirm when [isHideCancel]. */
        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence, confirmText: CharSequence,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): BasePopupView = asCustom(
            ConfirmPopupView(requireNotNull(context), title, content, cancelText, confirmText,
                confirmListener, cancelListener, isHideCancel)
        )
    }
}
