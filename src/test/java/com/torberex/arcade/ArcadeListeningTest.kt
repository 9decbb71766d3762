package com.torberex.arcade

import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.common.banned.BannedFragment
import com.torberex.presentation.arcade.screen.common.banned.BannedIntent
import com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideFragment
import com.torberex.presentation.arcade.screen.sttqc.missionguide.SttQcMissionGuideViewModel
import com.torberex.app.composeClickables
import com.torberex.app.composeTexts
import com.torberex.app.unmergedComposeNodes
import com.torberex.presentation.common.langset.LangSet
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.torberex.presentation.arcade.screen.common.banned.BannedState
import com.torberex.presentation.arcade.screen.common.banned.BannedViewModel
import com.torberex.presentation.arcade.screen.common.dailylimit.DailyLimitFragment
import com.torberex.presentation.arcade.screen.common.emptycard.EmptyCardFragment
import com.torberex.presentation.arcade.screen.common.history.ArcadeNewHistoryFragment
import com.torberex.presentation.arcade.screen.common.intro.IntroFragment
import com.torberex.presentation.arcade.screen.common.intro.IntroFragmentDirections
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragment
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeFragmentDirections
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeViewModel
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeIntent
import com.torberex.presentation.arcade.screen.common.participatehome.ParticipateHomeState
import com.torberex.presentation.arcade.screen.common.levelup.LevelUpFragment
import com.torberex.presentation.arcade.screen.common.levelup.LevelUpViewModel
import com.torberex.presentation.common.model.ArcadeParticipatePopupType
import com.torberex.presentation.arcade.screen.common.timeout.TimeoutFragment
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialFragment
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialIntent
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialState
import com.torberex.presentation.arcade.screen.sttqc.tutorial.TutorialViewModel
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndFragment
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndIntent
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndState
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.TutorialEndViewModel
import com.torberex.presentation.arcade.screen.sttqc.edit.SttQcEditFragment
import com.torberex.presentation.arcade.screen.sttqc.edit.SttQcEditIntent
import com.torberex.presentation.arcade.screen.sttqc.edit.SttQcEditViewModel
import com.torberex.presentation.arcade.screen.sttqc.edit.EditsInputStateHolder
import com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayFragment
import com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayIntent
import com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayState
import com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayViewModel
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.model.ArcadeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** The listening mission (STT-QC): another user's voice-event recording checked by a listener, up to the history. */
@RunWith(RobolectricTestRunner::class)
class ArcadeListeningTest {

    private val app = AppHarness()

    @After
    fun stop() {
        ShadowMediaPlayer.resetStaticState()
        app.stop()
    }

