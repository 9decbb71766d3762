/*
 * Runs the arcade's check flow end to end under Robolectric through an AppHarness. One signed-in
 * account submits work on a play screen, a second account signs in and judges it, and the author's
 * history screen then shows the verdict. Cards replace one another in the host fragment's content
 * container after each submission. So every step waits for the next card fragment to be resumed,
 * and usually for its card to be loaded, before intents are sent to it. The shared historyOf
 * helper waits for a settled history state before its items are asserted.
 */
package com.torberex.arcade

import androidx.appcompat.app.AlertDialog
import com.torberex.app.AppHarness
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryFragment
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryIntent
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryState
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.imageviewer.ArcadeImageViewerFragment
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragment
import com.torberex.presentation.arcade.screen.play.image.dic.DicImageCardFragment
import com.torberex.presentation.arcade.screen.play.image.dic.DicImageCardIntent
import com.torberex.presentation.arcade.screen.play.image.dicqc.DicImageQcCardFragment
import com.torberex.presentation.arcade.screen.play.image.dicqc.DicImageQcCardIntent
import com.torberex.presentation.arcade.screen.play.image.tr.TrImageCardFragment
import com.torberex.presentation.arcade.screen.play.image.tr.TrImageCardIntent
import com.torberex.presentation.arcade.screen.play.image.trqc.TrImageQcCardFragment
import com.torberex.presentation.arcade.screen.play.image.trqc.TrImageQcCardIntent
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation
import com.torberex.presentation.arcade.screen.play.chat.chat.ChatCardFragment
import com.torberex.presentation.arcade.screen.play.chat.chat.ChatCardIntent
import com.torberex.presentation.arcade.screen.play.chat.chatqc.ChatQcCardFragment
import com.torberex.presentation.arcade.screen.play.chat.chatqc.ChatQcCardIntent
import com.torberex.presentation.arcade.model.evaluation.ProofreadEvaluation
import com.torberex.presentation.arcade.screen.play.text.proofread.ProofreadCardFragment
import com.torberex.presentation.arcade.screen.play.text.proofread.ProofreadCardIntent
import com.torberex.presentation.arcade.screen.play.video.dic.DicVideoCardFragment
import com.torberex.presentation.arcade.screen.play.video.dic.DicVideoCardIntent
import com.torberex.presentation.arcade.screen.play.video.dicqc.DicVideoQcCardFragment
import com.torberex.presentation.arcade.screen.play.video.dicqc.DicVideoQcCardIntent
import com.torberex.presentation.arcade.screen.play.video.tr.TrVideoCardFragment
import com.torberex.presentation.arcade.screen.play.video.tr.TrVideoCardIntent
import com.torberex.presentation.arcade.screen.play.video.trqc.TrVideoQcCardFragment
import com.torberex.presentation.arcade.screen.play.video.trqc.TrVideoQcCardIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** One user's translation checked by another, and its author objecting to the verdict. */
@RunWith(RobolectricTestRunner::class)
class ArcadeCheckTest {

    /**
     * A new harness for each test, because JUnit builds a fresh instance of the class for every
     * test method.
     */
    private val app = AppHarness()

    /**
     * Runs after every test and stops whatever that test started in the harness.
     */
    @After
    fun stop() = app.stop()

    /**
     * Waits until the history view model holds a Loaded state that is not loading and meets the
     * condition, then returns that state read again from the view model. Any other state type
     * makes the safe cast yield null, so the wait goes on. Checking isLoading keeps a Loaded state
     * that is still fetching from passing the condition too early.
     */
    private fun historyOf(screen: ArcadeHistoryFragment, condition: (ArcadeHistoryState.Loaded) -> Boolean) =
        app.awaitUntil("the history") {
            (screen.viewModel.state.value as? ArcadeHistoryState.Loaded)?.takeIf { !it.isLoading }?.let(condition) == true
        }.let { screen.viewModel.state.value as ArcadeHistoryState.Loaded }

