/*
 * Tests the related-field selector reached from the qualification editor. openSelector walks the
 * whole path: start, sign in, open the profile, open the editor and wait for its qualification,
 * then open the selector and wait for its field list. It returns the user id together with the
 * selector. fields reads the selector's current list and throws unless the state is Success, so it
 * is used only after that wait. The tests check that applying saves to the server and returns to
 * the editor, and that a fourth checked field is refused.
 */
package com.torberex.presentation.profile

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.profile.edit.qualification.EditQualificationFragment
import com.torberex.presentation.profile.edit.qualification.EditQualificationIntent
import com.torberex.presentation.profile.edit.qualification.EditQualificationState
import com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorFragment
import com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorIntent
import com.torberex.presentation.profile.edit.relatefieldselector.RelateFieldSelectorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Related fields picked from the qualification editor of my profile. */
@RunWith(RobolectricTestRunner::class)
class RelatedFieldTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Returns the user id as well, since the first test reads that user's profile from the server.
     */
    private fun openSelector(): Pair<Long, RelateFieldSelectorFragment> {
        app.start()
        val me = app.signIn()
        val profile = app.open(DeepLink.Profile(me)) as ProfileFragment
        app.awaitUntil("the profile") { profile.viewModel.state.value is ProfileState.Success }
        profile.setIntent(ProfileIntent.EditQualificationClicked)
        app.awaitUntil("the qualification editor") { app.currentScreen is EditQualificationFragment && app.currentScreen!!.isResumed }
        val editor = app.currentScreen as EditQualificationFragment
        app.awaitUntil("the qualification") {
            (editor.viewModel.state.value as? EditQualificationState.Success)?.qualification != null
        }
        editor.setIntent(EditQualificationIntent.EditRelatedFieldClicked)
        app.awaitUntil("the field selector") { app.currentScreen is RelateFieldSelectorFragment && app.currentScreen!!.isResumed }
        val selector = app.currentScreen as RelateFieldSelectorFragment
        app.awaitUntil("the fields") { selector.viewModel.state.value is RelateFieldSelectorState.Success }
        return me to selector
    }

    private fun fields(selector: RelateFieldSelectorFragment) =
        (selector.viewModel.state.value as RelateFieldSelectorState.Success).relatedFieldList

    @Test
    fun theAppliedFieldsAreSavedAndTheEditorShownAgain() {
        val (me, selector) = openSelector()
        // The first field of the list; its key is what both the server text and the editor are
        // checked for.
        val field = fields(selector).first()
        selector.setIntent(RelateFieldSelectorIntent.RelateFieldSelectorChecked(field))
        // fields is called on each poll, so the latest state's list is the one examined.
        app.awaitUntil("the check") { fields(selector).first().isChecked }
        selector.setIntent(RelateFieldSelectorIntent.ApplyClicked)
        // The server is read only once the editor is current again after the apply.
        app.awaitUntil("the qualification editor") { app.currentScreen is EditQualificationFragment }
        val shown = URL("${app.server.baseUrl()}/api/1.3/users/$me/profile/show").readText()
        assertTrue(shown, shown.contains(field.key))
        // The editor holds the picked field alone, as the profile does.
        val editor = app.currentScreen as EditQualificationFragment
        // The keys are compared as a whole list, so the editor must hold exactly that one field.
        app.awaitUntil("the editor's fields") {
            (editor.viewModel.state.value as? EditQualificationState.Success)?.qualification?.relatedFieldList?.map { it.key } == listOf(field.key)
        }
    }

    @Test
    fun noMoreThanThreeFieldsCanBeChecked() {
        val (_, selector) = openSelector()
        // Four check intents in a row for the first four fields; the list must hold at least four
        // for the indexing to work.
        for (i in 0 until 4) {
            selector.setIntent(RelateFieldSelectorIntent.RelateFieldSelectorChecked(fields(selector)[i]))
        }
        // Any toast ends the wait; its text is not checked.
        app.awaitUntil("the limit message") { ShadowToast.getLatestToast() != null }
        // selectedSize stays at 3, so the fourth check was not applied.
        assertEquals(3, (selector.viewModel.state.value as RelateFieldSelectorState.Success).selectedSize)
    }
}
