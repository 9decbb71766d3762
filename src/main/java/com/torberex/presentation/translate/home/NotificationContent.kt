/*
 * Renders the home notification block inside a lazy item scope. HomeNotification receives the
 * notice list and the dropdown-open flag from a Success state, along with the intent callback.
 * Because the state is captured at construction, a newer state needs a new instance.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torberex.presentation.translate.home.component.HomeNotification

class NotificationContent(
    private val state: TranslateHomeState.Success,
    private val onUiAction: (TranslateHomeIntent) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        with(scope) {
            HomeNotification(
                noticeItems = state.noticeInfos,
                isDropdownClicked = state.isNotificationDropdownClicked,
                onUiAction = onUiAction
            )
        }
    }
}
