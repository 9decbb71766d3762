/*
 * Reads my using languages from the settings state and adds the first language the way a user
 * does. It taps "Add languages", finds the language's row in the selector by its name and taps it,
 * then sends the level and confirms in the level selector. It ends on the same settings screen
 * with one language listed.
 */
package com.torberex.mypage

import com.torberex.app.AppHarness
import com.torberex.app.tap
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorFragment
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorIntent
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorState
import com.torberex.presentation.mypage.screen.language.select.UsingLanguageSelectorFragment
import com.torberex.presentation.mypage.databinding.LayoutSelectUsingLanguageBinding
import com.torberex.presentation.mypage.screen.language.select.UsingLanguageSelectorState
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragment
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingState

/** My using languages as the language tests see them, and adding the first one. */
internal object LanguageSteps {

    /**
     * Null until the state is Success, so callers treat null as not yet loaded and wait for it to
     * be non-null.
     */
    fun LanguageSettingFragment.languages() =
        (viewModel.state.value as? LanguageSettingState.Success)?.languageList

    /**
     * Opens my languages (none yet) and adds [languageId] at [level], as the app does: a tap on "Add languages", the
     * language in the selector, then the level selector.
     */
    fun addLanguage(app: AppHarness, languageId: Int, level: Int): LanguageSettingFragment {
        // Precondition: no languages yet, since the final wait expects exactly one.
        val setting = app.open(DeepLink.UsingLanguage) as LanguageSettingFragment
        app.awaitUntil("my languages") { setting.languages() != null }
        tap(setting.binding.tvAddLanguage)
        app.awaitUntil("the language selector") { app.currentScreen is UsingLanguageSelectorFragment && app.currentScreen!!.isResumed }
        val languageSelector = app.currentScreen as UsingLanguageSelectorFragment
        // The selector takes a language only once its list has loaded.
        app.awaitUntil("the language list") { languageSelector.viewModel.state.value is UsingLanguageSelectorState.Success }
        val state = languageSelector.viewModel.state.value as UsingLanguageSelectorState.Success
        // The name is looked up in the loaded state by id; single() throws unless exactly one
        // entry has that id.
        val name = state.selectLanguageUiModelList.single { it.languageId == languageId }.languageName
        val rows = languageSelector.binding.layoutUsingLanguage
        // Rows are plain views, so the row is matched by its name text. The search runs on every
        // poll, because rows can be added after the state has loaded.
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .singleOrNull { LayoutSelectUsingLanguageBinding.bind(it).tvLanguageName.text == name }
        app.awaitUntil("the language's row") { row() != null }
        tap(row()!!)
        app.awaitUntil("the level selector") { app.currentScreen is LanguageLevelSelectorFragment }
        val selector = app.currentScreen as LanguageLevelSelectorFragment
        app.awaitUntil("the level form") { selector.viewModel.state.value is LanguageLevelSelectorState.Success }
        // The level is set before confirming, and the confirm returns to the settings screen.
        selector.setIntent(LanguageLevelSelectorIntent.LevelSelected(level))
        selector.setIntent(LanguageLevelSelectorIntent.ConfirmClicked)
        // Requires the same settings instance as before to be back on top with one language, so a
        // recreated screen would not pass.
        app.awaitUntil("the added language") { app.currentScreen === setting && setting.languages()?.size == 1 }
        return setting
    }
}
