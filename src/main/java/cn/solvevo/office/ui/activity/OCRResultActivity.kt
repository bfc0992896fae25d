/*
 * Shows the key/value pairs of a recognition result as a list and lets the user copy one value,
 * copy everything or share everything as text. The result arrives as a JSON string and is parsed
 * with Gson into DiscernWordsData on first use. Building mAdapter also fills contentBuilder, so
 * the copy and share buttons only have text once initView has assigned the adapter.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.data.response.DiscernWordsData
import cn.solvevo.office.data.response.OcrChildData
import cn.solvevo.office.databinding.ActivityOcrresultBinding
import cn.solvevo.office.ui.adapter.OCRResultAdapter
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils

class OCRResultActivity:BaseNewActivity<CommonViewModel, ActivityOcrresultBinding>() {

    companion object {
        /**
         * data must be JSON that Gson can map onto DiscernWordsData, because mData parses it on
         * first access.
         */
        fun start(activity: Activity,data:String) {
            val intent = Intent(activity, OCRResultActivity::class.java)
            intent.putExtra("data", data)
            ActivityUtils.startActivity(intent)
        }
    }
    private val mData by lazy {
        Gson().fromJson(intent.getStringExtra("data"), DiscernWordsData::class.java)
    }
    /**
     * Stays null until mAdapter is first created; after that it holds one line per kept entry.
     */
    private var contentBuilder:StringBuilder? = null
    private val mAdapter: OCRResultAdapter by lazy {
        val list:MutableList<OcrChildData> = mutableListOf()
        contentBuilder= StringBuilder()
        // Each entry is destructured into t and u and is kept only when neither half is null. For
        // example, entries (A, 1), (null, 2) and (B, 3) give two rows and the text "A1\nB3\n".
        mData.content.forEach { (t, u) ->
            if (t!=null && u!=null) {
                list.add(OcrChildData(t,u))
                contentBuilder!!.append(t).append(u).append("\n")
            }
        }
        OCRResultAdapter().apply {
            // Registering tv_value here is what lets the child-click listener below fire for that
            // view.
            addChildClickViewIds(R.id.tv_value)
            setList(list)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id) {
                    R.id.tv_value -> {
                        // Only the value half of the tapped row is copied, not its key.
                        val itemData = adapter.data[position] as OcrChildData
                        ClipboardUtils.copyText(itemData.value)
                        ToastUtils.showShort("已复制文本到剪贴板！")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // Reading mAdapter here is what runs the lazy block, so contentBuilder is filled
            // before either button can be pressed.
            rlvList.adapter = mAdapter
            rlvList.vertical()
            rlvList.divider {
                setDivider(1,true)
                setColor("#F3F3F3")
            }

            // setOnclickNoRepeat routes both buttons through one handler, and the when block picks
            // the action by which view was clicked.
            setOnclickNoRepeat(btnCopy, btnShare, onClick = {
                when(it) {
                    btnCopy -> {
                        if(contentBuilder!=null) {
                            ClipboardUtils.copyText(contentBuilder.toString())
                            ToastUtils.showShort("已复制文本到剪贴板！")
                        }
                    }
                    btnShare -> {
                        ActivityUtils.startActivity(IntentUtils.getShareTextIntent(contentBuilder.toString()))
                    }
                }
            })
        }
    }
}
