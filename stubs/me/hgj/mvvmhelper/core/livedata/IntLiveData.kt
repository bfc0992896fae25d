// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.core.livedata

import androidx.lifecycle.MutableLiveData

/** A live Int. */
class IntLiveData : MutableLiveData<Int>()
