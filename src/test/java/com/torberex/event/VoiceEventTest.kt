package com.torberex.event

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.AppHarness
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.R
import com.torberex.presentation.event.model.VoiceEventRecordingState
import com.torberex.presentation.event.screen.eventdetail.EventDetailFragment
import com.torberex.presentation.event.screen.eventdetail.EventDetailState
import com.torberex.presentation.event.screen.eventplay.EventPlayState
import com.torberex.presentation.event.screen.eventplay.EventPlayViewModel
import com.torberex.presentation.event.screen.events.EventsFragment
import com.torberex.presentation.event.util.widget.RecordPlayerView
import com.torberex.translate.VoiceTranslationTest.Microphone
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The voice event: a signed-in user enters, sees the server's events and opens one's detail, joins it and
 * reads its sentences into the app's recorder (Robolectric's AudioRecord, fed a spoken phrase); the stand-in
 * server checks each recording.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceEventTest {

    private val app = AppHarness()

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        ShadowMediaPlayer.resetStaticState()
        app.stop()
    }

    /** Opens the event at [position] of the list (newest first: 0 the Spanish event, 1 the English one). */
    private fun openEvent(position: Int): EventDetailFragment {
        app.start()
        app.signIn()
        app.open(DeepLink.VoiceEvent)
        app.awaitUntil("the events") { app.currentScreen is EventsFragment && app.currentScreen!!.isResumed }
        val list = app.currentScreen!!.requireView().findViewById<RecyclerView>(R.id.rv_event)!!
        app.awaitUntil("the events on the list") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        app.awaitUntil("the event's detail") { app.currentScreen is EventDetailFragment }
        val detail = app.currentScreen as EventDetailFragment
        app.awaitUntil("the loaded event") { detail.viewModel.state.value is EventDetailState.Success }
        return detail
    }

    private fun view(id: Int): View = app.currentScreen!!.requireView().findViewById(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Joins the English event from its detail and returns the recording screen's model. The microphone is
     * allowed, and the player plays any file for a second; Robolectric's player, silent about calls in the
     * wrong state, would still report the seek with which the screen resets an empty player: it reports none.
     */
    private fun join(readBefore: Int = 0): EventPlayViewModel {
        val detail = openEvent(1)
        repeat(readBefore) { app.server.recordVoiceEvent("tester@example.org", 1, speech) }
        shadowOf(detail.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> player.setSeekDelay(-1) }
        view(R.id.btn_join).performClick()
        app.awaitUntil("the recording screen") { app.navController.currentDestination?.id == R.id.eventPlay && app.currentScreen!!.isResumed }
        return viewModelOf(app.currentScreen!!)
    }

    private val speech by lazy { javaClass.getResourceAsStream("/speech/good_morning.wav")!!.readBytes() }

    /** The alert that the current screen shows. */
    private fun alert(): TorberexDialog? =
        app.currentScreen!!.childFragmentManager.fragments.firstOrNull { it is TorberexDialog && it.isResumed } as TorberexDialog?

    /** Records what [microphone] hears until [heard] holds, then stops. */
    private fun record(play: EventPlayViewModel, microphone: Microphone, heard: () -> Boolean) {
        ShadowAudioRecord.setSourceProvider { microphone }
        view(R.id.btn_record).performClick()
        app.awaitUntil("the recording", timeoutMs = 60_000) { heard() }
        view(R.id.btn_record).performClick()
        app.awaitUntil("the finished recording") { (play.state.value as EventPlayState.Success).voicePlayState == VoiceEventRecordingState.Done }
    }

    @Test
    fun aUserOpensAnEventFromTheList() {
        assertTrue((openEvent(0).viewModel.state.value as EventDetailState.Success).voiceEvent.eventId > 0)
    }

    @Test
    fun aUserJoinsRecordsPlaysBackAndSubmitsASentence() {
        val play = join()
        assertEquals("The weather is lovely today.", text(R.id.tv_content))
        assertEquals("1 / 5", text(R.id.tv_record_count))
        val microphone = Microphone(speech)
        record(play, microphone) { microphone.spoken }

        val player = view(R.id.record_player) as RecordPlayerView
        player.findViewById<View>(R.id.btn_control)!!.performClick()
        app.awaitUntil("the recording played back") { player.isPlaying() }

        view(R.id.btn_submit).performClick()
        app.awaitUntil("the next sentence") { text(R.id.tv_content) == "Could you tell me the way to the museum?" }
        assertEquals("2 / 5", text(R.id.tv_record_count))

        // Back on the detail, the user's stats are the server's: one passing recording, its points.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.awaitUntil("the detail with the stats") {
            app.currentScreen is EventDetailFragment && app.currentScreen!!.view != null && text(R.id.tv_pass_count) == "1"
        }
        assertEquals("1" to "5", text(R.id.tv_participation_count) to text(R.id.tv_obtained_point))
    }

    /** The server refuses a silent recording: its error shows and submit is off until the recording is erased. */
    @Test
    fun aSilentRecordingIsRefusedUntilErased() {
        val play = join()
        record(play, Microphone(ByteArray(44))) { (play.state.value as EventPlayState.Success).passedTime >= 1f }
        view(R.id.btn_submit).performClick()
        app.awaitUntil("the error") { view(R.id.layout_error).visibility == View.VISIBLE }
        assertFalse(view(R.id.btn_submit).isEnabled)
        assertEquals("The weather is lovely today.", text(R.id.tv_content))

        view(R.id.btn_rerecord).performClick()
        app.awaitUntil("the erase question") { alert() != null }
        alert()!!.requireDialog().findViewById<View>(com.torberex.design.system.R.id.tv_positive)!!.performClick()
        app.awaitUntil("the reset") { view(R.id.layout_error).visibility != View.VISIBLE }
        assertTrue(view(R.id.btn_submit).isEnabled)
        assertEquals(VoiceEventRecordingState.Idle, (play.state.value as EventPlayState.Success).voicePlayState)
    }

    /** The event's last sentence leads back to the detail, where joining again finds no sentence left. */
    @Test
    fun theLastSentenceLeadsBackToTheDetailWhereNoneIsLeft() {
        val play = join(readBefore = 4)
        assertEquals("5 / 5", text(R.id.tv_record_count))
        val microphone = Microphone(speech)
        record(play, microphone) { microphone.spoken }
        view(R.id.btn_submit).performClick()
        app.awaitUntil("the detail with the stats") {
            app.currentScreen is EventDetailFragment && app.currentScreen!!.view != null && text(R.id.tv_participation_count) == "5"
        }
        view(R.id.btn_join).performClick()
        app.awaitUntil("no sentence left") { alert() != null }
        assertEquals(LangSet["arcade_none_avail"], alert()!!.requireDialog().findViewById<TextView>(com.torberex.design.system.R.id.tv_message)!!.text.toString())
    }
}
