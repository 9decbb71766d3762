/*
 * Renders LanguagePickerScreen for the Compose tooling preview only, with fixed sample data and no
 * view model. The function is private, so nothing else in the app calls it.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair

@Preview
@Composable
private fun TranslationLanguagePickerPreview() {
    // Ten entries with ids 1 to 10, where only the fourth field is filled (Korean language names).
    // The same list feeds both fromLanguages and toLanguages.
    val languages = listOf(
        LanguageInfoEntity(1, "", "", "한국어", ""),
        LanguageInfoEntity(2, "", "", "영어", ""),
        LanguageInfoEntity(3, "", "", "독일어", ""),
        LanguageInfoEntity(4, "", "", "아랍어", ""),
        LanguageInfoEntity(5, "", "", "중국어", ""),
        LanguageInfoEntity(6, "", "", "일본어", ""),
        LanguageInfoEntity(7, "", "", "말레이어", ""),
        LanguageInfoEntity(8, "", "", "폴란드어", ""),
        LanguageInfoEntity(9, "", "", "러시아어", ""),
        LanguageInfoEntity(10, "", "", "스페인어", ""),
    )
    // The selected pair and the three recent entries reuse ids 1 to 3 from the list. Both
    // callbacks are empty, so taps do nothing in the preview.
    LanguagePickerScreen(
        state = TranslationLanguagePickerState(
            languagePair = LanguagePair(
                from = LanguageInfoEntity(1, "", "", "한국어", ""),
                to = LanguageInfoEntity(2, "", "", "영어", ""),
            ),
            fromLanguages = languages,
            toLanguages = languages,
            recentLanguages = listOf(
                LanguageInfoEntity(1, "", "", "한국어", ""),
                LanguageInfoEntity(2, "", "", "영어", ""),
                LanguageInfoEntity(3, "", "", "독일어", ""),
            )
        ),
        onSelectButtonClick = {},
        onClickNavigateIcon = {},
    )
}
