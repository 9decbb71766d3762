/*
 * Refreshes the home view model when the event bus reports verification, sign-in or sign-out, a
 * finished translation request, a language change or Aiplus expiry, and ignores every other event.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.FlowCollector

class TranslateHomeRefreshEventCollector(
    private val viewModel: TranslateHomeViewModel
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            Event.UserInfo.Verified,
            Event.Auth.SignInEvent,
            Event.Auth.SignOutEvent,
            Event.Translate.RequestCompleted,
            Event.Translate.LanguageChanged,
            Event.Translate.AiplusExpired -> {
                viewModel.onRefresh()
            }

            else -> {}
        }
    }
}
