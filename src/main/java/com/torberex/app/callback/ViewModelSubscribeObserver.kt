/*
 * On ON_DESTROY of the lifecycle it is added to, disposes the EventBus subscription stored under
 * the given view model key, if any, and drops that key from the map.
 */
package com.torberex.app.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torberex.app.ext.ViewModelKey
import event.EventBus
import vf.a_2

class ViewModelSubscribeObserver(private val key: ViewModelKey<*>) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (EventBus.viewModelSubscriptions()[key] as a_2?)?.dispose()
        EventBus.viewModelSubscriptions().remove(key)
    }
}
