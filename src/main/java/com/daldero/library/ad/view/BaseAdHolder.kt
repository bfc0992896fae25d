package com.daldero.library.ad.view

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Shows one ad in [context]; [onDestroyX] runs when that screen is destroyed. */
open class BaseAdHolder(val context: Activity) {

    /**
     * Only an activity that is a LifecycleOwner gets the observer; for any other activity,
     * onDestroyX never runs.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDestroyX(owner)
        })
    }

    open fun onDestroyX(owner: LifecycleOwner) {}
}
