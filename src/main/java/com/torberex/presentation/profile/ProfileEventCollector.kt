/*
 * Reacts to profile event-bus events: a UserInfo event asks the fragment to refresh, and every
 * other event is ignored.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.FlowCollector

class ProfileEventCollector(
    private val fragment: ProfileFragment
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.UserInfo -> {
                fragment.setIntent(ProfileIntent.OnRefresh)
            }
            else -> {
                /* no-op */
            }
        }
    }
}
