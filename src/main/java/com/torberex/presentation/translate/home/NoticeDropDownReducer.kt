/*
 * Reducer that toggles the notification dropdown flag.
 */
package com.torberex.presentation.translate.home

private class NoticeDropDownReducer(
    private val currentState: TranslateHomeState.Success
) : (TranslateHomeState) -> TranslateHomeState {
    override fun invoke(state: TranslateHomeState): TranslateHomeState {
        // Flips the captured snapshot's flag, not the passed state's: false becomes true and true
        // becomes false.
        return currentState.copy(
            isNotificationDropdownClicked = !currentState.isNotificationDropdownClicked
        )
    }
}
