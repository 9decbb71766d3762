/*
 * One Robolectric test runs an audio request from end to end through AppHarness. The requester
 * navigates to the request screen with a LiteRequestArgument.Audio that already holds a
 * transcription and points at a temporary recording file, so no speech recognition is needed. A
 * participant then opens the request by deep link, edits the transcription through the detail
 * screen's intents, and reopens the request to check that the server kept the edit. audio() reads
 * the audio content model out of the loaded state, or returns null while the screen is loading or
 * shows another content type.
 */
package com.torberex.lite

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.domain.enums.SttEngineType
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailIntent
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A participant corrects the transcription of an audio request (speech recognition itself cannot run here). */
@RunWith(RobolectricTestRunner::class)
class LiteAudioTranscriptionTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Both casts are safe casts, so any state other than a Loaded one holding AUDIO content gives
     * null and the waits below simply keep polling.
     */
    private fun audio(detail: PartTranslationDetailFragment) =
        (detail.viewModel.state.value as? PartTranslationDetailState.Loaded)?.contentState as? LiteContentUiModel.AUDIO

    @Test
    fun aParticipantsCorrectedTranscriptionIsSavedOnTheRequest() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        // 2,048 bytes counting up from zero fill the file, so the upload has content to send;
        // deleteOnExit removes it when the test JVM ends.
        val recording = File.createTempFile("recording", ".m4a").apply { writeBytes(ByteArray(2048) { it.toByte() }); deleteOnExit() }
        val argument = LiteRequestArgument.Audio("Where is the stashun?", 17, 33, recording.path, SttEngineType.GOOGLE)
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request, Bundle().apply { putParcelable("data", argument) })
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "")

        app.signIn("participant@example.org")
        // The first request on the server is opened by id 1 under the participant's account.
        val detail = app.open(LiteDeepLink.PartTranslation(1)) as PartTranslationDetailFragment
        app.awaitUntil("the audio request") { audio(detail) != null }
        assertEquals("Where is the stashun?", audio(detail)!!.transcription.text)
        // The three intents run in order: open the editor, replace its text, submit it.
        detail.setIntent(PartTranslationDetailIntent.AudioTranscriptionEditClicked)
        detail.setIntent(PartTranslationDetailIntent.AudioTranscriptionTextChanged("Where is the station?"))
        detail.setIntent(PartTranslationDetailIntent.AudioTranscriptionSubmitClicked)
        // The edit counts as saved only when the new text is shown and the editor has closed
        // again.
        app.awaitUntil("the saved transcription") { audio(detail)?.transcription?.let { it.text == "Where is the station?" && !it.visibleEditor } == true }

        // A second, newly opened detail reads the request again, so the check depends on what the
        // server stored rather than on the old screen's state.
        val again = app.open(LiteDeepLink.PartTranslation(1)) as PartTranslationDetailFragment
        app.awaitUntil("the request again") { audio(again) != null }
        assertEquals("Where is the station?", audio(again)!!.transcription.text)
    }
}
