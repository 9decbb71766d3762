/*
 * Hosts the arcade play screen: it starts a session from the navigation arguments, shows one card
 * at a time in a child container, and turns card actions into intents for ArcadePlayHostViewModel.
 * Card fragments report skip, submit and report actions as fragment results under ARCADE_EVENT_KEY
 * on the child fragment manager. onCreate maps each action to an intent that also carries
 * feedCardId from the arguments. The view model answers with state that processState draws
 * (loading, empty layout, point guide, toolbar points) and with one-shot effects that
 * processEffect turns into a card swap, a dialog or navigation. Dialog buttons send further
 * intents back, such as Report and PendingSubmit.
 */
package com.torberex.presentation.arcade.screen.play

import com.torberex.core.mvi.MVIFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import com.torberex.design.resource.R as ResourceR
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.R as SystemR
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.FragmentArcadePlayHostBinding
import com.torberex.presentation.arcade.model.ArcadeCardUiModel
import com.torberex.presentation.arcade.model.Chat
import com.torberex.presentation.arcade.model.ChatQC
import com.torberex.presentation.arcade.model.DicImage
import com.torberex.presentation.arcade.model.DicImageQC
import com.torberex.presentation.arcade.model.DicVideo
import com.torberex.presentation.arcade.model.DicVideoQC
import com.torberex.presentation.arcade.model.Proofread
import com.torberex.presentation.arcade.model.TrImage
import com.torberex.presentation.arcade.model.TrImageQC
import com.torberex.presentation.arcade.model.TrText
import com.torberex.presentation.arcade.model.TrTextQC
import com.torberex.presentation.arcade.model.TrVideo
import com.torberex.presentation.arcade.model.TrVideoQC
import com.torberex.presentation.arcade.model.Undefined
import com.torberex.presentation.arcade.screen.play.chat.chat.ChatCardFragment
import com.torberex.presentation.arcade.screen.play.chat.chatqc.ChatQcCardFragment
import com.torberex.presentation.arcade.screen.play.image.dic.DicImageCardFragment
import com.torberex.presentation.arcade.screen.play.image.dicqc.DicImageQcCardFragment
import com.torberex.presentation.arcade.screen.play.image.tr.TrImageCardFragment
import com.torberex.presentation.arcade.screen.play.image.trqc.TrImageQcCardFragment
import com.torberex.presentation.arcade.screen.play.text.proofread.ProofreadCardFragment
import com.torberex.presentation.arcade.screen.play.text.tr.TrTextCardFragment
import com.torberex.presentation.arcade.screen.play.text.trqc.TrTextQcCardFragment
import com.torberex.presentation.arcade.screen.play.video.dic.DicVideoCardFragment
import com.torberex.presentation.arcade.screen.play.video.dicqc.DicVideoQcCardFragment
import com.torberex.presentation.arcade.screen.play.video.tr.TrVideoCardFragment
import com.torberex.presentation.arcade.screen.play.video.trqc.TrVideoQcCardFragment
import com.torberex.presentation.common.R as CommonR
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.showAbuserAlertDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.absoluteSize
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.TextUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random

/**
 * The generated Hilt_ArcadePlayHostFragment base extends MVIFragment, so Hilt injects eventBus
 * when the fragment attaches, before onCreate runs.
 */
