/*
 * Tests the listening and speaking missions from their home screen under Robolectric, against
 * app.server. home signs in and opens a mission home by deep link. audioDevices installs a
 * generated microphone and a media player that notes what it is asked to play. readIntro walks the
 * intro chat as drawn. speakingCardReadyToRecord, record and recordAndSubmit drive a speaking card
 * through its view model, and reachTheDailyGoal chains three submissions. Tests then check what
 * the screens show and what the server stored. The audio shadows' static settings are made per
 * test and cleared in stop.
 */
package com.torberex.arcade

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.screen.common.emptycard.EmptyCardFragment
import com.torberex.presentation.arcade.screen.common.history.ArcadeNewHistoryFragment
import com.torberex.presentation.arcade.screen.common.timeout.TimeoutFragment
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.common.intro.IntroFragment
import com.torberex.presentation.arcade.screen.common.intro.IntroState
import com.torberex.presentation.arcade.screen.common.intro.IntroViewModel
import com.torberex.presentation.arcade.screen.common.levelinfo.LevelInfoFragment
import com.torberex.presentation.arcade.screen.common.levelinfo.LevelInfoState
import com.torberex.presentation.arcade.screen.common.levelinfo.LevelInfoViewModel
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragment
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragmentDirections
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeIntent
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeState
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeViewModel
import com.torberex.presentation.arcade.screen.speaking.duplicatedevice.DuplicateDeviceFragment
import com.torberex.presentation.arcade.screen.speaking.missionguide.SpeakingMissionGuideFragment
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayFragment
import com.torberex.presentation.arcade.screen.speaking.presentreceived.PresentReceivedFragment
import com.torberex.presentation.arcade.screen.speaking.presentreceived.PresentReceivedViewModel
import com.torberex.presentation.arcade.screen.speaking.presentresult.PresentResultFragment
import com.torberex.presentation.arcade.screen.speaking.presentresult.PresentResultViewModel
import com.torberex.presentation.arcade.screen.speaking.presentwaiting.PresentWaitingFragment
import com.torberex.presentation.arcade.screen.speaking.presentwaiting.PresentWaitingIntent
import com.torberex.presentation.arcade.screen.speaking.presentwaiting.PresentWaitingViewModel
import com.torberex.app.composeClickables
import com.torberex.app.composeTexts
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideFragment
import com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideViewModel
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayIntent
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayState
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingPlayViewModel
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingRecordState
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlin.math.PI
import kotlin.math.sin

