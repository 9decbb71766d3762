package com.torberex.mypage

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorFragment
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorIntent
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorState
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragment
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragmentDirections
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingState

/** My using languages as the language tests see them, and adding the first one. */
internal object LanguageSteps {

    fun LanguageSettingFragment.languages() =
        (viewModel.state.value as? LanguageSettingState.Success)?.languageList

    /** Opens my languages (none yet) and adds [languageId] at [level] through the level selector, as the app does. */
    fun addLanguage(app: AppHarness, languageId: Int, level: Int): LanguageSettingFragment {
        val setting = app.open(DeepLink.UsingLanguage) as LanguageSettingFragment
        app.awaitUntil("my languages") { setting.languages() != null }
        app.navController.navigate(
            LanguageSettingFragmentDirections.actionUsingLanguageToLanguageLevelSelector(
                languageId = languageId, ctlId = 0L, languageLevel = 0, isUpdateMode = false
            )
        )
        app.awaitUntil("the level selector") { app.currentScreen is LanguageLevelSelectorFragment }
        val selector = app.currentScreen as LanguageLevelSelectorFragment
        app.awaitUntil("the level form") { selector.viewModel.state.value is LanguageLevelSelectorState.Success }
        selector.setIntent(LanguageLevelSelectorIntent.LevelSelected(level))
        selector.setIntent(LanguageLevelSelectorIntent.ConfirmClicked)
        app.awaitUntil("the added language") { app.currentScreen === setting && setting.languages()?.size == 1 }
        return setting
    }
}
