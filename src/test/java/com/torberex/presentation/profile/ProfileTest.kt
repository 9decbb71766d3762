/*
 * Checks how the profile screen tells the signed-in user's own profile from another user's, and
 * that an edit of the self-introduction reaches the server. Each profile is opened by deep link,
 * then loaded waits until its view model holds a Success state and returns that state. The pro
 * language pair is read from the RecyclerView rows the screen actually lays out. The edit test
 * moves from the profile to the edit screen by intent and saves. It then confirms both the return
 * to the same profile fragment and the text stored on the server.
 */
package com.torberex.presentation.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.profile.edit.introduction.EditIntroductionFragment
import com.torberex.presentation.profile.edit.introduction.EditIntroductionIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** A user's profile (mine or another's) and the edit of my self-introduction. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Waits for Success, then reads the state again for the cast.
     */
    private fun loaded(screen: ProfileFragment): ProfileState.Success {
        app.awaitUntil("the profile") { screen.viewModel.state.value is ProfileState.Success }
        return screen.viewModel.state.value as ProfileState.Success
    }

    @Test
    fun myProfileIsMineAndAnotherUsersIsNotAndAProShowsTheLanguagePairs() {
        val otherId = app.server.createAccount("other@example.org", "Other123!")
        // Only the client account's sign-in name is used below, so its id is not kept.
        app.server.createAccount("client@example.org", "Client123!")
        // A client places a pro translation, English into Korean, with the other user.
        app.server.placeProRequest("client@example.org", "T", 17, 33, "Please translate this letter.", "other@example.org")
        app.start()
        val me = app.signIn()
        val mine = loaded(app.open(DeepLink.Profile(me)) as ProfileFragment)
        assertTrue(mine.isMe)
        assertEquals(me, mine.userId)
        // The own profile does not show the pro language section; the other user, a pro on the
        // placed request, gets one row below.
        assertFalse(mine.visibleProLanguageLayout)
        val theirScreen = app.open(DeepLink.Profile(otherId)) as ProfileFragment
        val theirs = loaded(theirScreen)
        assertFalse(theirs.isMe)
        assertEquals(otherId, theirs.userId)
        val list = theirScreen.requireView().findViewById<RecyclerView>(R.id.rv_pro_language)!!
        // Rows appear only after layout and binding, so the row count is polled rather than read
        // at once.
        app.awaitUntil("the pro's language pair row") { list.childCount == 1 }
        val row = list.getChildAt(0)
        // The row's three text views must read the work title and then the source and target
        // language names, in that order.
        assertEquals(listOf("Translation", "English", "한국어"), listOf(R.id.tv_pro_title, R.id.tv_src_language_origin,
            R.id.tv_dst_language_origin).map { row.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun editingMySelfIntroductionSavesItOnTheServer() {
        app.start()
        val me = app.signIn()
        val profile = app.open(DeepLink.Profile(me)) as ProfileFragment
        loaded(profile)
        profile.setIntent(ProfileIntent.EditSelfIntroductionClicked)
        app.awaitUntil("the edit screen") { app.currentScreen is EditIntroductionFragment && app.currentScreen!!.isResumed }
        val edit = app.currentScreen as EditIntroductionFragment
        app.awaitUntil("the introduction") { edit.viewModel.state.value is com.torberex.presentation.profile.edit.introduction.EditIntroductionState.Success }
        edit.setIntent(EditIntroductionIntent.SelfIntroductionChanged("I translate Korean."))
        edit.setIntent(EditIntroductionIntent.SaveButtonClicked)
        // Identity check: saving must lead back to the very profile fragment that opened the
        // editor, not a new one.
        app.awaitUntil("back on the profile") { app.currentScreen === profile }
        // The saved introduction is checked in the server's own profile text, not in the screen.
        val shown = URL("${app.server.baseUrl()}/api/1.3/users/$me/profile/show").readText()
        assertTrue(shown, shown.contains("I translate Korean."))
    }
}