    private inline fun <reified T : Fragment> screen(what: String): T {
        app.awaitUntil(what) { app.currentScreen is T && app.currentScreen!!.isResumed }
        return app.currentScreen as T
    }

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A second of a 440 Hz tone as a 16-bit mono 16 kHz WAV, as the voice event records it. */
    private fun wav(): ByteArray {
        val samples = 16000
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) b.putShort((8000 * sin(2 * PI * 440 * i / 16000)).toInt().toShort())
        return b.array()
    }

    /** Another user reads [sentences] of the English voice event; the listener opens the mission home. Returns the first. */
    private fun home(sentences: Int = 1): String {
        app.start()
        app.server.createAccount("speaker@example.org", "Secret123!")
        val sentence = (1..sentences).map { app.server.recordVoiceEvent("speaker@example.org", 1, wav()) }.first()
        app.signIn(ArcadeSteps.EMAIL)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val home = app.open(DeepLink.ParticipateHome(ArcadeType.STTQC, 2)) as ParticipateHomeFragment
        app.awaitUntil("the mission home") { ViewModelProvider(home)[ParticipateHomeViewModel::class.java].state.value.isSuccessState }
        return sentence
    }

    /** The mission home, then the card that the start button opens once the tutorial is done, played to its end. */
    private fun card(): Pair<SttQcPlayViewModel, String> {
        val sentence = home()
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSttQcPlayFragment(2))
        val play = ViewModelProvider(screen<SttQcPlayFragment>("the listening card"))[SttQcPlayViewModel::class.java]
        app.awaitUntil("the card") { play.state.value is SttQcPlayState.Success }
        assertEquals(sentence.split(" "), (play.state.value as SttQcPlayState.Success).cardInfo.texts)
        // The recording is played to its end.
        play.dispatch(SttQcPlayIntent.OnClickSoundPlayer)
        play.dispatch(SttQcPlayIntent.OnPlayedDone)
        app.awaitUntil("the question") { (play.state.value as SttQcPlayState.Success).currentChats.lastOrNull() == ChatItem.FeedBack }
        return play to sentence
    }

    private fun success(play: SttQcPlayViewModel) = play.state.value as SttQcPlayState.Success

    @Test
    fun listenerMarksARecordingAccurateWithItsPurposeAndSeesTheCheckWaitingInTheHistory() {
        val (play, sentence) = card()
        play.dispatch(SttQcPlayIntent.OnClickFeedbackItem(true))
        app.awaitUntil("the purposes") { pass(100); success(play).currentChats.lastOrNull() is ChatItem.Purpose }
        assertEquals(listOf("Statement", "Question", "Request"), (success(play).currentChats.last() as ChatItem.Purpose).purposes)
        play.dispatch(SttQcPlayIntent.OnClickPurposeItem(1))
        app.awaitUntil("the done button") { success(play).isDoneEnable() }
        play.dispatch(SttQcPlayIntent.OnClickSubmit)
        // That was the only recording: no card is left.
        screen<EmptyCardFragment>("the no-cards screen")

        app.navController.popBackStack()
        screen<ParticipateHomeFragment>("the mission home")
        // The history's list is read as drawn.
        app.layOutCompose = true
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToArcadeNewHistoryFragment(ArcadeType.STTQC))
        val history = screen<ArcadeNewHistoryFragment>("the history")
        fun shown() = unmergedComposeNodes(history.requireView()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        app.awaitUntil("the check on the screen") { sentence in shown() }
        val items = historyItems(history)
        fun check() = items().filterIsInstance<ArcadeNewHistoryUiModel.SttQcHistoryItem>().singleOrNull()
        app.awaitUntil("the check") { check() != null }
        assertEquals(sentence to "Question", check()!!.originText to check()!!.myFeedback)
        assertEquals(ArcadeNewHistoryStatus.WAITING, check()!!.status)
        // The status filter's tabs (all, waiting, passed, failed): no check has passed a review yet.
        val tabs = unmergedComposeNodes(history.requireView()).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals(4, tabs.size)
        tabs[2].config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitUntil("the passed checks") { pass(100); sentence !in shown() && items().any { it is ArcadeNewHistoryUiModel.HistoryEmpty } }
    }

    @Test
    fun listenerCorrectsAWordOnTheEditScreenAndTheEditIsSent() {
        val (play, sentence) = card()
        play.dispatch(SttQcPlayIntent.OnClickFeedbackItem(false))
        app.awaitUntil("the edit action") { pass(100); success(play).currentChats.lastOrNull() is ChatItem.UserAction }
        play.dispatch(SttQcPlayIntent.OnClickEdit)

        val edit = screen<SttQcEditFragment>("the edit screen")
        val words = sentence.split(" ")
        app.awaitUntil("the word fields") { unmergedComposeNodes(edit.requireView()).count { it.config.getOrNull(SemanticsActions.SetText) != null } == words.size }
        val first = unmergedComposeNodes(edit.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        first.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A"))
        pass(100)
        ViewModelProvider(edit)[SttQcEditViewModel::class.java].dispatch(SttQcEditIntent.OnClickEditDone(EditsInputStateHolder()))

        screen<SttQcPlayFragment>("the card again")
        app.awaitUntil("the edited words") { success(play).targets.isNotEmpty() }
        assertEquals(listOf("A") + words.drop(1), success(play).targets)
        play.dispatch(SttQcPlayIntent.OnClickSubmit)
        assertEquals((listOf("A") + words.drop(1)).joinToString(" "), checksInTheHistory().single().targetText)
    }

    /** From the no-cards screen (after the only recording) back to the mission home and its history: the checks listed. */
    private fun checksInTheHistory(): List<ArcadeNewHistoryUiModel.SttQcHistoryItem> {
        screen<EmptyCardFragment>("the no-cards screen")
        app.navController.popBackStack()
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToArcadeNewHistoryFragment(ArcadeType.STTQC))
        val items = historyItems(screen<ArcadeNewHistoryFragment>("the history"))
        app.awaitUntil("the checks") { items().isNotEmpty() }
        return items().filterIsInstance<ArcadeNewHistoryUiModel.SttQcHistoryItem>()
    }

    @Test
    fun listenerReportsARecordingThroughTheReportSheet() {
        card()
        // The chat (a lazy list) and the sheet are used as drawn.
        app.layOutCompose = true
        val chat = screen<SttQcPlayFragment>("the listening card").requireView()
        fun report() = composeClickables(chat).firstOrNull {
            it.second.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("report button") == true
        }
        app.awaitUntil("the feedback's report button") { report() != null }
        report()!!.second.config[SemanticsActions.OnClick].action!!.invoke()
        fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it.javaClass.simpleName == "ModalBottomSheetDialogWrapper" && it.isShowing }
        fun reasons() = composeClickables(sheet()!!.window!!.decorView)
        app.awaitUntil("the report reasons") { sheet() != null && reasons().any { it.first.startsWith("Wrong language") } }
        reasons().first { it.first.startsWith("Wrong language") }.second.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet's submit button, its last clickable, is enabled once a reason is picked.
        app.awaitUntil("the submit button") { reasons().last().second.config.getOrNull(SemanticsProperties.Disabled) == null }
        reasons().last().second.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("Wrong language", checksInTheHistory().single().myFeedback)
    }

    @Test
    fun newListenerDoesTheTutorialOnARecordingAndThenPlaysIt() {
        val sentence = home()
        // What the start button and the intro's start call for a new listener.
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToIntroFragment(ArcadeType.STTQC, 2))
        screen<IntroFragment>("the intro")
        app.navController.navigate(IntroFragmentDirections.actionIntroFragmentToTutorialFragment(2))
        val tutorial = ViewModelProvider(screen<TutorialFragment>("the tutorial"))[TutorialViewModel::class.java]
        fun loaded() = tutorial.state.value as? TutorialState.Success
        app.awaitUntil("the tutorial's cards") { loaded() != null }
        val cards = loaded()!!.tutorialInfo
        assertEquals(listOf(TutorialType.PASS, TutorialType.EDIT), cards.map { it.answerType })

        // The first is read as written: accurate, with its purpose.
        tutorial.dispatch(TutorialIntent.OnClickSoundplayer)
        tutorial.dispatch(TutorialIntent.OnPlayedDone)
        tutorial.dispatch(TutorialIntent.OnClickFeedbackItem(true))
        app.awaitUntil("the purposes") { pass(100); loaded()!!.currentChats.lastOrNull() is ChatItem.Purpose }
        tutorial.dispatch(TutorialIntent.OnClickPurposeItem(cards[0].purposes.indexOfFirst { it.isAnswer }))
        tutorial.dispatch(TutorialIntent.OnClickTutorialDone)
        app.awaitUntil("the second card") { pass(100); loaded()?.currentTutorialIndex == 1 }
        // The second has two words swapped: inaccurate, corrected on the edit screen to what was read.
        assertEquals(sentence.split(" "), cards[1].answers)
        tutorial.dispatch(TutorialIntent.OnClickSoundplayer)
        tutorial.dispatch(TutorialIntent.OnPlayedDone)
        tutorial.dispatch(TutorialIntent.OnClickFeedbackItem(false))
        app.awaitUntil("the edit action") { pass(100); loaded()!!.currentChats.lastOrNull() is ChatItem.UserAction }
        tutorial.dispatch(TutorialIntent.OnClickEdit)
        // The edit screen's warning and button are read as drawn.
        app.layOutCompose = true
        val edit = screen<SttQcEditFragment>("the edit screen").requireView()
        fun fields() = unmergedComposeNodes(edit).filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        fun field(i: Int) = fields()[i]
        app.awaitUntil("the word fields") { fields().size == cards[1].texts.size }
        // A tapped word takes the text once the screen lets it be edited (in the tutorial, only a word to correct).
        fun retype(i: Int) = app.awaitUntil("word $i edited") {
            field(i).config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            field(i).config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(cards[1].answers[i])) == true
        }
        fun done() {
            fun button() = composeClickables(edit).first { it.first == LangSet["ac_sttqc_editmode_complete"] }.second
            app.awaitUntil("the done button") { button().config.getOrNull(SemanticsProperties.Disabled) == null }
            button().config[SemanticsActions.OnClick].action!!.invoke()
        }
        val swapped = cards[1].texts.indices.filter { cards[1].texts[it] != cards[1].answers[it] }
        // One of the swapped words put right is not the answer: the screen warns and stays.
        retype(swapped[0])
        done()
        app.awaitUntil("the warning") { LangSet["ac_sttqc_editmode_wrong_tst"] in composeTexts(edit) }
        assertTrue(app.currentScreen is SttQcEditFragment)
        // Both: back on the tutorial with the edit, which goes on to its end.
        retype(swapped[1])
        done()
        screen<TutorialFragment>("the tutorial again")
        app.layOutCompose = false
        app.awaitUntil("the edit") { loaded()!!.targets == cards[1].answers }
        tutorial.dispatch(TutorialIntent.OnClickTutorialDone)

        val end = ViewModelProvider(screen<TutorialEndFragment>("the tutorial's end"))[TutorialEndViewModel::class.java]
        app.awaitUntil("the reward") { end.state.value is TutorialEndState.Success }
        end.dispatch(TutorialEndIntent.OnClickPlay)
        val play = ViewModelProvider(screen<SttQcPlayFragment>("the listening card"))[SttQcPlayViewModel::class.java]
        app.awaitUntil("the card") { play.state.value is SttQcPlayState.Success }
        assertEquals(sentence.split(" "), success(play).cardInfo.texts)

        // Back on the mission home, the tutorial done: it draws the tutorial's exp as its share of the first level
        // (10 of 15), and its top bar's history icon (after the guide's) opens the history.
        app.navController.popBackStack()
        val home = screen<ParticipateHomeFragment>("the mission home again")
        app.layOutCompose = true
        app.awaitUntil("the home after the tutorial") {
            ViewModelProvider(home)[ParticipateHomeViewModel::class.java].state.value is ParticipateHomeState.AfterPlay
        }
        fun bar() = unmergedComposeNodes(home.requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
            .firstOrNull { it != ProgressBarRangeInfo.Indeterminate }
        app.awaitUntil("the level bar") { bar() != null }
        assertEquals(10f / 15, bar()!!.current, 0.01f)
        ArcadeSteps.tapTopBarIcon(app, home, 2)
        screen<ArcadeNewHistoryFragment>("the listening history")
    }

    @Test
    fun aCardAnsweredAfterItsTimeLimitShowsTheTimeOut() {
        val (play, _) = card()
        app.server.passArcadeTime(Duration.ofMinutes(11))
        // A report sends the card at once.
        play.dispatch(SttQcPlayIntent.OnChangeReportIndex(0))
        screen<TimeoutFragment>("the time-out screen")
    }

    /** The day's three checks, from the mission home's start button, up to the daily limit. */
    private fun checkTheDaysCards() {
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSttQcPlayFragment(2))
        val play = ViewModelProvider(screen<SttQcPlayFragment>("the listening card"))[SttQcPlayViewModel::class.java]
        var last = ""
        repeat(3) {
            app.awaitUntil("a new card") { (play.state.value as? SttQcPlayState.Success)?.cardInfo?.cardId?.let { it != last } == true }
            last = success(play).cardInfo.cardId
            // "Wrong language": a report that the server cannot judge.
            play.dispatch(SttQcPlayIntent.OnChangeReportIndex(1))
        }
        screen<DailyLimitFragment>("the daily limit")
    }

    @Test
    fun afterTheDaysChecksTheDailyLimitShows() {
        // A fourth recording is left, but the day's three checks are done.
        home(sentences = 4)
        checkTheDaysCards()
    }

    @Test
    fun theChecksLevelUpShowsOnceOnTheMissionHome() {
        home(sentences = 3)
        checkTheDaysCards()
        // Back on the mission home, pulled to refresh: the three checks' exp reached the second level.
        app.navController.popBackStack()
        ViewModelProvider(screen<ParticipateHomeFragment>("the mission home"))[ParticipateHomeViewModel::class.java]
            .dispatch(ParticipateHomeIntent.PullToRefresh)
        val levelUp = ViewModelProvider(screen<LevelUpFragment>("the level-up"))[LevelUpViewModel::class.java].state.value
        assertEquals(ArcadeType.STTQC to ArcadeParticipatePopupType.SUB_LEVEL_UP, levelUp.arcadeType to levelUp.popupInfo.type)
        assertEquals(1 to 2, levelUp.popupInfo.prevNeuronLevel to levelUp.popupInfo.currentNeuronLevel)
        // The home opened again from its card shows the new level, with no level-up.
        val home = ViewModelProvider(app.open(DeepLink.ParticipateHome(ArcadeType.STTQC, 2)))[ParticipateHomeViewModel::class.java]
        app.awaitUntil("the mission home again") { home.state.value.isSuccessState }
        val stats = (home.state.value as ParticipateHomeState.BeforePlay).arcadeMissionStats
        assertEquals(2 to null, stats.neuronLevel to stats.arcadeParticipatePopupInfo)
    }

    @Test
    fun reportingASoundingRecordingAsSilentRestrictsTheListener() {
        val (play, _) = card()
        // "No voice" on a recording that the server kept for its sound: the golden set is failed.
        play.dispatch(SttQcPlayIntent.OnChangeReportIndex(0))
        val banned = ViewModelProvider(screen<BannedFragment>("the ban notice"))[BannedViewModel::class.java]
        app.awaitUntil("the restriction") { banned.state.value is BannedState.Success }
        val loaded = banned.state.value as BannedState.Success
        assertEquals(24, loaded.restrictedHour)
        // Its confirm button leads to the mission guide, in the user's language; back from there is the mission home.
        banned.dispatch(BannedIntent.OnClickConfirm)
        val guide = ViewModelProvider(screen<SttQcMissionGuideFragment>("the guide"))[SttQcMissionGuideViewModel::class.java]
        assertEquals(loaded.nativeLanguageOrigin, guide.state.value.nativeLanguageOrigin)
        // The restriction holds: the next card asked for is refused too.
        app.navController.popBackStack()
        app.navController.navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSttQcPlayFragment(2))
        screen<BannedFragment>("the ban notice again")
    }
}
