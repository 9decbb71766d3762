/*
 * Maps event-bus events to intents on the detail fragment, and does nothing for any event not
 * matched below.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val fragment: ReqTranslationDetailFragment
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when {
            // Blocked-content and blocked-user events match by type and Submitted by equality;
            // each of the three refreshes using the id in fragment.args.
            value is Event.UserInfo.ContentBlocked || value is Event.UserInfo.UserBlocked || value == Event.Lite.Submitted -> {
                fragment.setIntent(ReqTranslationDetailIntent.Refresh(fragment.args.id))
            }

            value is Event.Lite.Reported -> fragment.setIntent(ReqTranslationDetailIntent.ReportComplete)
            else -> Unit
        }
    }
}
