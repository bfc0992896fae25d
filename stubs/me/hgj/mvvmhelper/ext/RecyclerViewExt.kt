// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

fun RecyclerView.vertical(): RecyclerView = linear(RecyclerView.VERTICAL)

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

fun SmartRefreshLayout.refresh(onRefresh: () -> Unit): SmartRefreshLayout {
    setOnRefreshListener { onRefresh() }
    return this
}

fun SmartRefreshLayout.loadMore(onLoadMore: () -> Unit): SmartRefreshLayout {
    setOnLoadMoreListener { onLoadMore() }
    return this
}

/** A failed page: a failed refresh ends the refresh, a failed next page ends the load more. */
fun BaseQuickAdapter<*, *>.loadListError(loadStatus: LoadStatusEntity, refreshLayout: SmartRefreshLayout) {
    if (loadStatus.isRefresh) {
        refreshLayout.finishRefresh(false)
    } else {
        refreshLayout.finishLoadMore(false)
    }
    toast(loadStatus.errorMessage)
}
