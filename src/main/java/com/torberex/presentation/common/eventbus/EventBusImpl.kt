/*
 * Passes events from publishers to every active collector through this instance's shared flow;
 * publishing never suspends the caller, while collecting suspends until the coroutine is
 * cancelled.
 */
package com.torberex.presentation.common.eventbus

import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventBusImpl @Inject constructor() : EventBus {

    private val sharedFlow = MutableSharedFlow<Event>()

    override fun publishEvent(event: Event) {
        // With no replay or buffer, events published while nobody collects are dropped, and emit
        // waits for slow collectors inside this coroutine instead of blocking the caller.
        GlobalScope.launch {
            sharedFlow.emit(event)
        }
    }

    override suspend fun collect(collector: FlowCollector<Event>) {
        sharedFlow.collect(collector)
    }
}
