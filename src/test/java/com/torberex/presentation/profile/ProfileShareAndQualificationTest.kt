/*
 * Exercises the profile's share action and the qualification editor end to end against the harness
 * server, and tests one view holder on its own. myProfile starts the app, signs in and stores the
 * user id in me; profileText then uses that id to fetch the server's profile text. openEditor
 * builds on myProfile: it sends the edit intent, waits until the editor is resumed and holds a
 * qualification, and returns it. Edits go in as intents and are checked in the server's text, not
 * only in the screen's state.
 */
package com.torberex.presentation.profile

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberex.app.AppHarness
import com.torberex.app.tap
import com.torberex.domain.model.user.WorkTypeEntity
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.profile.edit.qualification.EditQualificationFragment
import com.torberex.presentation.profile.edit.qualification.EditQualificationIntent
import com.torberex.presentation.profile.edit.qualification.EditQualificationState
import com.torberex.presentation.profile.databinding.HolderEditAbroadBinding
import com.torberex.presentation.profile.edit.qualification.viewholder.AbroadViewHolder
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** My profile's share link, and the qualification entries and work settings of its editor. */
@RunWith(RobolectricTestRunner::class)
class ProfileShareAndQualificationTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Set by myProfile and read by profileText, so profileText gives the right user only after
     * myProfile or openEditor has run in the same test.
     */
    private var me = 0L

    private fun myProfile(): ProfileFragment {
        app.start()
        me = app.signIn()
        val profile = app.open(DeepLink.Profile(me)) as ProfileFragment
        app.awaitUntil("the profile") { profile.viewModel.state.value is ProfileState.Success }
        return profile
    }

    private fun openEditor(): EditQualificationFragment {
        val profile = myProfile()
        profile.setIntent(ProfileIntent.EditQualificationClicked)
        // Both the type and the resumed state must hold, so a fragment that is only attached does
        // not end the wait.
        app.awaitUntil("the qualification editor") { app.currentScreen is EditQualificationFragment && app.currentScreen!!.isResumed }
        val editor = app.currentScreen as EditQualificationFragment
        app.awaitUntil("the qualification") { qualification(editor) != null }
        return editor
    }

    private fun qualification(editor: EditQualificationFragment) =
        (editor.viewModel.state.value as? EditQualificationState.Success)?.qualification

    /**
     * Reads the profile straight from the server over HTTP, so assertions check what was stored
     * rather than what the screen shows.
     */
    private fun profileText() = URL("${app.server.baseUrl()}/api/1.3/users/$me/profile/show").readText()

    @Test
    fun theSharedProfileLinkLeadsToMyProfile() {
        val profile = myProfile()
        val name = (profile.viewModel.state.value as ProfileState.Success).userName
        profile.setIntent(ProfileIntent.ProfileShareClicked)
        var chooser: Intent? = null
        app.awaitUntil("the share sheet") {
            // Robolectric's nextStartedActivity removes the intent from its queue when read, so
            // the last non-null value is kept across polls instead of being lost on the next
            // check.
            chooser = shadowOf(app.activity).nextStartedActivity ?: chooser
            chooser?.action == Intent.ACTION_CHOOSER
        }
        val text = (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is the last space-separated word of the shared text; for example "see my
        // profile X" yields "X".
        val link = text.substringAfterLast(' ')
        val connection = URL(link).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 itself and its Location header can be checked.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        // The Location must carry the user's name, not the id, in its profile path; the header
        // value doubles as the failure message.
        assertTrue(connection.getHeaderField("Location"), connection.getHeaderField("Location").contains("users/$name/profile"))
    }

    @Test
    fun anEducationEntryIsSavedAndDeletedOnTheServer() {
        val editor = openEditor()
        editor.setIntent(EditQualificationIntent.AddClicked(
            QualificationContentsUiModel.EducationItem(schoolName = "Seoul University", major = "Linguistics")))
        // Saved entries are recognised as those whose isEditable() is false, so this waits for the
        // save to come back.
        app.awaitUntil("the saved entry") { qualification(editor)?.educationList?.any { !it.isEditable() } == true }
        assertTrue(profileText().contains("Seoul University"))
        // "Delete" shows under the saved entry only; a tap on it asks, and the confirmation deletes it.
        app.awaitUntil("its Delete") { editor.requireView().shownViews(R.id.tv_delete).isNotEmpty() }
        tap(editor.requireView().shownViews(R.id.tv_delete).single())
        app.confirmAlert(editor)
        // The entry counts as gone once no education item is in the saved, non-editable form.
        app.awaitUntil("the entry gone") { qualification(editor)?.educationList?.none { !it.isEditable() } == true }
        assertFalse(profileText().contains("Seoul University"))
    }

    @Test
    fun workTypeCapacityAndSkillsAreSavedOnLeavingTheEditor() {
        val editor = openEditor()
        // The three changes are sent back to back; only the skill is waited on below, and the save
        // is expected on leaving the editor.
        editor.setIntent(EditQualificationIntent.WorkTypeChanged(WorkTypeEntity.PartTime))
        editor.setIntent(EditQualificationIntent.CapacityChanged("3000"))
        editor.setIntent(EditQualificationIntent.SkillChanged("Subtitles, SDL Trados"))
        app.awaitUntil("the edits") { qualification(editor)?.skill == "Subtitles, SDL Trados" }
        editor.setIntent(EditQualificationIntent.PopBackClicked)
        // The server is read only after the profile is current again, since leaving the editor is
        // what should save the edits.
        app.awaitUntil("back on the profile") { app.currentScreen is ProfileFragment }
        val shown = profileText()
        assertTrue(shown, shown.contains("Subtitles, SDL Trados"))
        // Part-time must appear in the server's text as work_type "P".
        assertTrue(shown, shown.contains("\"work_type\":\"P\""))
        assertTrue(shown, shown.contains("3000"))
    }

    @Test
    fun aStayAbroadRowBoundToAnotherEntryNoLongerWritesIntoTheFirst() {
        app.start()
        val binding = HolderEditAbroadBinding.inflate(LayoutInflater.from(app.activity))
        // Empty callbacks: the holder is exercised without any adapter or fragment around it.
        val holder = AbroadViewHolder(binding, {}, {})
        val first = QualificationContentsUiModel.AbroadItem(country = "Japan")
        val second = QualificationContentsUiModel.AbroadItem()
        holder.bindItem(first)
        // Rebinding the same holder to a second item is the case under test: typed text must reach
        // only the item bound last.
        holder.bindItem(second)
        // Typing after both binds must update second only, while first keeps "Japan".
        binding.inputCountryName.editText!!.setText("Spain")
        assertEquals("Japan", first.country)
        assertEquals("Spain", second.country)
    }
}

/** The views with [id] under this one that are shown (visible, with every parent visible). */
private fun View.shownViews(id: Int): List<View> =
    (if (this.id == id && isShown) listOf(this) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).shownViews(id) } else emptyList())
