/*
 * Collects event-bus events and, only for a profile update, has the profile send a refresh effect
 * carrying the current normal content value; every other event is ignored.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.common.eventbus.EventBusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val profile: Profile
) : FlowCollector<EventBusEvent> {

    override suspend fun emit(value: EventBusEvent) = handleEvent(value)

    private suspend fun handleEvent(event: EventBusEvent) {
        if (event is EventBusEvent.ProfileUpdated) {
            profile.sendEffect(ProfileEffect.RefreshEffect(profile.normalContentBinding.currentValue()))
        }
    }
}
