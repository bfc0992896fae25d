package cn.solvevo.office.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import cn.solvevo.office.databinding.ToolbarLayoutCustomBinding

/** The screens' title bar (R.layout.toolbar_layout_custom): a toolbar for the back arrow, the title centred over it. */
class CustomToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attaching at once makes the layout's views children of this FrameLayout; with false nothing
     * here would be shown.
     */
    private val binding = ToolbarLayoutCustomBinding.inflate(LayoutInflater.from(context), this, true)

    val baseToolBar: Toolbar = binding.toolBar

    fun setCenterTitle(title: CharSequence?) {
        // A null title clears the text.
        binding.toolbarTitle.text = title
    }
}
