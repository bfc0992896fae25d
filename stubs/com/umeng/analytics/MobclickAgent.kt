// Stand-in for Umeng analytics (com.umeng.analytics), a service: events are recorded here, not sent.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    private val events = mutableListOf<String>()
    private var pageMode = PageMode.AUTO

    /** The event ids reported so far, oldest first. */
    @JvmStatic
    fun recordedEvents(): List<String> = synchronized(events) { events.toList() }

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        synchronized(events) { events += eventId }
    }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }
}
