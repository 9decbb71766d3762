/*
 * These tests sign in a new user, open the Arcade tab's intro and walk through birth year, gender
 * and region. The first test drives each step through its view model, then checks the arcade
 * profile that the server stored and the dashboard that the tab shows afterwards. The second test
 * types the year through the Compose text fields' semantics and checks the question that the
 * system back raises. Each test signs in first, then confirms the e-mail on the server, and only
 * then opens the Arcade tab.
 */
package com.torberex.arcade

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.app.composeClickables
import com.torberex.app.composeTexts
import com.torberex.app.unmergedComposeNodes
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.arcade.screen.basicinfo.ArcadeBasicInfoFragment
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardFragment
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardState
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardViewModel
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroFragment
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroIntent
import com.torberex.presentation.arcade.screen.intro.ArcadeIntroViewModel
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateFragment
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateIntent
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateViewModel
import com.torberex.presentation.arcade.screen.userbasicinfo.usergender.UserGenderSelectFragment
import com.torberex.presentation.arcade.screen.userbasicinfo.usergender.UserGenderSelectIntent
import com.torberex.presentation.arcade.screen.userbasicinfo.usergender.UserGenderSelectViewModel
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.UserRegionSelectFragment
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.UserRegionSelectIntent
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.UserRegionSelectState
import com.torberex.presentation.arcade.screen.userbasicinfo.userregion.UserRegionSelectViewModel
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.Gender
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.home.HomeIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A new arcade participant gives birth year, gender and region, from the Arcade tab's intro. */
@RunWith(RobolectricTestRunner::class)
class ArcadeBasicInfoTest {

