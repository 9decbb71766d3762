/*
 * Drives the profile screen of an app started by the harness and checks the results on the
 * harness's server. Each test starts the app, signs in, opens a profile by deep link and polls
 * until the view model holds a Success state. It then sends intents straight to the fragment and
 * waits for the state or the current screen to change. Last, it reads back what the server holds.
 */
package com.torberex.presentation.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.profile.model.ProfileEditType
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** My profile photo changed and removed; another user blocked from their profile. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoAndBlockTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Null until the screen's state is a Success, so it serves both as the wait condition for
     * awaitUntil and as the accessor once loaded.
     */
    private fun loaded(screen: ProfileFragment): ProfileState.Success? = screen.viewModel.state.value as? ProfileState.Success

    @Test
    fun aPickedPhotoBecomesMyProfilePhotoAndCanBeRemoved() {
        app.start()
        val me = app.signIn()
        val profile = app.open(DeepLink.Profile(me)) as ProfileFragment
        app.awaitUntil("the profile") { loaded(profile) != null }
        val photo = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        // Writes a real 8x8 PNG so the later decode check has genuine image bytes to find.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        profile.setIntent(ProfileIntent.ProfileImageSelected(Uri.fromFile(photo)))
        // The uploaded photo is recognised only by "/photo" in its URL; the removal below waits
        // for that same marker to disappear.
        app.awaitUntil("the new photo") { loaded(profile)?.profileImageUrl?.contains("/photo") == true }
        // Fetches the served photo and requires it to decode as a bitmap, so the upload is checked
        // on the server and not only in the screen's state.
        val served = URL(loaded(profile)!!.profileImageUrl).readBytes()
        assertNotNull(BitmapFactory.decodeByteArray(served, 0, served.size))

        profile.setIntent(ProfileIntent.ProfileEditSelected(ProfileEditType.Delete))
        app.awaitUntil("the photo removed") { loaded(profile)?.profileImageUrl?.contains("/photo") == false }
    }

    @Test
    fun blockingAnotherUserFromTheirProfileClosesIt() {
        val otherId = app.server.createAccount("other@example.org", "Other123!")
        app.start()
        app.signIn()
        val theirs = app.open(DeepLink.Profile(otherId)) as ProfileFragment
        app.awaitUntil("their profile") { loaded(theirs) != null }
        theirs.setIntent(ProfileIntent.ProfileReportClicked)
        theirs.setIntent(ProfileIntent.ConfirmReportUserClicked)
        // Identity comparison: any other current screen, or none, ends the wait.
        app.awaitUntil("the profile to close") { app.currentScreen !== theirs }
        // The block is checked on the server: the signed-in account's block set must hold the
        // other account and nothing else.
        assertEquals(setOf(otherId), app.server.blockedBy("tester@example.org"))
    }
}
