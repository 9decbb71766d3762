/*
 * Sends a toggle for one language, keyed by languageId, to its use case and passes the result to
 * handleResult.
 */
package com.torberex.presentation.setting.notification

import com.torberex.domain.usecase.user.UpdateUsingLanguageNotificationSettingUseCase.UsingLanguageNotificationParams

class UpdateUsingLanguageNotificationSettingAction(
    private val languageId: Long,
    private val checked: Boolean,
    private val model: NotificationSettingsViewModel
) {
    suspend fun execute() {
        // The block passes its whole receiver, plus the requested languageId, to
        // applyUsingLanguage.
        model.handleResult(
            model.usingLanguageUseCase.execute(
                UsingLanguageNotificationParams(
                    languageId = languageId,
                    value = checked
                )
            )
        ) { model.applyUsingLanguage(languageId, this) }
    }
}
