/*
 * When the owner is destroyed, disposes the EventBus subscription stored for it, if any, and
 * removes its entry so the map stops holding the owner.
 */
package com.torberex.app.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import event.EventBus
import vf.a_2

class SubscribeObserver(private val owner: LifecycleOwner) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (EventBus.ownerSubscriptions()[owner] as a_2?)?.dispose()
        EventBus.ownerSubscriptions().remove(owner)
    }
}
