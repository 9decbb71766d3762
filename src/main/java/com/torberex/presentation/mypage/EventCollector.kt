/*
 * Turns collected event bus events into page effects: payload events become messages, several
 * other kinds sign out, and the rest are ignored.
 */
package com.torberex.presentation.mypage

import com.torberex.presentation.common.eventbus.EventBusEvent
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val page: MyPage) : FlowCollector<EventBusEvent> {
    override suspend fun emit(value: EventBusEvent) = handleEvent(value)

    private fun handleEvent(event: EventBusEvent) {
        when (event) {
            is EventBusEvent.Sub.Payload -> {
                // Branches are tried in order, so a Payload matches here before the Sub branch is
                // checked.
                page.dispatch(AccountInfoEffect.Message(event.payload()))
            }
            is EventBusEvent.Sub,
            is EventBusEvent.Group.Third,
            is EventBusEvent.Group.Second,
            EventBusEvent.Ignored.Default -> page.dispatch(AccountInfoEffect.SignOut)
            else -> Unit
        }
    }
}