/** The listening (STT-QC) and speaking missions' home, intro, level screens, up to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ArcadeMissionTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own harness.
     */
    private val app = AppHarness()

    @After
    fun stop() {
        // ShadowAudioRecord and ShadowMediaPlayer hold their settings statically, so they are
        // cleared here, or the next test would inherit this one's microphone and media info
        // provider.
        ShadowAudioRecord.clearSource()
        ShadowMediaPlayer.resetStaticState()
        app.stop()
    }

    /**
     * The reified T lets the is check test the generic type; the screen must be both current and
     * resumed before it is returned.
     */
    private inline fun <reified T : Fragment> screen(what: String): T {
        app.awaitUntil(what) { app.currentScreen is T && app.currentScreen!!.isResumed }
        return app.currentScreen as T
    }

    /** Opens the mission home from its feed card's deep link and returns its loaded state. */
    private fun home(type: ArcadeType): Pair<ParticipateHomeViewModel, ParticipateHomeState> {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        val home = app.open(DeepLink.ParticipateHome(type, 2)) as ParticipateHomeFragment
        val viewModel = ViewModelProvider(home)[ParticipateHomeViewModel::class.java]
        // The caller gets the state read after this wait, so it is a success state that tests can
        // cast to BeforePlay.
        app.awaitUntil("the mission home") { viewModel.state.value.isSuccessState }
        return viewModel to viewModel.state.value
    }

    /** The microphone: a 440 Hz tone of [amplitude] (0: silence), delivered in real time as a device's recorder does. */
    private class Microphone(val amplitude: Int = 8000) : ShadowAudioRecord.AudioRecordSource {
        /**
         * The sample index runs on across calls, so the sine wave continues without a jump between
         * reads.
         */
        var sample = 0
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            // At 16 kHz, 16-bit mono, a millisecond is 32 bytes, so each read sleeps as long as
            // the audio it returns lasts; e.g. 3200 bytes sleeps 100 ms.
            Thread.sleep(sizeInBytes / 32L)
            // Two bytes per sample, so sizeInBytes / 2 samples; with an odd size the last byte is
            // left as it was.
            for (i in 0 until sizeInBytes / 2) {
                val v = (amplitude * sin(2 * PI * 440 * sample++ / 16000)).toInt()
                // Little-endian 16-bit PCM: low byte first, then the high byte from v shr 8; with
                // amplitude 0 every byte is 0, which is the silence used below.
                audioData[offsetInBytes + 2 * i] = v.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
            }
            // Every call reports the whole requested size as filled: never a short read or end of
            // stream.
            return sizeInBytes
        }
    }

    /** What the app's players were given to play. */
    private val playerSources = mutableListOf<DataSource>()

    /** The microphone, and the player that plays a recording back (any file plays for a second). */
    private fun audioDevices() {
        // Installed before the home opens, so the recorder reads this source from the first card
        // on.
        ShadowAudioRecord.setSource(Microphone())
        // The provider is also the point that sees each DataSource handed to a player, so it
        // collects them in playerSources; every one reports a 1000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { playerSources += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /** Lets [ms] of the main thread's time pass (the screens pace their chats and buttons with delays). */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the intro chat as drawn: its first line and the choice that it offers, which is tapped; the user's line
     * and the two lines after it (the choice gone); then taps the start button.
     */
    private fun readIntro(lines: List<String>) {
        // Compose is laid out only while the intro is read, and turned off again before returning.
        app.layOutCompose = true
        val fragment = screen<IntroFragment>("the intro")
        val intro = ViewModelProvider(fragment)[IntroViewModel::class.java]
        val view = fragment.requireView()
        // Substring match, so a line counts as shown even inside a larger text node.
        fun shows(line: String) = composeTexts(view).any { line in it }
        // Matched by the exact text lines[1]; null once the choice is gone, which the assertion
        // after the intro relies on.
        fun choice() = composeClickables(view).firstOrNull { it.first == lines[1] }
        // Each poll moves the main clock 100 ms, so the delayed lines and the choice can appear.
        app.awaitUntil("the first line and the choice") { pass(100); shows(lines[0]) && choice() != null }
        // Until the choice is answered the start button stays hidden.
        assertEquals(false, (intro.state.value as IntroState.Success).isParticipateButtonVisible)
        choice()!!.second.config[SemanticsActions.OnClick].action!!.invoke()
        // From lines[2] on: the user's echoed line, then the replies, each awaited in order.
        for (line in lines.drop(2)) app.awaitUntil("the line $line") { pass(100); shows(line) }
        app.awaitUntil("the start button") { pass(100); (intro.state.value as IntroState.Success).isParticipateButtonVisible }
        // Once answered, the choice is no longer offered.
        assertEquals(null, choice())
        // The start button: the bottom bar's, below the chat.
        composeClickables(view).filter { it.first == LangSet["start"] }.maxBy { it.second.boundsInRoot.top }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
        // Reset so the flag set above does not carry into the caller's later steps.
        app.layOutCompose = false
    }

    @Test
    fun newListenerSeesTheFirstLevelAndGoesThroughTheIntroToTheTutorial() {
        // Before the tutorial is done, the home's state is BeforePlay, which the cast below needs.
        val (viewModel, state) = home(ArcadeType.STTQC)
        // The tutorial is not done yet.
        val stats = (state as ParticipateHomeState.BeforePlay).arcadeMissionStats
        // A new listener is at "Beginner", sub-level 1, and needs 15 exp to move on.
        assertEquals("Beginner" to 1, stats.mainLevel to stats.neuronLevel)
        assertEquals(15, stats.requiredExp)

        // The sleeping mascot must be woken before the start button works.
        viewModel.dispatch(ParticipateHomeIntent.OnClickLottie)
        // Participate is dispatched only after the Lottie click has enabled it.
        app.awaitUntil("the start button") { viewModel.state.value.isParticipateBtnEnable }
        viewModel.dispatch(ParticipateHomeIntent.OnClickParticipate)
        readIntro(listOf("Hi! In this mission you listen to a recording and check its transcript.", "Ask how it works",
            "How does it work?", "Mark the words that differ from what you hear, then tell us why.",
            "Each check earns points and experience."))
        // For a new listener the intro's start leads to the tutorial, not to a card.
        screen<TutorialFragment>("the tutorial")
    }

    @Test
    fun newSpeakerReadsTheIntroThenRecordsAPromptThatReachesTheServer() {
        // The devices go in before the home opens, so the card records from the generated
        // microphone.
        audioDevices()
        val (viewModel, state) = home(ArcadeType.SPEAKING)
        assertTrue(state is ParticipateHomeState.BeforePlay)
        viewModel.dispatch(ParticipateHomeIntent.OnClickLottie)
        app.awaitUntil("the start button") { viewModel.state.value.isParticipateBtnEnable }
        viewModel.dispatch(ParticipateHomeIntent.OnClickParticipate)
        readIntro(listOf("Hi! In this mission you read sentences aloud in your language.", "Ask what to record",
            "What do I record?", "One sentence a card, in a quiet place.", "Each recording earns points and experience."))

        val play = ViewModelProvider(screen<SpeakingPlayFragment>("the speaking card"))[SpeakingPlayViewModel::class.java]
        fun loaded() = play.state.value as? SpeakingPlayState.Success
        // Idle means the prompt is shown and nothing has been recorded yet.
        app.awaitUntil("the prompt") { loaded()?.recordState == SpeakingRecordState.Idle }
        assertEquals("check-in", loaded()!!.cardInfo!!.mainKeyword)
        // The first card shows its guide: the first tap only readies the recorder.
        play.dispatch(SpeakingPlayIntent.OnClickStartRecording)
        // The clock moves each poll until the view model reports the recorder ready.
        app.awaitUntil("the recorder") { pass(100); loaded()!!.isRecordReady }
        recordAndSubmit(play)

        // The next prompt appearing shows the first submission went through.
        app.awaitUntil("the next prompt") { loaded()?.cardInfo?.mainKeyword == "coffee" }
        // single() also checks that exactly one recording reached the server.
        val wav = app.server.arcadeRecordings(ArcadeSteps.EMAIL).single()
        // ISO-8859-1 maps each byte to one char, so the first four bytes compare as the WAV
        // header's "RIFF".
        assertEquals("RIFF", String(wav, 0, 4, Charsets.ISO_8859_1))
        // More than 32000 bytes: over one second of 16-bit 16 kHz audio, matching the record
        // helper's wait for more than 1000 ms.
        assertTrue(wav.size > 16000 * 2)
    }

    /** Records a second of speech on the shown prompt (ready to record) and submits it. */
    private fun recordAndSubmit(play: SpeakingPlayViewModel) {
        record(play)
        // Submission is a separate intent; record leaves the card in the Done state without
        // sending anything.
        play.dispatch(SpeakingPlayIntent.OnClickSubmitRecord)
    }

    /** Records [ms] of speech on the shown prompt (ready to record). */
    private fun record(play: SpeakingPlayViewModel, ms: Long = 1000) {
        fun loaded() = play.state.value as SpeakingPlayState.Success
        // The card must already be Success and ready; the non-null cast in loaded fails otherwise.
        play.dispatch(SpeakingPlayIntent.OnClickStartRecording)
        // Strictly greater, so with the default 1000 the wait ends at the first reading past one
        // second.
        app.awaitUntil("$ms ms of recording") {
            (loaded().recordState as? SpeakingRecordState.Recording)?.let { it.currentTime > ms } == true
        }
        play.dispatch(SpeakingPlayIntent.OnClickStopRecording)
        // Done carries the recorded file's fileUrl, which the playback test reads.
        app.awaitUntil("the recording") { loaded().recordState is SpeakingRecordState.Done }
    }

    /** Opens a speaking card as the mission home's start button does and makes its recorder ready. */
    private fun speakingCardReadyToRecord(): SpeakingPlayViewModel {
        // Skips the intro by navigating the way the start button does, so these tests start
        // straight on a prompt.
        audioDevices()
        home(ArcadeType.SPEAKING)
        // What the start button calls (the intro is read in the test above).
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSpeakingPlayFragment(2))
        val play = ViewModelProvider(screen<SpeakingPlayFragment>("the speaking card"))[SpeakingPlayViewModel::class.java]
        fun loaded() = play.state.value as? SpeakingPlayState.Success
        app.awaitUntil("the prompt") { loaded()?.recordState == SpeakingRecordState.Idle }
        // As on the first card in the intro test, this first tap only readies the recorder; record
        // then starts it.
        play.dispatch(SpeakingPlayIntent.OnClickStartRecording)
        app.awaitUntil("the recorder") { pass(100); loaded()!!.isRecordReady }
        return play
    }

    /** Records the three prompts, the stand-in's daily goal, on a speaking card; returns the present's waiting screen. */
    private fun reachTheDailyGoal(): PresentWaitingViewModel {
        val play = speakingCardReadyToRecord()
        fun loaded() = play.state.value as? SpeakingPlayState.Success
        // The prompts come as check-in, coffee, size: after each of the first two submissions the
        // next keyword must show, with nothing recorded on it.
        for (keyword in listOf("coffee", "size")) {
            recordAndSubmit(play)
            app.awaitUntil("the prompt $keyword") {
                loaded()?.let { it.cardInfo?.mainKeyword == keyword && it.recordState == SpeakingRecordState.Idle } == true
            }
        }
        // The third submission reaches the goal and opens the present's waiting screen instead of
        // a further prompt.
        recordAndSubmit(play)
        return ViewModelProvider(screen<PresentWaitingFragment>("the present waiting"))[PresentWaitingViewModel::class.java]
    }

    @Test
    fun theDailyGoalsPresentIsCreditedOnceAndThenShowsAsReceived() {
        val waiting = reachTheDailyGoal()
        // The waiting screen expects 9 points for the day's three recordings.
        assertEquals(9, waiting.state.value.expectedPoint)
        // Granting 0 is used here only to read the balance, before and after the claim.
        val before = app.server.grantPoints(ArcadeSteps.EMAIL, 0)
        waiting.dispatch(PresentWaitingIntent.OnClickGetPresent)
        val result = ViewModelProvider(screen<PresentResultFragment>("the present's result"))[PresentResultViewModel::class.java].state.value
        // The difference is just what the claim added, e.g. a balance going from 100 to 105 gives
        // a bonus of 5.
        val bonus = app.server.grantPoints(ArcadeSteps.EMAIL, 0) - before
        assertTrue(bonus > 0)
        // Total is expected plus bonus: with a bonus of 5 the result shows 14, 9, 5.
        assertEquals(listOf(9 + bonus, 9, bonus), listOf(result.totalPoint, result.expectedPoint, result.bonusPoint))

        // Back on the mission home, the speaking card shows the present as received, credited once.
        app.navController.popBackStack()
        // Opening the card again after the claim leads to the received screen, not to a prompt.
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSpeakingPlayFragment(2))
        val received = ViewModelProvider(screen<PresentReceivedFragment>("the present received"))[PresentReceivedViewModel::class.java]
        assertEquals(listOf(9 + bonus, 9, bonus), received.state.value.let { listOf(it.totalPoint, it.expectedPoint, it.bonusPoint) })
        // The balance rose by the bonus only once, so reopening the card credited nothing more.
        assertEquals(before + bonus, app.server.grantPoints(ArcadeSteps.EMAIL, 0))
    }

    @Test
    fun afterTheLastPromptTheNoCardsScreenShows() {
        val waiting = reachTheDailyGoal()
        // All three recordings reached the server before the claim.
        assertEquals(3, app.server.arcadeRecordings(ArcadeSteps.EMAIL).size)
        // Claimed after the day's reset, the present has expired; the dialog's button goes back to the mission home.
        app.layOutCompose = true
        // A day passes before the claim, so the present has expired when it is asked for.
        app.server.passArcadeTime(Duration.ofDays(1))
        waiting.dispatch(PresentWaitingIntent.OnClickGetPresent)
        fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == "DialogWrapper" && it.isShowing }
        // The dialog is only used once its clickables are laid out.
        app.awaitUntil("the expired dialog") { dialog()?.let { composeClickables(it.window!!.decorView).isNotEmpty() } == true }
        // The dialog's last clickable is its button back to the mission home.
        composeClickables(dialog()!!.window!!.decorView).last().second.config[SemanticsActions.OnClick].action!!.invoke()
        screen<ParticipateHomeFragment>("the mission home")
        // The next day no prompt is left.
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSpeakingPlayFragment(2))
        // The day's reset left no prompt, so the card opens the no-cards screen.
        screen<EmptyCardFragment>("the no-cards screen")

        // The history lists the prompts, the last one first; its date selector and sheet are used as drawn.
        app.navController.popBackStack()
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToArcadeNewHistoryFragment(ArcadeType.SPEAKING))
        val history = screen<ArcadeNewHistoryFragment>("the history")
        // items is called on each poll, so every check reads the current list.
        val items = historyItems(history)
        fun prompts() = items().filterIsInstance<ArcadeNewHistoryUiModel.SpeakingHistoryItem>().map { it.mainKeyword }
        app.awaitUntil("the prompts") { prompts().isNotEmpty() }
        // Newest first: size, coffee, check-in is the reverse of the recording order.
        assertEquals(listOf("size", "coffee", "check-in"), prompts())
        // The day from the date sheet (its last row; the first is the whole period), then the failed tab: none.
        fun clickables(tabs: Boolean) = composeClickables(history.requireView())
            .filter { (it.second.config.getOrNull(SemanticsProperties.Role) == Role.Tab) == tabs }
        // Non-tab clickables are the top bar's back button, then the date selector, so at least
        // two are needed before the second is taken.
        app.awaitUntil("the date selector") { clickables(tabs = false).size >= 2 }
        // After the top bar's back button.
        val (wholePeriod, dateSelector) = clickables(tabs = false)[1]
        dateSelector.config[SemanticsActions.OnClick].action!!.invoke()
        fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == "ModalBottomSheetDialogWrapper" && it.isShowing }
        // The sheet counts as filled once it has at least three clickables.
        app.awaitUntil("the date sheet") { sheet()?.let { composeClickables(it.window!!.decorView).size >= 3 } == true }
        // The last row is the day, per the comment above.
        composeClickables(sheet()!!.window!!.decorView).last().second.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitUntil("the day's prompts") {
            // Done once the selector's label is no longer the whole period and all three prompts,
            // recorded that same day, are still listed.
            pass(100); clickables(tabs = false).getOrNull(1)?.first.let { it != null && it != wholePeriod } && prompts().size == 3
        }
        // The fourth tab, index 3, is the failed tab.
        clickables(tabs = true)[3].second.config[SemanticsActions.OnClick].action!!.invoke()
        // No prompt has failed, so the list holds only the HistoryEmpty item.
        app.awaitUntil("no failed prompt") { pass(100); prompts().isEmpty() && items().any { it is ArcadeNewHistoryUiModel.HistoryEmpty } }
    }

    @Test
    fun aRecordingErasedFromTheRerecordAlertIsRecordedAgainAndOnlyTheNewOneSent() {
        val play = speakingCardReadyToRecord()
        // Only the recording is made here; nothing is submitted before the re-record.
        record(play)
        // What the done bar's re-record button calls; the alert's confirm button (the one that is not Cancel) erases.
        play.dispatch(SpeakingPlayIntent.OnClickRerecord)
        fun alert() = ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == "DialogWrapper" && it.isShowing }
        app.awaitUntil("the re-record alert") { alert()?.let { composeClickables(it.window!!.decorView).size >= 2 } == true }
        // The confirm button is taken as the first clickable whose label is not Cancel.
        composeClickables(alert()!!.window!!.decorView).first { it.first != LangSet["cancel"] }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitUntil("the alert closed on the erased recording") {
            // The alert is gone and the card is back to Idle, so the first recording was erased.
            alert() == null && (play.state.value as SpeakingPlayState.Success).recordState == SpeakingRecordState.Idle
        }
        recordAndSubmit(play)
        app.awaitUntil("the next prompt") { (play.state.value as? SpeakingPlayState.Success)?.cardInfo?.mainKeyword == "coffee" }
        // Only the second recording was sent; the erased one never reached the server.
        assertEquals(1, app.server.arcadeRecordings(ArcadeSteps.EMAIL).size)
    }

    @Test
    fun aRecordingPlaysBackAndOnAMutedDeviceATapShowsTheVolumeGuide() {
        val play = speakingCardReadyToRecord()
        record(play)
        // The Done state's fileUrl is the file the player must later be given.
        val file = ((play.state.value as SpeakingPlayState.Success).recordState as SpeakingRecordState.Done).fileUrl
        // The done bar's player is used as drawn; its button plays once the recording's length (a second) shows.
        app.layOutCompose = true
        // The current screen is still the speaking card.
        val view = app.currentScreen!!.requireView()
        // The play button is found by its exact content description, ["play button"].
        fun tapPlay() = composeClickables(view).first { it.second.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("play button") }
            .second.config[SemanticsActions.OnClick].action!!.invoke()
        // "0:01" is the one-second length that every player reports through audioDevices'
        // MediaInfo.
        app.awaitUntil("the recording's length") { "0:01" in composeTexts(view) }
        tapPlay()
        // The player plays the recorded file; the timer shows where it is.
        app.awaitUntil("the play position") { "0:00" in composeTexts(view) }
        // The player was handed the recorded file itself, found among the sources audioDevices
        // collected.
        assertTrue(DataSource.toDataSource(file) in playerSources)
        // Media volume at 0: a tap tells the user to turn it up.
        val audio = view.context.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
        // Music-stream volume 0, with no flags.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 0, 0)
        tapPlay()
        app.awaitUntil("the volume guide") { LangSet["ac_speaking_volume_guide_msg"] in composeTexts(view) }
    }

    @Test
    fun aSilentRecordingIsRefusedAndThePromptStays() {
        val play = speakingCardReadyToRecord()
        // Swapped in after the recorder is ready, so the recording below reads only zero samples.
        ShadowAudioRecord.setSource(Microphone(amplitude = 0))
        // The done bar's refusal is read as drawn.
        app.layOutCompose = true
        // Two seconds of silence, longer than the default one-second recording.
        record(play, ms = 2000)
        play.dispatch(SpeakingPlayIntent.OnClickSubmitRecord)
        val view = app.currentScreen!!.requireView()
        app.awaitUntil("the refusal") { "The recording has no sound." in composeTexts(view) }
        val loaded = play.state.value as SpeakingPlayState.Success
        // The card stays on its first prompt.
        assertEquals("check-in", loaded.cardInfo!!.mainKeyword)
        // The silent recording is kept in Done rather than cleared.
        assertTrue(loaded.recordState is SpeakingRecordState.Done)
        // Nothing was uploaded.
        assertEquals(0, app.server.arcadeRecordings(ArcadeSteps.EMAIL).size)
    }

    @Test
    fun aPromptRecordedPastItsTimeLimitShowsTheTimeOut() {
        val play = speakingCardReadyToRecord()
        // Eleven minutes pass before recording, so the submission comes after the card's time
        // limit.
        app.server.passArcadeTime(Duration.ofMinutes(11))
        recordAndSubmit(play)
        screen<TimeoutFragment>("the time-out screen")
        // The late recording was not stored.
        assertEquals(0, app.server.arcadeRecordings(ArcadeSteps.EMAIL).size)
    }

    @Test
    fun listeningGuideOpensInTheUsersLanguage() {
        val (_, state) = home(ArcadeType.STTQC)
        // The guide is opened with the home's own language value, which must not be empty.
        val origin = (state as ParticipateHomeState.BeforePlay).nativeLanguageOrigin
        assertTrue(origin.isNotEmpty())
        // What the guide button calls.
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSttQcMissionGuideFragment(origin))
        val guide = ViewModelProvider(screen<SttQcMissionGuideFragment>("the guide"))[SttQcMissionGuideViewModel::class.java]
        // The guide's state must report the same language that it was opened with.
        app.awaitUntil("the guide's language") { guide.state.value.nativeLanguageOrigin == origin }
    }

    @Test
    fun levelInfoListsEveryLevelFromTheServer() {
        home(ArcadeType.STTQC)
        // What the level badge's click calls.
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToLevelInfoFragment(ArcadeType.STTQC))
        val levels = ViewModelProvider(screen<LevelInfoFragment>("the level info"))[LevelInfoViewModel::class.java]
        app.awaitUntil("the levels") { levels.state.value is LevelInfoState.Success }
        val loaded = levels.state.value as LevelInfoState.Success
        // The server sends three levels, and the listener's current one is "Beginner".
        assertEquals(3, loaded.levelInfo.size)
        assertEquals("Beginner", loaded.currentLevelInfo.level)
    }

    @Test
    fun speakingGuideOpensFromTheSpeakingHomeAndGoesBack() {
        home(ArcadeType.SPEAKING)
        app.layOutCompose = true
        // The top bar's icon at index 1 opens the speaking guide.
        ArcadeSteps.tapTopBarIcon(app, app.currentScreen!!, 1)
        val guide = screen<SpeakingMissionGuideFragment>("the speaking guide")
        // The top bar's back button, the screen's first clickable.
        composeClickables(guide.requireView()).first().second.config[SemanticsActions.OnClick].action!!.invoke()
        // The back button returns to the same mission home.
        screen<ParticipateHomeFragment>("the speaking home again")
    }

    @Test
    fun anotherAccountOnTheSameDeviceIsToldTheSpeakingMissionIsTaken() {
        home(ArcadeType.SPEAKING)
        // The first account has opened the speaking home on this harness; the second now signs in
        // on the same device.
        app.signIn("second@example.org")
        app.open(DeepLink.ParticipateHome(ArcadeType.SPEAKING, 2))
        // The second account gets the duplicate-device notice instead of the mission home.
        screen<DuplicateDeviceFragment>("the duplicate device notice")
    }
}
