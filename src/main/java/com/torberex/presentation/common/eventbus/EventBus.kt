/*
 * Contract for publishing Events and handing them to a suspending collector.
 */
package com.torberex.presentation.common.eventbus

import kotlinx.coroutines.flow.FlowCollector

interface EventBus {
    suspend fun collect(collector: FlowCollector<Event>)
    fun publishEvent(event: Event)
}