    /**
     * JUnit makes a new instance for every test, so each test gets a fresh stub server and
     * harness.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * The type is reified so that the is-check works at run time; the cast is reached only after
     * awaitUntil has seen a resumed T, because awaitUntil fails the test on timeout.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> screen(what: String): T {
        app.awaitUntil(what) { app.currentScreen is T && app.currentScreen!!.isResumed }
        return app.currentScreen as T
    }

    @Test
    fun birthGenderAndRegionReachTheServer() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        app.server.confirmEmail(ArcadeSteps.EMAIL)
        val home = screen<HomeFragment>("the home tabs")
        val intro = ArcadeSteps.arcadeTab(app, home) as ArcadeIntroFragment
        // The fragment is the owner, so the provider returns the view model the screen already
        // uses, and this dispatch acts as the participate tap.
        ViewModelProvider(intro)[ArcadeIntroViewModel::class.java].dispatch(ArcadeIntroIntent.OnClickArcadeParticipator)

        // The summary of what is asked, then its next button (after the back icon).
        val info = screen<ArcadeBasicInfoFragment>("the basic info summary")
        // The Compose content may be composed after the fragment resumes, so the wait is for at
        // least two clickables; last() is next because the back icon comes first in tree order.
        app.awaitUntil("its buttons") { composeClickables(info.requireView()).size >= 2 }
        composeClickables(info.requireView()).last().second.config[SemanticsActions.OnClick].action!!.invoke()

        val birth = ViewModelProvider(screen<UserBirthDateFragment>("the birth date"))[UserBirthDateViewModel::class.java]
        assertTrue(birth.state.value.needsRegionInfo)
        // A year before 1900 is refused and the screen stays.
        listOf(1, 8, 5, 0).forEachIndexed { i, d -> birth.dispatch(UserBirthDateIntent.OnChangeBirthDate(d, i)) }
        birth.dispatch(UserBirthDateIntent.OnClickNext)
        // Intents are handled asynchronously, so the test waits for the validity flag to turn
        // false before it checks that the screen stayed.
        app.awaitUntil("the refusal") { !birth.state.value.isBirthDateValid }
        assertTrue(app.currentScreen is UserBirthDateFragment)
        // The same four boxes are overwritten in place, which makes the year 1990.
        listOf(1, 9, 9, 0).forEachIndexed { i, d -> birth.dispatch(UserBirthDateIntent.OnChangeBirthDate(d, i)) }
        app.awaitUntil("the year") { birth.state.value.birthDate == listOf(1, 9, 9, 0) }
        birth.dispatch(UserBirthDateIntent.OnClickNext)

        val gender = ViewModelProvider(screen<UserGenderSelectFragment>("the gender"))[UserGenderSelectViewModel::class.java]
        gender.dispatch(UserGenderSelectIntent.OnChangeGender(Gender.FEMALE))
        app.awaitUntil("the choice") { gender.state.value.gender == Gender.FEMALE }
        gender.dispatch(UserGenderSelectIntent.OnClickNext)

        val region = ViewModelProvider(screen<UserRegionSelectFragment>("the region"))[UserRegionSelectViewModel::class.java]
        // The state starts out as something other than Success while the regions load.
        app.awaitUntil("the regions") { region.state.value is UserRegionSelectState.Success }
        // The regions of the user's native language (English).
        val regions = (region.state.value as UserRegionSelectState.Success).regions
        assertEquals(listOf("California", "New York", "England"), regions.map { it.regionName })
        // Per the assertion above, index 2 is England.
        region.dispatch(UserRegionSelectIntent.OnChangeRegion(regions[2].regionId))
        // The cast throws if the state has left Success, which fails the test.
        app.awaitUntil("the region choice") { (region.state.value as UserRegionSelectState.Success).isDone }
        region.dispatch(UserRegionSelectIntent.OnClickDone)

        val homeAgain = screen<HomeFragment>("the home tabs")
        // The !! fails the test if the server holds no arcade profile for this e-mail.
        val profile = app.server.arcadeProfile(ArcadeSteps.EMAIL)!!
        assertEquals(1990, profile["birth_year"])
        // The server is expected to store Gender.FEMALE as "F".
        assertEquals("F", profile["gender"])
        assertEquals(regions[2].regionId, profile["country_region_id"])
        // Nothing that the steps ask is missing now: the Arcade tab shows the dashboard, loaded with the profile,
        // whose learning language is one that the app's language list holds (the first other than English).
        homeAgain.setIntent(HomeIntent.TabSelected(TorberexTab.ArcadeTab))
        app.awaitUntil("the dashboard") {
            (homeAgain.childFragmentManager.findFragmentByTag(TorberexTab.ArcadeTab.name) as? ArcadeFragment)
                ?.childFragmentManager?.fragments?.any { it is ArcadeDashboardFragment && it.isResumed } == true
        }
        // ArcadeFragment's children can include other screens, so first picks the dashboard among
        // them.
        val dashboard = (homeAgain.childFragmentManager.findFragmentByTag(TorberexTab.ArcadeTab.name) as ArcadeFragment)
            .childFragmentManager.fragments.first { it is ArcadeDashboardFragment }
        val viewModel = ViewModelProvider(dashboard)[ArcadeDashboardViewModel::class.java]
        app.awaitUntil("the loaded dashboard") { viewModel.state.value is ArcadeDashboardState.Success }
        val user = (viewModel.state.value as ArcadeDashboardState.Success).arcadeDashboardInfo.user
        assertEquals(33, user.learningLanguage.id)
        // This ties the dashboard's language to the value stored in the server's profile, not only
        // to the fixed id.
        assertEquals(profile["learning_lang_id"], user.learningLanguage.id)
    }

    @Test
    fun aBirthYearIsTypedInItsBoxesAndBackAsksBeforeDroppingIt() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        app.server.confirmEmail(ArcadeSteps.EMAIL)
        val intro = ArcadeSteps.arcadeTab(app, screen<HomeFragment>("the home tabs")) as ArcadeIntroFragment
        ViewModelProvider(intro)[ArcadeIntroViewModel::class.java].dispatch(ArcadeIntroIntent.OnClickArcadeParticipator)
        val info = screen<ArcadeBasicInfoFragment>("the basic info summary")
        app.awaitUntil("its buttons") { composeClickables(info.requireView()).size >= 2 }
        composeClickables(info.requireView()).last().second.config[SemanticsActions.OnClick].action!!.invoke()

        // The digit boxes are read and typed in as drawn, one digit a box.
        app.layOutCompose = true
        val birthScreen = screen<UserBirthDateFragment>("the birth date")
        val birth = ViewModelProvider(birthScreen)[UserBirthDateViewModel::class.java]
        // Only nodes that carry EditableText are kept, and their tree order is taken as the order
        // of the boxes.
        fun boxes() = unmergedComposeNodes(birthScreen.requireView())
            .filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        "1990".forEachIndexed { i, digit ->
            app.awaitUntil("digit $i typed") {
                // This returns false until box i exists and its SetText action accepts the digit,
                // so each digit is retried on every looper pass; the == true turns a null anywhere
                // in the chain into false.
                boxes().getOrNull(i)?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString("$digit")) == true
            }
        }
        app.awaitUntil("the year") { birth.state.value.birthDate == listOf(1, 9, 9, 0) }

        // The system back asks before the typed year is dropped, and the screen stays.
        app.activity.onBackPressedDispatcher.onBackPressed()
        // A dialog has its own window, so its texts are read from its own decor view, and only
        // dialogs that are still showing count.
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { composeTexts(it.window!!.decorView) }
        // LangSet gives the app's text for the key, and the wait holds once any shown text
        // contains it.
        app.awaitUntil("the question before leaving") { dialogTexts().any { LangSet["ac_basic_info_exit_msg01"] in it } }
        assertTrue(app.currentScreen is UserBirthDateFragment)
    }
}
