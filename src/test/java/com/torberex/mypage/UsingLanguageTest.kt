package com.torberex.mypage

import androidx.lifecycle.viewModelScope
import com.torberex.app.AppHarness
import com.torberex.mypage.LanguageSteps.addLanguage
import com.torberex.mypage.LanguageSteps.languages
import com.torberex.presentation.home.HomeFragment
import com.torberex.request.RequestSteps
import com.torberex.presentation.mypage.screen.MyPageState
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorFragment
import com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorState
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingIntent
import kotlinx.coroutines.job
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

    @Test
    fun aLanguageIsAddedWithItsLevelChangedAndDeleted() {
        app.start()
        // Adding a language asks for a confirmed e-mail.
        RequestSteps.signInConfirmed(app, "languages@example.org")
        val setting = addLanguage(app, 52, 4)
        val added = setting.languages()!!.single()
        assertEquals(52, added.langId)
        assertEquals(4, added.level)

        // A tap on the row (not in edit mode) opens the level selector on its current level.
        setting.binding.layoutLanguage.getChildAt(0).performClick()
        app.awaitUntil("the level selector") { app.currentScreen is LanguageLevelSelectorFragment && app.currentScreen!!.isResumed }
        val selector = app.currentScreen as LanguageLevelSelectorFragment
        app.awaitUntil("the level form") {
            (selector.viewModel.state.value as? LanguageLevelSelectorState.Success)?.languageLevel == 4
        }
        // The intermediate level's radio button, then the toolbar's confirm.
        selector.binding.rbLevelMid.performClick()
        app.awaitUntil("the level picked") {
            (selector.viewModel.state.value as? LanguageLevelSelectorState.Success)?.languageLevel == 2
        }
        selector.binding.toolbar.menu.performIdentifierAction(com.torberex.presentation.mypage.R.id.confirm, 0)
        app.awaitUntil("the new level") { app.currentScreen === setting && setting.languages()?.singleOrNull()?.level == 2 }
        assertEquals(added.id, setting.languages()!!.single().id)

        // The delete refreshes my kept user record after the list shows the change; leaving the screen cancels
        // that (a person takes longer than the test), so the test waits until the screen's own work has ended.
        val work = setting.viewModel.viewModelScope.coroutineContext.job
        val idle = work.children.count()
        setting.setIntent(LanguageSettingIntent.DeleteLanguageConfirm(setting.languages()!!.single()))
        app.awaitUntil("the language deleted") { setting.languages()?.isEmpty() == true && work.children.count() <= idle }

        // My page shows the languages of my user record: the deleted one is gone there too.
        app.navController.popBackStack(com.torberex.presentation.common.R.id.home, false)
        app.awaitUntil("home") { app.currentScreen is HomeFragment }
        val myPage = MyPageSteps.openMyPage(app, app.currentScreen as HomeFragment)
        // (its first state may still be the user kept at sign-in; the record that it reads has none)
        app.awaitUntil("my page without the language") {
            (myPage.viewModel.state.value as? MyPageState.Success.User)?.usingLanguages?.isEmpty() == true
        }
    }
}
