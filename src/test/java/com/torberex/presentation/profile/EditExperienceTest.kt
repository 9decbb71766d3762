/*
 * Adds and deletes work-experience entries in the editor opened from the signed-in user's own
 * profile. openEditor signs in, opens the profile, waits for its Success state and sends the edit
 * intent. It then waits for the editor's entries to load. Entries are read from the editor's
 * Success state, where isEditable false marks a saved entry and an editable one is the blank input
 * row. Results on the server are checked by matching text in the raw profile response.
 */
package com.torberex.presentation.profile

import com.torberex.app.AppHarness
import com.torberex.domain.model.Timestamp
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.edit.experience.EditExperienceFragment
import com.torberex.presentation.profile.edit.experience.EditExperienceIntent
import com.torberex.presentation.profile.edit.experience.EditExperienceState
import com.torberex.presentation.profile.edit.experience.ExperienceUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Work experience on my profile: an entry added and deleted, an incomplete entry refused with the
 * missing field named, and a blank row offered again once one of ten entries is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class EditExperienceTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Stays 0 until openEditor signs in, so profileText is only meaningful after openEditor.
     */
    private var me = 0L

    private fun openEditor(): EditExperienceFragment {
        app.start()
        me = app.signIn()
        val profile = app.open(DeepLink.Profile(me)) as ProfileFragment
        // The edit intent is sent only after the profile reaches Success.
        app.awaitUntil("the profile") { profile.viewModel.state.value is ProfileState.Success }
        profile.setIntent(ProfileIntent.EditWorkExperienceClicked)
        app.awaitUntil("the experience editor") { app.currentScreen is EditExperienceFragment && app.currentScreen!!.isResumed }
        val edit = app.currentScreen as EditExperienceFragment
        app.awaitUntil("the entries") { edit.viewModel.state.value is EditExperienceState.Success }
        return edit
    }

    /**
     * The cast throws if the state is not Success when this is called; a null list reads as empty.
     */
    private fun entries(edit: EditExperienceFragment) =
        (edit.viewModel.state.value as EditExperienceState.Success).experienceList.orEmpty()

    /**
     * The profile is fetched as raw text; callers search it for substrings without parsing.
     */
    private fun profileText() = URL("${app.server.baseUrl()}/api/1.3/users/$me/profile/show").readText()

    @Test
    fun anEntryIsSavedAndDeletedOnTheServer() {
        val edit = openEditor()
        edit.setIntent(EditExperienceIntent.ItemAddClicked(ExperienceUiModel(
            name = "Manuals", employer = "Acme Translations",
            from = Timestamp(1_600_000_000_000), to = Timestamp(1_650_000_000_000))))
        // An entry counts as saved once a non-editable row appears.
        app.awaitUntil("the saved entry") { entries(edit).any { !it.isEditable } }
        assertTrue(profileText().contains("Acme Translations"))
        // The saved entry's own instance from the state is what gets deleted.
        edit.setIntent(EditExperienceIntent.ItemDeleteConfirmed(entries(edit).first { !it.isEditable }))
        app.awaitUntil("the entry gone") { entries(edit).none { !it.isEditable } }
        assertFalse(profileText().contains("Acme Translations"))
    }

    @Test
    fun anEntryWithoutEmployerIsRefused() {
        val edit = openEditor()
        edit.setIntent(EditExperienceIntent.ItemAddClicked(ExperienceUiModel(
            name = "Manuals", from = Timestamp(1_600_000_000_000), to = Timestamp(1_650_000_000_000))))
        app.awaitUntil("the message") { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getLatestToast())
        // The refused entry's name must not appear anywhere in the server's profile text.
        assertFalse(profileText().contains("Manuals"))
    }

    @Test
    fun anEntryWithoutEndDateAsksForTheEndDate() {
        val edit = openEditor()
        edit.setIntent(EditExperienceIntent.ItemAddClicked(ExperienceUiModel(
            name = "Manuals", employer = "Acme Translations", from = Timestamp(1_600_000_000_000))))
        app.awaitUntil("the message") { ShadowToast.getLatestToast() != null }
        // The expected text comes from LangSet, so it matches whatever language set is loaded.
        assertEquals(LangSet["empty_end_date"], ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingOneOfTenEntriesOffersABlankRowAgain() {
        val edit = openEditor()
        repeat(10) { n ->
            edit.setIntent(EditExperienceIntent.ItemAddClicked(ExperienceUiModel(
                name = "Manuals $n", employer = "Acme Translations",
                from = Timestamp(1_600_000_000_000), to = Timestamp(1_650_000_000_000))))
            // Each add waits for its own count before the next starts: the first waits for 1 saved
            // entry, the tenth for 10.
            app.awaitUntil("entry ${n + 1}") { entries(edit).count { !it.isEditable } == n + 1 }
        }
        // With ten saved entries, no blank row is offered.
        assertTrue(entries(edit).none { it.isEditable })
        // With no editable row left, first() is a saved entry.
        edit.setIntent(EditExperienceIntent.ItemDeleteConfirmed(entries(edit).first()))
        app.awaitUntil("nine entries") { entries(edit).count { !it.isEditable } == 9 }
        // Back to nine saved entries, the blank row returns.
        assertTrue(entries(edit).any { it.isEditable })
    }
}
