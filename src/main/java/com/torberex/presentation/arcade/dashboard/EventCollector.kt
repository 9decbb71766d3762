/*
 * Collects event bus events and sends a Refresh intent on a language change, user update or
 * Arcade.Completed event, ignoring all others.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.common.eventbus.EventBusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val dashboard: ArcadeDashboard) : FlowCollector<EventBusEvent> {
    @Override
    public override suspend fun emit(value: EventBusEvent) {
        // emit defers to onEventReceived, which can also be called directly.
        onEventReceived(value);
    }

    public suspend fun onEventReceived(event: EventBusEvent) {
        if (event is EventBusEvent.Setting.LanguageChanged || event is EventBusEvent.UserUpdated || event is EventBusEvent.Arcade.Completed) {
            dashboard.sendIntent(AccountInfoState.Refresh);
        }
    }
}
