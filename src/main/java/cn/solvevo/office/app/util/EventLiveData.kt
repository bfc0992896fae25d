package cn.solvevo.office.app.util

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/** An app-wide event: it reaches the observers registered when it was posted, not later ones. */
class EventLiveData<T> : UnPeekLiveData<T>()
