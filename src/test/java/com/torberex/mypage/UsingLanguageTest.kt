package com.torberex.mypage

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorFragment
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorIntent
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorState
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragment
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragmentDirections
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingIntent
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My using languages: adding one with a level, changing its level, and deleting it. */
@RunWith(RobolectricTestRunner::class)
class UsingLanguageTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun LanguageSettingFragment.languages() =
        (viewModel.state.value as? LanguageSettingState.Success)?.languageList

    /** Opens my languages and adds [languageId] at [level] through the level selector, as the app does. */
    private fun addLanguage(languageId: Int, level: Int): LanguageSettingFragment {
        val setting = app.open(DeepLink.UsingLanguage) as LanguageSettingFragment
        app.awaitUntil("my languages") { setting.languages() != null }
        assertEquals(emptyList<Any>(), setting.languages())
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

    @Test
    fun aLanguageIsAddedWithItsLevelChangedAndDeleted() {
        app.start()
        app.signIn("languages@example.org")
        val setting = addLanguage(30, 4)
        val added = setting.languages()!!.single()
        assertEquals(30, added.langId)
        assertEquals(4, added.level)

        // A tap on the row (not in edit mode) opens the level selector on its current level.
        setting.binding.layoutLanguage.getChildAt(0).performClick()
        app.awaitUntil("the level selector") { app.currentScreen is LanguageLevelSelectorFragment && app.currentScreen!!.isResumed }
        val selector = app.currentScreen as LanguageLevelSelectorFragment
        app.awaitUntil("the level form") {
            (selector.viewModel.state.value as? LanguageLevelSelectorState.Success)?.languageLevel == 4
        }
        selector.setIntent(LanguageLevelSelectorIntent.LevelSelected(2))
        selector.setIntent(LanguageLevelSelectorIntent.ConfirmClicked)
        app.awaitUntil("the new level") { app.currentScreen === setting && setting.languages()?.singleOrNull()?.level == 2 }
        assertEquals(added.id, setting.languages()!!.single().id)

        setting.setIntent(LanguageSettingIntent.DeleteLanguageConfirm(setting.languages()!!.single()))
        app.awaitUntil("the language deleted") { setting.languages()?.isEmpty() == true }
    }
}
