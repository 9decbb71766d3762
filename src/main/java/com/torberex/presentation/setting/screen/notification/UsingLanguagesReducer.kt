/*
 * Replaces using-language rows with a new row, matched by id, and keeps the list order and the
 * rest of the state.
 */
package com.torberex.presentation.setting.screen.notification

class UsingLanguagesReducer(
    private val success: NotificationSettingsState.Success,
    private val targetId: Long,
    private val usingLanguage: UsingLanguageUiState
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(currentState: NotificationSettingsState): NotificationSettingsState {
        // Falls back to the captured snapshot when the current state is not Success.
        val state = currentState as? NotificationSettingsState.Success ?: success
        // Every row whose id equals targetId is replaced, so duplicate ids all change; if no id
        // matches, the list comes back unchanged.
        val usingLanguages = state.liteRequestUiState.usingLanguages.map { language ->
            when (language.id == targetId) {
                true -> usingLanguage
                else -> language
            }
        }
        return state.copy(
            liteRequestUiState = state.liteRequestUiState.copy(
                usingLanguages = usingLanguages
            )
        )
    }
}