@AndroidEntryPoint(MVIFragment::class)
class ArcadePlayHostFragment :
    Hilt_ArcadePlayHostFragment<
        FragmentArcadePlayHostBinding,
        ArcadePlayHostIntent,
        ArcadePlayHostState,
        ArcadePlayHostEffect,
    >(
        FragmentArcadePlayHostBinding::inflate,
    ) {

    /**
     * Used only to publish Event.Arcade.IsAbuser when the abuser effect arrives.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val viewModel by viewModels<ArcadePlayHostViewModel>()
    /**
     * Resolved once and used to tint the placeholder text in the empty-screen notification hint.
     */
    private val systemBlueColor by color(SystemR.color.system_blue)

    /**
     * 빈 화면 이미지는 3가지중 랜덤으로 보여줘야한다.
     */
    private val emptyImage = when (Random.nextInt(3)) {
        // Random.nextInt(3) returns 0, 1 or 2, and 2 falls to the else branch. The pick happens
        // once per fragment instance, so it stays fixed while the view is rebuilt but may differ
        // after the fragment is recreated.
        0 -> ResourceR.drawable.ic_empty_random1
        1 -> ResourceR.drawable.ic_empty_random2
        else -> ResourceR.drawable.ic_empty_random3
    }

    /**
     * feedCardId from these arguments is attached to every intent built from a card event, so
     * cards never need to know it.
     */
    private val args by navArgs<ArcadePlayHostFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StartPlay gives the view model the language pair and feed card it needs to load the
        // first card.
        setInitialIntent(ArcadePlayHostIntent.StartPlay(args.nativeLanguageId, args.learningLanguageId, args.feedCardId))

        // The listener is registered on childFragmentManager with this fragment as lifecycle
        // owner, so it only receives results that card fragments set in the child manager.
        childFragmentManager.setFragmentResultListener(ARCADE_EVENT_KEY, this) { _, bundle ->
            val event = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("data", ArcadeEvent::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("data") as? ArcadeEvent
            }
            // A null event is dropped silently and no intent is sent.
            event?.also {
                // As an expression without else, this when must cover every ArcadeEvent subtype,
                // so a new event type fails to compile until it is mapped here. Chat QC
                // submissions carry qcReasonId instead of submission text.
                val intent = when (it) {
                    is ArcadeEvent.Skip ->
                        ArcadePlayHostIntent.Skip(it.cardId, args.feedCardId)

                    is ArcadeEvent.SubmitText ->
                        ArcadePlayHostIntent.Submit(SubmitArcadeCardUseCase.Submission.TextParams(it.cardId, args.feedCardId, it.points, it.submission))

                    is ArcadeEvent.SubmitQc ->
                        ArcadePlayHostIntent.Submit(
                            SubmitArcadeCardUseCase.Submission.QcParams(it.cardId, args.feedCardId, it.points, it.submission, it.qcResultCode)
                        )

                    is ArcadeEvent.SubmitChatQC ->
                        ArcadePlayHostIntent.Submit(
                            SubmitArcadeCardUseCase.Submission.ChatQcParams(it.cardId, args.feedCardId, it.points, it.qcReasonId)
                        )
                    is ArcadeEvent.Report ->
                        ArcadePlayHostIntent.ReportClicked(it.cardId, args.feedCardId)
                }
                setIntent(intent)
            }
        }
    }

    override fun initView() {
        binding {
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }
            // Both the points label and the blur cover send the same PointClicked intent;
            // visiblePointGuide in the state decides what is shown.
            tvPoint.setOnClickListener {
                setIntent(ArcadePlayHostIntent.PointClicked)
            }
            blurCover.setOnClickListener {
                setIntent(ArcadePlayHostIntent.PointClicked)
            }
            btnGuide.apply {
                text = LangSet.get("guide")
                setOnClickListener {
                    setIntent(ArcadePlayHostIntent.GuideClicked)
                }
            }

            layoutEmpty.apply {
                tvEmptyTitle.text = LangSet.get("ac_nocard_msg_preparing_ttl")
                tvEmptySubtitle.text = LangSet.get("ac_nocard_msg_preparing_stt")
                tvEmptyReasonTitle.text = LangSet.get("ac_nocard_msg_reason_msg_01")
                tvEmptyReasonSubtitle.text = LangSet.get("ac_nocard_msg_reason_msg_02")

                // Replaces the "%%1" token in the reason message with the push-label text and
                // colours that inserted part with systemBlueColor.
                tvNotification.text = TextUtil.replaceAndBuildSpannedLangSet(
                    LangSet.get("ac_nocard_msg_reason_msg_03"),
                    "%%1",
                    LangSet.get("ac_sttqc_newmission_push"),
                    ForegroundColorSpan(systemBlueColor)
                )
                btnNotification.apply {
                    text = LangSet.get("ac_sttqc_alarm_btn")
                    setOnClickListener {
                        deepLink(
                            DeepLink.NotificationSetting
                        ) {
                            // With inclusive = false, home stays on the back stack and only the
                            // screens above it are removed before the notification settings open.
                            popUpTo(CommonR.id.home) {
                                inclusive = false
                            }
                        }
                    }
                }
                btnHome.apply {
                    text = LangSet.get("ac_sttqc_tohome_btn")
                    setOnClickListener {
                        navPopBack()
                    }
                }
                // Coil loads the randomly chosen drawable into ivEmpty asynchronously; the request
                // is tied to that view through target().
                val loader = Coil.imageLoader(ivEmpty.context)
                val request = ImageRequest.Builder(ivEmpty.context)
                    .data(emptyImage)
                    .target(ivEmpty)
                    .build()
                loader.enqueue(request)
            }
        }
        // Fills the point guide texts, which processState only shows or hides.
        setUpLangSet()
    }

    override fun processState(state: ArcadePlayHostState) {
        binding {
            pbLoading.isVisible = state.isLoading
            // The empty layout and the card container are always shown one at a time, both driven
            // by state.empty.visible.
            layoutEmpty.root.isVisible = state.empty.visible
            contentContainerView.isVisible = !state.empty.visible

            blurCover.isVisible = state.visiblePointGuide
            pointGuideView.isVisible = state.visiblePointGuide

            // Runs on every state, passing the latest toolbarPoint to the label.
            tvPoint.countUp(state.toolbarPoint)
        }
    }

    override fun processEffect(effect: ArcadePlayHostEffect) {
        when (effect) {
            is ArcadePlayHostEffect.Replace -> {
                renderCard(effect.card)
            }
            is ArcadePlayHostEffect.ShowReportReasons -> {
                showReportReasons(effect)
            }
            is ArcadePlayHostEffect.ShowAbuserAlert -> {
                // Published as soon as the effect arrives, before the user picks either dialog
                // button.
                eventBus.publishEvent(Event.Arcade.IsAbuser)
                showAlert(
                    showAbuserAlertDialog({
                        navPopBack()
                    }, {
                        // If no email platform address can be built, this button does nothing: the
                        // screen is not popped and no web view opens.
                        val emailPlatform = effect.email.createEmailPlatformAddressForChina()?.addHttpsIfNotExist()
                        emailPlatform?.let {
                            // The screen is popped first, so the web view opens over the screen
                            // beneath this one.
                            navPopBack()
                            deepLink(DeepLink.WebView(it), moveInOutOption)
                        }
                    })
                )
            }
            is ArcadePlayHostEffect.ShowSubmitAlert -> {
                showSubmitAlertDialog(effect.pendingSubmission)
            }
            is ArcadePlayHostEffect.ShowExpiredCardAlert -> {
                showExpiredCardAlertDialog(effect.message)
            }
            is ArcadePlayHostEffect.NavigateToGuide -> {
                navigate(
                    ArcadePlayHostFragmentDirections.actionArcadePlayHostToArcadeGuideTabs(effect.guideParams)
                )
            }
            is ArcadePlayHostEffect.NavigateToDailyLimit -> {
                // Opens the daily limit screen labelled with the "conversation" text and clears
                // everything above home, keeping home itself.
                deepLink(DeepLink.DailyLimit(LangSet.get("conversation"))) {
                    popUpTo(CommonR.id.home) {
                        inclusive = false
                    }
                }
            }
        }
    }

    /**
     * Maps each card model to its fragment through newInstance. Undefined and any unmatched model
     * return early, leaving the current card in place.
     */
    private fun renderCard(card: ArcadeCardUiModel) {
        val fragment = when (card) {
            is TrText -> TrTextCardFragment.newInstance(card)
            is TrTextQC -> TrTextQcCardFragment.newInstance(card)
            is TrVideo -> TrVideoCardFragment.newInstance(card)
            is TrVideoQC -> TrVideoQcCardFragment.newInstance(card)
            is TrImage -> TrImageCardFragment.newInstance(card)
            is TrImageQC -> TrImageQcCardFragment.newInstance(card)
            is DicVideo -> DicVideoCardFragment.newInstance(card)
            is DicVideoQC -> DicVideoQcCardFragment.newInstance(card)
            is DicImage -> DicImageCardFragment.newInstance(card)
            is DicImageQC -> DicImageQcCardFragment.newInstance(card)
            is Chat -> ChatCardFragment.newInstance(card)
            is ChatQC -> ChatQcCardFragment.newInstance(card)
            is Proofread -> ProofreadCardFragment.newInstance(card)
            is Undefined -> return
            else -> return
        }
        // replace removes the previous card fragment, so the container holds at most one card. The
        // commit runs asynchronously on the child manager.
        childFragmentManager.commit {
            replace(R.id.content_container_view, fragment)
        }
    }

    private fun showReportReasons(effect: ArcadePlayHostEffect.ShowReportReasons) {
        val cardId = effect.cardId
        val reasons = effect.reasons
        val feedCardId = effect.feedCardId
        // With no reasons, a confirm dialog sends Report without a reason id. Otherwise the bottom
        // sheet lists the reasons' langSetKeys in the same order as the reasons.
        if (reasons.isEmpty()) {
            val specModel = Builder().apply {
                title = LangSet.get("arcade_report_ttl")
                message = LangSet.get("arcade_report_desc")
                positiveText = LangSet.get("report")
                positiveClicked = DialogButtonClickListener {
                        setIntent(
                            ArcadePlayHostIntent.Report(cardId, feedCardId = feedCardId)
                        )
                    }
                negativeText = LangSet.get("cancel")
            }.build()
            showAlert(specModel)
        } else {
            val langSetKeys = reasons.map { it.langSetKey }
            ReportReasonsSelectionBottomSheetDialog
                .newInstance(langSetKeys)
                .apply {
                    // The selected index indexes the reasons list directly; for example, index 1
                    // sends reasons[1].id. The qualified this makes the intent go to this host
                    // fragment.
                    setReasonClickListener { index ->
                        this@ArcadePlayHostFragment.setIntent(ArcadePlayHostIntent.Report(cardId, reasons[index].id, feedCardId))
                    }
                }
                .show(
                    childFragmentManager,
                    "ReportReasonsSelectionBottomSheetDialog"
                )
        }
    }

    /**
     * The submission is captured by the confirm button and only comes back to the view model as
     * PendingSubmit when confirmed; cancel drops it.
     */
    private fun showSubmitAlertDialog(submission: SubmitArcadeCardUseCase.Submission) {
        val specModel = Builder().apply {
            title = LangSet.get("plz_check")
            message = 
                buildSpannedString {
                    append("${LangSet.get("arcade_warning_1")}\n")
                    // A newline shrunk by absoluteSize(8, true) leaves only a small gap between
                    // the two warning paragraphs.
                    append("\n".absoluteSize(8, true))
                    append(LangSet.get("arcade_warning_2"))
                }
            
            positiveText = LangSet.get("arcade_confirm")
            positiveClicked = DialogButtonClickListener {
                    setIntent(
                        ArcadePlayHostIntent.PendingSubmit(submission)
                    )
                }
            negativeText = LangSet.get("cancel")
        }.build()
        showAlert(specModel)
    }

    /**
     * The dialog has only an OK button, and pressing it leaves the play screen, so the expired
     * card is never shown again here.
     */
    private fun showExpiredCardAlertDialog(msg: String) {
        val specModel = Builder().apply {
            message = msg
            positiveText = LangSet.get("ok")
            positiveClicked = DialogButtonClickListener {
                    navPopBack()
                }
        }.build()
        showAlert(specModel)
    }

    private fun setUpLangSet() {
        binding {
            // These texts belong to the point guide view whose visibility follows
            // state.visiblePointGuide.
            tvPointGuideTitle.text = LangSet.get("e_attainable_points")
            tvPointGuideDesc.text = LangSet.get("arcade_attainable_points_desc")
        }
    }

    companion object {
        /**
         * Card fragments must set their results under this exact key in the child fragment
         * manager, or onCreate's listener never sees them.
         */
        const val ARCADE_EVENT_KEY = "ARCADE_EVENT_KEY"
    }
}
