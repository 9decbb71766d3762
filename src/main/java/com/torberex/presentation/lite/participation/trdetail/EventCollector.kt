/*
 * Collects event-bus events and turns the relevant ones into detail-screen events through
 * detail.onEvent. Events that match no branch are dropped without any effect.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.eventbus.EventBusEvent

import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val detail: PartTranslationDetail
) : FlowCollector<EventBusEvent> {

    override suspend fun emit(value: EventBusEvent) {
        handleEvent(value)
    }

    // Reloads the detail on sign-in/out or update, refreshes on removal
    private suspend fun handleEvent(event: EventBusEvent) {
        when {
            // Updated is matched by equality, while the auth events are matched by type. Both auth
            // outcomes reload using the current args id.
            event is EventBusEvent.Auth.SignIn || event is EventBusEvent.Auth.SignOut || event == EventBusEvent.Request.Updated -> {
                detail.onEvent(
                    LiteEvent.LoadDetail(detail.args.id)
                    )
            }
            event is EventBusEvent.Request.Removed -> {
                detail.onEvent(LiteEvent.Refresh)
            }
        }
    }
}
