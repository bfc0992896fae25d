package cn.solvevo.office.app.util

import androidx.lifecycle.MutableLiveData

/** An app-wide event; an observer that comes later still gets the latest one. */
class EventLiveData<T> : MutableLiveData<T>()
