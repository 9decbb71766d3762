/*
 * Suspending action that, when called with a confirmed language, asks the view model to run
 * deleteLanguage.
 */
package com.torberex.presentation.mypage.language.setting

import language.LanguageSetting

internal class DeleteLanguageConfirmedAction1(private val model: LanguageSettingViewModel) : suspend (LanguageSetting) -> Unit {
    override suspend fun invoke(p1: LanguageSetting) {
        model.deleteLanguage()
    }
}