    @Test
    fun failedCheckFailsTheTranslationAndItsAuthorObjects() {
        val host = ArcadeSteps.play(app)
        // The author's submission has to exist before checkAs, because the checker is dealt
        // exactly this text.
        ArcadeSteps.submitTranslation(app, host, "It rains.")

        // Another user of the same pair gets the translation to check beside its sentence, and judges it bad.
        val (sentence, judged) = ArcadeSteps.checkAs(app, CHECKER, TernaryEvaluation.Bad)
        // The judged text is the author's submission word for word, and it differs from the
        // sentence shown beside it, so the check card carries both the source and the translation.
        assertEquals("It rains.", judged)
        assertNotEquals(judged, sentence)
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        // Waits until the history counts exactly one item before single() is called, so single()
        // cannot throw on an empty or partial list.
        val loaded = historyOf(history) { it.totalItemSize == 1 }
        val failed = loaded.items.single()
        // A single Bad verdict is enough to end the translation as Fail.
        assertEquals(ArcadeStatus.Fail, failed.status)
        // The language sheet offers "all" and the language played (Spanish).
        assertEquals(52, loaded.participateLangList.last().id)
        assertEquals(2, loaded.participateLangList.size)

        // The objection is keyed by the failed item's id from the loaded history.
        history.setIntent(ArcadeHistoryIntent.ObjectionButtonClicked(failed.id))
        // The reasons come up as an AlertDialog. The wait checks both the dialog's type and that
        // it is showing, because the latest dialog can be null or of another kind at first.
        app.awaitUntil("the objection reasons") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The dialog's list offers three reasons.
        assertEquals(3, reasons.adapter.count)
        // Clicking a row of the list, here the first, is all the objection takes: no confirm step
        // follows before the status is checked.
        reasons.performItemClick(reasons, 0, reasons.adapter.getItemId(0))

        // The wait uses singleOrNull, so a list that is briefly empty while the history reloads
        // keeps the wait going instead of throwing. It ends once the one item reads
        // ObjectionPending.
        historyOf(history) { it.items.singleOrNull()?.status == ArcadeStatus.ObjectionPending }
    }

