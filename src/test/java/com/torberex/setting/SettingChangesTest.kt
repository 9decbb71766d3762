/*
 * Robolectric tests for settings a user changes: the country, the display language (signed in and
 * as a guest), notification settings, the layout of a using-language row, and the FAQ list. Each
 * test moves through screens with the harness and picks list entries by their shown text, as a
 * user would. It then checks both the settings view model and what the test server stored. Two
 * local helpers search view trees. clickRow looks through RecyclerView rows for a text, and
 * checkBoxRows walks Compose semantics for check boxes paired with their labels.
 */
package com.torberex.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.AppHarness
import com.torberex.mypage.LanguageSteps.addLanguage
import com.torberex.request.RequestSteps
import com.torberex.setting.SettingSteps.composeViewModel
import com.torberex.setting.SettingSteps.openSettings
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.setting.model.FaqUiModel
import com.torberex.presentation.setting.screen.country.SettingCountryFragment
import com.torberex.presentation.setting.screen.country.SettingCountryState
import com.torberex.presentation.setting.screen.faqs.FaqsFragment
import com.torberex.presentation.setting.screen.faqs.FaqsIntent
import com.torberex.presentation.setting.screen.faqs.FaqsState
import com.torberex.presentation.setting.screen.languageselector.LanguageSelectorFragment
import com.torberex.presentation.setting.screen.languageselector.LanguageSelectorState
import com.torberex.presentation.setting.screen.notification.NotificationSettingsFragment
import com.torberex.presentation.setting.screen.notification.NotificationSettingsIntent
import com.torberex.presentation.setting.screen.notification.NotificationSettingsState
import com.torberex.presentation.setting.screen.notification.NotificationSettingsViewModel
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragment
import com.torberex.presentation.setting.screen.settinghome.SettingHomeIntent
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Changing my country, my display language, my notification settings, and reading the FAQs. */
@RunWith(RobolectricTestRunner::class)
class SettingChangesTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Clicks the row of [list] that shows [text], as the user taps it. */
    private fun clickRow(list: RecyclerView, text: String) {
        // Only rows currently attached as children are searched, so a row outside the laid-out
        // window is never found.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        // Collects the text of every TextView beneath a view, depth first. Views that are neither
        // TextView nor ViewGroup add nothing.
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(this.text.toString())
            is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        // The list fills asynchronously, so the click first waits for a row showing the text. The
        // click then goes to the whole row, not to its inner TextView.
        app.awaitUntil("the row $text") { rows().any { text in it.texts() } }
        rows().first { text in it.texts() }.performClick()
    }

    @Test
    fun aNewCountryIsKept() {
        app.start()
        // signIn returns the id used below to read this user's overview from the server.
        val userId = app.signIn("country@example.org")
        val settings = openSettings(app)
        settings.dispatch(SettingHomeIntent.OnClickCountry)
        app.awaitUntil("the country list") { app.currentScreen is SettingCountryFragment }
        val countries = app.currentScreen as SettingCountryFragment
        // Rows exist only once the country list is in Success.
        app.awaitUntil("the countries") { countries.viewModel.state.value is SettingCountryState.Success }
        clickRow(countries.binding.rvCountry, "Japan")
        // settings is the view model from before the navigation. It must itself switch to Japan
        // once settings is current again.
        app.awaitUntil("settings with Japan") {
            app.currentScreen is SettingHomeFragment && (settings.state.value as? SettingHomeState.Me)?.countryName == "Japan"
        }
        // Reads the stored country straight from the test server's overview endpoint as raw JSON
        // text and matches the serialized field.
        assertTrue(URL("${app.server.baseUrl()}/api/1.3/users/$userId/overview").readText().contains("\"country\":\"Japan\""))
    }

    @Test
    fun anotherDisplayLanguageIsKept() {
        app.start()
        app.signIn("display@example.org")
        val settings = openSettings(app)
        // Starting in English makes the later switch to Spanish a real change.
        assertEquals("en", settings.state.value.systemLanguage.code)
        settings.dispatch(SettingHomeIntent.OnClickLanguage)
        // Waiting for isResumed as well makes the selector's binding and view model ready before
        // use.
        app.awaitUntil("the display languages") { app.currentScreen is LanguageSelectorFragment && app.currentScreen!!.isResumed }
        val selector = app.currentScreen as LanguageSelectorFragment
        fun languages() = (selector.viewModel.state.value as? LanguageSelectorState.Success)?.languages.orEmpty()
        app.awaitUntil("the listed languages") { languages().isNotEmpty() }
        // Exactly two languages are offered. They are compared sorted so the list order does not
        // matter, and the current language is the only selected one.
        assertEquals(listOf("en", "es"), languages().map { it.language.code }.sorted())
        assertEquals("en", languages().single { it.selected }.language.code)
        clickRow(selector.binding.rvLanguage, "Español")
        app.awaitUntil("settings in Spanish") {
            app.currentScreen is SettingHomeFragment && settings.state.value.systemLanguage.code == "es"
        }
        // The choice must also reach the server for this account.
        assertEquals("es", app.server.displayLanguage("display@example.org"))
    }

    @Test
    fun aGuestIsToldOfALanguageChangeOnlyWhenTheyMakeOne() {
        app.start()
        val settings = openSettings(app)
        // No sign-in here, so this covers the guest path.
        assertTrue(settings.state.value is SettingHomeState.Guest)
        settings.dispatch(SettingHomeIntent.OnClickLanguage)
        app.awaitUntil("the display languages") { app.currentScreen is LanguageSelectorFragment && app.currentScreen!!.isResumed }
        val selector = app.currentScreen as LanguageSelectorFragment
        app.awaitUntil("the listed languages") { (selector.viewModel.state.value as? LanguageSelectorState.Success)?.languages.orEmpty().isNotEmpty() }
        clickRow(selector.binding.rvLanguage, "Español")
        // The toast count is part of the condition so that the wait also covers the toast, which
        // can appear after the state has changed.
        app.awaitUntil("settings in Spanish, told so") {
            app.currentScreen is SettingHomeFragment && settings.state.value.systemLanguage.code == "es" && ShadowToast.shownToastCount() > 0
        }
        // Opening settings rewrites nothing, so the change is the one toast
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Your language has been changed.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens notification settings from a loaded settings list. It returns the view model once it
     * holds the user's settings. The screen is Compose, so the view model comes from the
     * fragment's provider, not from a binding.
     */
    private fun openNotificationSettings(): NotificationSettingsViewModel {
        openSettings(app).dispatch(SettingHomeIntent.OnClickNotification)
        app.awaitUntil("the notification settings") { app.currentScreen is NotificationSettingsFragment }
        val viewModel = app.currentScreen!!.composeViewModel<NotificationSettingsViewModel>()
        app.awaitUntil("my notification settings") { viewModel.state.value is NotificationSettingsState.Success }
        return viewModel
    }

    /**
     * Unchecked cast, used only after openNotificationSettings has waited for Success.
     */
    private fun NotificationSettingsViewModel.success() = state.value as NotificationSettingsState.Success

    @Test
    fun notificationSettingsAreSavedOnTheServer() {
        app.start()
        app.signIn("notify@example.org")
        val settings = openNotificationSettings()
        assertTrue(settings.success().liteRequestUiState.notificationEnabled)
        settings.dispatch(NotificationSettingsIntent.OnChangeLiteRequestNotificationChecked(false))
        app.awaitUntil("lite requests off") { !settings.success().liteRequestUiState.notificationEnabled }
        settings.dispatch(NotificationSettingsIntent.OnSelectDailyLimit(2))
        app.awaitUntil("a daily limit") { settings.success().liteRequestUiState.dailyLimitSelectionPosition == 2 }

        // Two pops leave notification settings and the settings list opened for it. The reopened
        // screen is a new fragment with a new view model, so it must read the saved values rather
        // than keep them in memory.
        app.navController.popBackStack()
        app.navController.popBackStack()
        val again = openNotificationSettings()
        assertFalse(again.success().liteRequestUiState.notificationEnabled)
        assertEquals(2, again.success().liteRequestUiState.dailyLimitSelectionPosition)
        // Back to no limit ("All", the first entry).
        again.dispatch(NotificationSettingsIntent.OnSelectDailyLimit(0))
        app.awaitUntil("no daily limit") { again.success().liteRequestUiState.dailyLimitSelectionPosition == 0 }
        assertEquals("All", again.success().liteRequestUiState.dailyLimitText)
    }

    /** The check-box rows of the Compose content under [root] (unmerged: the label on its own) with their labels. */
    private fun checkBoxRows(root: View): List<Pair<SemanticsNode, SemanticsNode>> {
        // Each entry pairs a check-box node with its label node.
        val rows = mutableListOf<Pair<SemanticsNode, SemanticsNode>>()
        fun each(n: SemanticsNode) {
            // A node counts as a row when its role is Checkbox. Its label is its first child that
            // has text, and a check box without such a child is skipped.
            if (n.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox) {
                n.children.firstOrNull { it.config.getOrNull(SemanticsProperties.Text) != null }?.let { rows += n to it }
            }
            // Recursion continues under every node, rows included, so nested check boxes are found
            // too.
            n.children.forEach(::each)
        }
        fun walk(v: View) {
            // Each Compose host in the view tree is walked through its unmerged semantics, so a
            // label stays a separate node instead of merging into its check box.
            if (v is RootForTest) each(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return rows
    }

    @Test
    fun aUsingLanguageRowShowsItsNameFromTheStartAndItsCheckBoxAtTheEnd() {
        app.start()
        // Adding a language asks for a confirmed e-mail.
        RequestSteps.signInConfirmed(app, "rows@example.org")
        addLanguage(app, 52, 4)
        // The rows are read as drawn.
        app.layOutCompose = true
        val settings = openNotificationSettings()
        // Assumes a single using language, the one just added, and matches its row by the label
        // text.
        val name = settings.success().liteRequestUiState.usingLanguages.single().name
        fun row() = checkBoxRows(app.currentScreen!!.requireView()).singleOrNull {
            // A label's text list is joined with spaces before it is compared with the name.
            it.second.config[SemanticsProperties.Text].joinToString(" ") { t -> t.text } == name
        }
        // Bounds exist only after layout, so the wait requires a width above zero.
        app.awaitUntil("the language's row") { row()?.first?.boundsInRoot?.width?.let { it > 0f } == true }
        val (box, label) = row()!!
        // The name fills the row from its start; the check box takes the rest, at the row's end.
        assertEquals(box.boundsInRoot.left, label.boundsInRoot.left)
        // The label's right edge must pass the row's horizontal centre. With the row spanning 0 to
        // 300 (centre 150), a label ending at 240 passes and one ending at 120 fails.
        assertTrue(label.boundsInRoot.right > box.boundsInRoot.center.x)
    }

    @Test
    fun aFaqOpensToItsAnswer() {
        // The FAQ is stored on the test server before the app starts, so the first load includes
        // it.
        app.server.postFaq(17, "Points", "How do I get points?", "Buy them in the store.")
        app.start()
        val faqs = app.open(DeepLink.FAQList) as FaqsFragment
        fun list() = (faqs.viewModel.state.value as? FaqsState.Success)?.faqList
        app.awaitUntil("the FAQs") { list()?.isNotEmpty() == true }
        // The list is flattened, with a header entry for each category ahead of its items. The
        // first item is therefore found by type rather than assumed at index 1.
        assertEquals("Points", (list()!![0] as FaqUiModel.Header).title)
        val index = list()!!.indexOfFirst { it is FaqUiModel.Item }
        assertEquals("How do I get points?", (list()!![index] as FaqUiModel.Item).question)
        // The click intent takes the index in the flattened list, and the answer is checked
        // through the visibleAnswer flag at that same index.
        faqs.setIntent(FaqsIntent.OnClickFaqItem(index))
        app.awaitUntil("the answer") { (list()!![index] as FaqUiModel.Item).visibleAnswer }
    }
}