    @Test
    fun imageCardsAreTranslatedAndWrittenDownThenCheckedBySomeoneElse() {
        app.start()
        // The author signs in before the profile is registered, and the profile must exist before
        // play opens.
        app.signIn(ArcadeSteps.EMAIL)
        // Learning Japanese, whose cards are drawn in pictures.
        app.server.registerArcadeProfile(ArcadeSteps.EMAIL, 1990, "F", 1, 30)
        // The play link carries the same language value as the profile just registered, 30, so the
        // host deals that language's cards.
        val host = app.open(DeepLink.ArcadePlay(17, 30, 0)) as ArcadePlayHostFragment
        // Looked up anew on each call, because every card is a new fragment placed in the same
        // container.
        fun shown() = host.childFragmentManager.findFragmentById(R.id.content_container_view)

        // Waits for a resumed translation card whose state has moved off cardId -1, so its
        // sentence and image are in the state before they are asserted.
        app.awaitUntil("the image translation card") {
            (shown() as? TrImageCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val tr = shown() as TrImageCardFragment
        assertEquals("出口はこちらです。", tr.viewModel.state.value.content)
        // The image URL is the server's image path for this card.
        assertTrue(tr.viewModel.state.value.image.imgUrl.endsWith("/arcade/images/10"))
        tr.setIntent(TrImageCardIntent.InputChanged("The exit is this way."))
        // Submit sends whatever text the InputChanged intent above stored in the state, so the
        // input must come first.
        tr.setIntent(TrImageCardIntent.SubmitClicked)
        // In these tests only the first submission on a play screen is followed by this alert. The
        // dictation submission below goes on without one.
        ArcadeSteps.confirmAlert(app, host)

        // Next, a picture's text to write down; its picture opens in the viewer, with its box.
        app.awaitUntil("the dictation card") {
            (shown() as? DicImageCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val dic = shown() as DicImageCardFragment
        // The viewer opens as a whole screen of its own, outside the host's container, so it is
        // found as the harness's current screen.
        dic.setIntent(DicImageCardIntent.ImageClicked)
        app.awaitUntil("the image viewer") { app.currentScreen is ArcadeImageViewerFragment && app.currentScreen!!.isResumed }
        val viewer = (app.currentScreen as ArcadeImageViewerFragment).viewModel
        // Waits until the viewer holds the very image the dictation card had, so the box asserted
        // next belongs to that picture.
        app.awaitUntil("the picture") { viewer.state.value.image == dic.viewModel.state.value.image }
        // The box's left and right edges, 30 and 130, are the picture's coordinate as the server
        // gives it.
        assertEquals(30f to 130f, viewer.state.value.image.coordinate.let { it.left to it.right })
        // Going back resumes the same dictation fragment, so the kept reference can still take
        // intents.
        app.navController.popBackStack()
        app.awaitUntil("the dictation card again") { app.currentScreen === host && dic.isResumed }
        dic.setIntent(DicImageCardIntent.InputChanged("入口"))
        dic.setIntent(DicImageCardIntent.SubmitClicked)
        // After the dictation the host deals a translation card again. Waiting for it makes sure
        // the dictation submission has been handled.
        app.awaitUntil("the next card") { (shown() as? TrImageCardFragment)?.isResumed == true }
        // The server keeps both submissions in the order they were sent: the translation, then the
        // dictation text.
        assertEquals(listOf("The exit is this way.", "入口"), app.server.arcadeTranslations(ArcadeSteps.EMAIL))

        // Another learner of Japanese checks both: each card shows the picture's text and the text to judge.
        app.signIn(CHECKER)
        // The checker gets his own profile for the same language, 30, so he is dealt the author's
        // work to check.
        app.server.registerArcadeProfile(CHECKER, 1985, "M", 2, 30)
        val checkHost = app.open(DeepLink.ArcadePlay(17, 30, 0)) as ArcadePlayHostFragment
        fun checked() = checkHost.childFragmentManager.findFragmentById(R.id.content_container_view)
        // Waits in two steps: first for the check fragment, then for its card id to move off -1.
        app.awaitUntil("the image check") { (checked() as? TrImageQcCardFragment)?.isResumed == true }
        val trQc = checked() as TrImageQcCardFragment
        app.awaitUntil("its card") { trQc.viewModel.state.value.cardId != -1L }
        assertEquals("出口はこちらです。", trQc.viewModel.state.value.content)
        // The image check shows the original sentence as content and the author's translation as
        // the text to judge.
        assertEquals("The exit is this way.", trQc.viewModel.state.value.qcTargetTextHolder.text)
        trQc.setIntent(TrImageQcCardIntent.EvaluationChanged(TernaryEvaluation.Good))
        trQc.setIntent(TrImageQcCardIntent.SubmitClicked)
        app.awaitUntil("the dictation check") { (checked() as? DicImageQcCardFragment)?.isResumed == true }
        val dicQc = checked() as DicImageQcCardFragment
        app.awaitUntil("its card") { dicQc.viewModel.state.value.cardId != -1L }
        assertEquals("入口", dicQc.viewModel.state.value.qcTargetTextHolder.text)
        // The dictation is judged Bad, while the translation above was judged Good, so the history
        // can show one of each.
        dicQc.setIntent(DicImageQcCardIntent.EvaluationChanged(TernaryEvaluation.Bad))
        dicQc.setIntent(DicImageQcCardIntent.SubmitClicked)
        // Waiting for the checker's next card makes sure the second verdict was sent before the
        // account changes.
        app.awaitUntil("the checker's own card") { (checked() as? TrImageCardFragment)?.isResumed == true }

        // The author's history keeps both, one passed, one failed.
        ArcadeSteps.signInAgain(app, ArcadeSteps.EMAIL)
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        val items = historyOf(history) { it.totalItemSize == 2 }.items
        // Fail comes before Pass: the dictation, sent last, is listed before the translation, sent
        // first.
        assertEquals(listOf(ArcadeStatus.Fail, ArcadeStatus.Pass), items.map { it.status })
    }

    @Test
    fun videoClipsAreTranslatedAndWrittenDownThenCheckedBySomeoneElse() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        // Learning Indonesian, whose cards are video clips.
        app.server.registerArcadeProfile(ArcadeSteps.EMAIL, 1990, "F", 1, 27)
        val host = app.open(DeepLink.ArcadePlay(17, 27, 0)) as ArcadePlayHostFragment
        fun shown() = host.childFragmentManager.findFragmentById(R.id.content_container_view)
        app.awaitUntil("the clip translation card") {
            (shown() as? TrVideoCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val tr = shown() as TrVideoCardFragment
        assertEquals("Selamat pagi, apa kabar?", tr.viewModel.state.value.contentText)
        // The card's timeStamp string is asserted as the server gives it for this clip.
        assertEquals("1000_4000", tr.viewModel.state.value.timeStamp)
        tr.setIntent(TrVideoCardIntent.UserInputChanged("Good morning, how are you?"))
        tr.setIntent(TrVideoCardIntent.SubmitClicked)
        // The first submission on this play screen, so the alert follows it.
        ArcadeSteps.confirmAlert(app, host)
        app.awaitUntil("the clip dictation card") {
            (shown() as? DicVideoCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val dic = shown() as DicVideoCardFragment
        dic.setIntent(DicVideoCardIntent.UserInputChanged("Terima kasih banyak."))
        dic.setIntent(DicVideoCardIntent.SubmitClicked)
        // Waits for the server to hold two submissions instead of waiting for a next card, so the
        // account cannot switch before the dictation is stored.
        app.awaitUntil("both sent") { app.server.arcadeTranslations(ArcadeSteps.EMAIL).size == 2 }

        app.signIn(CHECKER)
        app.server.registerArcadeProfile(CHECKER, 1985, "M", 2, 27)
        val checkHost = app.open(DeepLink.ArcadePlay(17, 27, 0)) as ArcadePlayHostFragment
        fun checked() = checkHost.childFragmentManager.findFragmentById(R.id.content_container_view)
        // Like the image checks, the wait requires both a resumed fragment and a loaded card id.
        app.awaitUntil("the clip check") {
            (checked() as? TrVideoQcCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val trQc = checked() as TrVideoQcCardFragment
        // The video check shows the author's text as submissionText, where the image checks use
        // qcTargetTextHolder.
        assertEquals("Good morning, how are you?", trQc.viewModel.state.value.submissionText)
        trQc.setIntent(TrVideoQcCardIntent.EvaluationChanged(TernaryEvaluation.Good))
        trQc.setIntent(TrVideoQcCardIntent.SubmitClicked)
        app.awaitUntil("the dictation check") {
            (checked() as? DicVideoQcCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val dicQc = checked() as DicVideoQcCardFragment
        assertEquals("Terima kasih banyak.", dicQc.viewModel.state.value.submissionText)
        dicQc.setIntent(DicVideoQcCardIntent.EvaluationChanged(TernaryEvaluation.Good))
        // Both clips are judged Good here, so both history items are expected to pass.
        dicQc.setIntent(DicVideoQcCardIntent.SubmitClicked)
        app.awaitUntil("the checker's own card") { (checked() as? TrVideoCardFragment)?.isResumed == true }

        ArcadeSteps.signInAgain(app, ArcadeSteps.EMAIL)
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        // Both items pass, one for each Good verdict.
        assertEquals(listOf(ArcadeStatus.Pass, ArcadeStatus.Pass), historyOf(history) { it.totalItemSize == 2 }.items.map { it.status })
    }

    @Test
    fun aDictationClipCheckIsReportedNotSkipped() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        app.server.registerArcadeProfile(ArcadeSteps.EMAIL, 1990, "F", 1, 27)
        val host = app.open(DeepLink.ArcadePlay(17, 27, 0)) as ArcadePlayHostFragment
        fun shown() = host.childFragmentManager.findFragmentById(R.id.content_container_view)
        app.awaitUntil("the clip translation card") {
            (shown() as? TrVideoCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        (shown() as TrVideoCardFragment).setIntent(TrVideoCardIntent.SkipClicked)
        app.awaitUntil("the clip dictation card") {
            (shown() as? DicVideoCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        (shown() as DicVideoCardFragment).setIntent(DicVideoCardIntent.UserInputChanged("Terima kasih banyak."))
        (shown() as DicVideoCardFragment).setIntent(DicVideoCardIntent.SubmitClicked)
        // With the translation skipped, the dictation is the first submission on this play screen,
        // so the alert follows it here.
        ArcadeSteps.confirmAlert(app, host)
        // Exactly one stored submission proves that the skip sent none.
        app.awaitUntil("the dictation sent") { app.server.arcadeTranslations(ArcadeSteps.EMAIL).size == 1 }

        app.signIn(CHECKER)
        app.server.registerArcadeProfile(CHECKER, 1985, "M", 2, 27)
        val checkHost = app.open(DeepLink.ArcadePlay(17, 27, 0)) as ArcadePlayHostFragment
        fun checked() = checkHost.childFragmentManager.findFragmentById(R.id.content_container_view)
        // With no translation submitted, the checker is dealt the dictation check directly.
        app.awaitUntil("the dictation check") {
            (checked() as? DicVideoQcCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        (checked() as DicVideoQcCardFragment).setIntent(DicVideoQcCardIntent.ReportClicked)
        app.awaitUntil("the report reasons") {
            // Report opens the reasons sheet in the check host's child fragment manager under this
            // tag. The test ends once the sheet is resumed, with no verdict sent.
            checkHost.childFragmentManager.findFragmentByTag("ReportReasonsSelectionBottomSheetDialog")?.isResumed == true
        }
    }

    @Test
    fun aChatsNextLineIsWrittenThenCheckedBySomeoneElse() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        // Learning Portuguese, whose cards are chats.
        app.server.registerArcadeProfile(ArcadeSteps.EMAIL, 1990, "F", 1, 45)
        val host = app.open(DeepLink.ArcadePlay(17, 45, 0)) as ArcadePlayHostFragment
        fun shown() = host.childFragmentManager.findFragmentById(R.id.content_container_view)
        app.awaitUntil("the chat card") {
            (shown() as? ChatCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val chat = shown() as ChatCardFragment
        assertEquals("Planos para o fim de semana", chat.viewModel.state.value.topic)
        // chatList[1] is the chat's second message, as the server gives it.
        assertEquals("Vou ao cinema com amigos.", chat.viewModel.state.value.chatList[1].message)
        chat.setIntent(ChatCardIntent.UserInputChanged("Que legal! Qual filme?"))
        chat.setIntent(ChatCardIntent.SubmitClicked)
        // The alert follows the first submission on this play screen.
        ArcadeSteps.confirmAlert(app, host)
        // The next chat must be a fragment other than the one just used and carry the next topic,
        // so the old chat, still resumed, cannot satisfy the wait.
        app.awaitUntil("the next chat") {
            (shown() as? ChatCardFragment)?.takeIf { it.isResumed && it !== chat }?.viewModel?.state?.value?.topic == "Uma mesa no restaurante"
        }

        // Another learner checks the line: the chat ends with it, said by the one whose turn it was.
        app.signIn(CHECKER)
        app.server.registerArcadeProfile(CHECKER, 1985, "M", 2, 45)
        val checkHost = app.open(DeepLink.ArcadePlay(17, 45, 0)) as ArcadePlayHostFragment
        fun checked() = checkHost.childFragmentManager.findFragmentById(R.id.content_container_view)
        app.awaitUntil("the chat check") {
            (checked() as? ChatQcCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val qc = checked() as ChatQcCardFragment
        // The author's line is added as the last message of the chat shown to the checker.
        assertEquals("Que legal! Qual filme?", qc.viewModel.state.value.chatList.last().message)
        assertEquals("Ana", qc.viewModel.state.value.talker)
        qc.setIntent(ChatQcCardIntent.EvaluationChanged(ChatEvaluation.Suitable))
        // Besides the verdict, a reason index is chosen before submit.
        qc.setIntent(ChatQcCardIntent.ReasonSelected(1))
        qc.setIntent(ChatQcCardIntent.SubmitClicked)
        // Waiting for the checker's own chat makes sure the check was sent before the author signs
        // in again.
        app.awaitUntil("the checker's own chat") { (checked() as? ChatCardFragment)?.isResumed == true }

        ArcadeSteps.signInAgain(app, ArcadeSteps.EMAIL)
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        // A Suitable verdict leaves the line as Pass.
        assertEquals(ArcadeStatus.Pass, historyOf(history) { it.totalItemSize == 1 }.items.single().status)
    }

    @Test
    fun aPassedTranslationIsProofreadByANativeSpeaker() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "It rain since morning.")
        // A Good verdict passes the translation, and only then does the proofreader below get it.
        ArcadeSteps.checkAs(app, CHECKER, TernaryEvaluation.Good)

        // A third user whose native language is English (learning Korean) gets it to proofread first, and corrects it.
        app.signIn(PROOFREADER)
        // The proofreader's profile values, with language 33, make him a native English speaker
        // learning Korean, as the comment above says.
        app.server.registerArcadeProfile(PROOFREADER, 1980, "M", 1, 33)
        val proofHost = app.open(DeepLink.ArcadePlay(17, 33, 0)) as ArcadePlayHostFragment
        fun shown() = proofHost.childFragmentManager.findFragmentById(R.id.content_container_view)
        app.awaitUntil("the proofread card") {
            (shown() as? ProofreadCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val proofread = shown() as ProofreadCardFragment
        // The footer carries the text to be proofread.
        assertEquals("It rain since morning.", proofread.viewModel.state.value.footer.targetText)
        proofread.setIntent(ProofreadCardIntent.EvaluationChanged(ProofreadEvaluation.NeedProofread))
        proofread.setIntent(ProofreadCardIntent.UserInputChanged("It has rained since morning."))
        // The verdict is set first, then the corrected text, then submit.
        proofread.setIntent(ProofreadCardIntent.SubmitClicked)
        // Used here only to wait until the host shows a card again after the submit, so the
        // proofread is handled before the account changes.
        ArcadeSteps.cardOf(app, proofHost)

        // The author's history shows the translation with its proofread text.
        ArcadeSteps.signInAgain(app, ArcadeSteps.EMAIL)
        val history = app.open(DeepLink.ArcadeHistory) as ArcadeHistoryFragment
        val item = historyOf(history) { it.totalItemSize == 1 }.items.single()
        assertEquals(ArcadeStatus.Pass, item.status)
        // The corrected text lands in the submission set's final content, while the status stays
        // Pass.
        assertEquals("It has rained since morning.", item.content.submissionSetEntity?.final?.content)
    }

    @Test
    fun aProofreadsHeaderShowsThePointsOfTheVerdictChosenLast() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "It rain since morning.")
        ArcadeSteps.checkAs(app, CHECKER, TernaryEvaluation.Good)
        app.signIn(PROOFREADER)
        app.server.registerArcadeProfile(PROOFREADER, 1980, "M", 1, 33)
        val proofHost = app.open(DeepLink.ArcadePlay(17, 33, 0)) as ArcadePlayHostFragment
        fun shown() = proofHost.childFragmentManager.findFragmentById(R.id.content_container_view)
        app.awaitUntil("the proofread card") {
            (shown() as? ProofreadCardFragment)?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L } == true
        }
        val proofread = shown() as ProofreadCardFragment

        // The user first finds it fine, then decides it needs proofreading: the header (and the submission) take the
        // card's points for that verdict, the server's 1.
        proofread.setIntent(ProofreadCardIntent.EvaluationChanged(ProofreadEvaluation.Okay))
        // The second verdict replaces the first; only the one chosen last counts.
        proofread.setIntent(ProofreadCardIntent.EvaluationChanged(ProofreadEvaluation.NeedProofread))
        app.awaitUntil("the verdict's points") {
            // Intents are applied asynchronously, so the header is read only after the footer
            // shows the last verdict.
            proofread.viewModel.state.value.footer.evaluation == ProofreadEvaluation.NeedProofread
        }
        assertEquals(1, proofread.viewModel.state.value.header.point)
    }

    private companion object {
        /**
         * E-mails of the third and second accounts; the author signs in with ArcadeSteps.EMAIL.
         */
        const val PROOFREADER = "proofreader@example.org"
        const val CHECKER = "checker@example.org"
    }
}
