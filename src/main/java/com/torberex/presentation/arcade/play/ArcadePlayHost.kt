/*
 * Hosts one arcade play session: on creation it sends an Init intent carrying the level range from
 * the navigation arguments, then turns each result that a child card fragment posts under
 * ARCADE_EVENT_KEY into a view-model intent. The view model replies through effects, and
 * processEffect routes each one to a card swap, a report, submit-confirm, expiry or exit dialog,
 * or navigation. Most dialog buttons send a further intent, so control cycles between card, host,
 * view model and back. The state branch renders nothing, so what the screen shows comes from
 * effects and the card fragment.
 */
package com.torberex.presentation.arcade.play

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.ext.getCompat
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.alertDialogSpec
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import com.torberex.presentation.arcade.R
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
import com.torberex.presentation.arcade.play.chat.chat.ChatCard
import com.torberex.presentation.arcade.play.chat.chatqc.ChatQcCard
import com.torberex.presentation.arcade.play.image.dic.DicImageCard
import com.torberex.presentation.arcade.play.image.dicqc.DicImageQcCard
import com.torberex.presentation.arcade.play.image.tr.TrImageCard
import com.torberex.presentation.arcade.play.image.trqc.TrImageQcCard
import com.torberex.presentation.arcade.play.text.proofread.ProofreadCard
import com.torberex.presentation.arcade.play.text.tr.TrTextCard
import com.torberex.presentation.arcade.play.text.trqc.TrTextQcCard
import com.torberex.presentation.arcade.play.video.dic.DicVideoCard
import com.torberex.presentation.arcade.play.video.dicqc.DicVideoQcCard
import com.torberex.presentation.arcade.play.video.tr.TrVideoCard
import com.torberex.presentation.arcade.play.video.trqc.TrVideoQcCard
import com.torberex.presentation.common.dialog.exitDialogSpec
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateUp
import com.torberex.presentation.common.ext.setCustomToolbar
import com.torberex.presentation.common.ext.spacer
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import databinding.ArcadePlayHostBinding
import databinding.LayoutToolbarPointBinding
import dialog.showDialog
import javax.inject.Inject

/**
 * Fragment that owns the card container, the custom toolbar and every dialog of a play session;
 * the card fragments only report events upward and never talk to the view model directly.
 */
@AndroidEntryPoint
internal class ArcadePlayHost : MVIFragment<ArcadePlayHostBinding, ArcadePlayIntent, ArcadePlayHostState, ArcadePlayEffect>(ArcadePlayHostBinding::inflate) {

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Assigned only in initToolbar, which initView calls, so nothing may read it before the view
     * is set up.
     */
    private lateinit var layoutToolbarPoint: LayoutToolbarPointBinding

    override val title = ""

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment is retained.
     */
    override val viewModel: ArcadePlayHostViewModel by viewModels()
    private val args by navArgs<ArcadePlayArgs>()

    companion object {
        // Child cards must set their result on this host's childFragmentManager under this key
        // with the event in "data"; results set anywhere else never reach the listener below.
        const val ARCADE_EVENT_KEY = "ARCADE_EVENT_KEY"
    }

    override fun initView() {
        withBinding {
            initToolbar(container)
            setUpLangSet()
            closeButton.setOnClickListener { sendIntent(ArcadePlayIntent.Close) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the fragment is recreated, so the view model may receive Init
        // more than once and must tolerate it.
        dispatchIntent(ArcadePlayIntent.Init(args.minLevel, args.maxLevel))
        // Passing this as lifecycle owner ties the listener to the fragment's lifecycle, so
        // results posted while it is stopped are delivered on the next start.
        childFragmentManager.setFragmentResultListener(ARCADE_EVENT_KEY, this) { _, bundle ->
            val event = bundle.getCompat<ArcadeEvent>("data") ?: return@setFragmentResultListener
            // The when is an expression with no else branch, so each new ArcadeEvent subtype needs
            // a mapping here before this compiles.
            sendIntent(
                when (event) {
                    is ArcadeEvent.Skip -> ArcadePlayIntent.Skip(cardId = event.cardId)
                    is ArcadeEvent.SubmitText -> ArcadePlayIntent.Submit(
                        SubmitArcadeCardUseCase.Submission.Text(
                            submitted = event.submitted,
                            cardId = event.cardId,
                            pointType = event.pointType
                        )
                    )
                    is ArcadeEvent.SubmitQc -> ArcadePlayIntent.Submit(
                        SubmitArcadeCardUseCase.Submission.Qc(
                            tgtLangDistId = event.tgtLangDistId,
                            pointType = event.pointType,
                            optionId = event.optionId,
                            cardId = event.cardId
                        )
                    )
                    is ArcadeEvent.SubmitChatQC -> ArcadePlayIntent.Submit(
                        SubmitArcadeCardUseCase.Submission.ChatQc(
                            submitted = event.submitted,
                            cardId = event.cardId,
                            pointType = event.pointType
                        )
                    )
                    is ArcadeEvent.Report -> ArcadePlayIntent.Report(cardId = event.cardId)
                }
            )
        }
    }

    /**
     * The only state has no rendering, so changes to the view must come from effects.
     */
    override fun processState(state: ArcadePlayHostState) = withBinding {
        when (state) {
            is ArcadePlayHostState.Card -> Unit
        }
    }

    override fun processEffect(effect: ArcadePlayEffect) {
        when (effect) {
            is ArcadePlayEffect.ShowCard -> showCardFragment(effect.card)
            is ArcadePlayEffect.ShowReport -> showReportReasons(effect)
            is ArcadePlayEffect.Exit -> {
                // Posted before the dialog appears, so bus listeners hear of the exit whichever
                // button the user then picks.
                eventBus.post(EventBusEvent.Arcade.Exit)
                showDialog(
                    exitDialogSpec(
                        { navigateUp() },
                        {
                            // When isEnabled is true this sends Close back to the view model
                            // instead of leaving, so the view model decides what happens next;
                            // otherwise the screen is popped directly.
                            if (effect.isEnabled) {
                                sendIntent(ArcadePlayIntent.Close)
                            } else {
                                navigateUp()
                            }
                        }
                    )
                )
            }
            is ArcadePlayEffect.SubmitConfirm -> showSubmitAlertDialog(effect.submission)
            is ArcadePlayEffect.ShowExpired -> showExpiredCardAlertDialog(effect.message)
            is ArcadePlayEffect.Navigate -> navigate(
                ArcadePlayHostDirections.navigateTo(effect.destination)
            )
        }
    }

    /**
     * The dialog has only a confirm button, and confirming leaves the play screen, so an expired
     * card cannot be worked on further.
     */
    private fun showExpiredCardAlertDialog(message: String) {
        showDialog(
            alertDialogSpec {
                message(text = message)
                confirmButton(text = LangSet["ok"])
                onConfirmClick(DialogButtonClickListener { navigateUp() })
            }
        )
    }

    private fun showReportReasons(e: ArcadePlayEffect.ShowReport) {
        val cardId = e.cardId
        val reasons = e.reasons

        // With no reasons to choose from, a plain confirm dialog is shown and ReportSubmit is sent
        // without a reasonId.
        if (reasons.isEmpty()) {
            showDialog(
                alertDialogSpec {
                    title(text = LangSet["arcade_report_ttl"])
                    message(text = LangSet["arcade_report_desc"])
                    confirmButton(text = LangSet["report"])
                    onConfirmClick(DialogButtonClickListener {
                        sendIntent(ArcadePlayIntent.ReportSubmit(cardId = cardId))
                    })
                    cancelButton(text = LangSet["cancel"])
                }
            )
        } else {
            // The map keeps list order, so the index the sheet returns points at the same entry in
            // reasons; for example, tapping the second text sends reasons[1].key.
            ReportReasonsSelectionBottomSheetDialog.factory(reasons.map { it.text })
                .apply {
                    setReasonClickListener { reasonIndex ->
                        sendIntent(

                            ArcadePlayIntent.ReportSubmit(

                                cardId = cardId,
                                reasonId = reasons[reasonIndex].key
                            )
                        )
                    }
                }.show(
                    childFragmentManager,
                    ReportReasonsSelectionBottomSheetDialog::class.java.simpleName
                )
        }
    }

    /**
     * Confirming resends the same submission object as a Submit intent; cancelling sends nothing
     * and leaves the current card in place.
     */
    private fun showSubmitAlertDialog(submission: SubmitArcadeCardUseCase.Submission) {
        showDialog(
            alertDialogSpec {
                title(text = LangSet["plz_check"])
                message(
                    text = buildSpannedString {
                        append("${LangSet["arcade_warning_1"]}\n")
                        // Adds extra spacing between the two warning paragraphs, on top of the
                        // newline already appended to the first.
                        append(spacer("\n", 8, true))
                        append(LangSet["arcade_warning_2"])
                    }
                )
                confirmButton(text = LangSet["arcade_confirm"])
                onConfirmClick(DialogButtonClickListener {
                    sendIntent(ArcadePlayIntent.Submit(submission))
                })
                cancelButton(text = LangSet["cancel"])
            }
        )
    }

    /**
     * Each card model type maps to exactly one card fragment; Undefined maps to null, so the apply
     * block is skipped and whatever card was shown stays.
     */
    private fun showCardFragment(card: ArcadeCardUiModel) {
        when (card) {
            is TrText -> TrTextCard.newInstance(card)
            is TrTextQC -> TrTextQcCard.newInstance(card)
            is TrVideo -> TrVideoCard.newInstance(card)
            is TrVideoQC -> TrVideoQcCard.newInstance(card)
            is TrImage -> TrImageCard.newInstance(card)
            is TrImageQC -> TrImageQcCard.newInstance(card)
            is DicVideo -> DicVideoCard.newInstance(card)
            is DicVideoQC -> DicVideoQcCard.newInstance(card)
            is DicImage -> DicImageCard.newInstance(card)
            is DicImageQC -> DicImageQcCard.newInstance(card)
            is Chat -> ChatCard.newInstance(card)
            is ChatQC -> ChatQcCard.newInstance(card)
            is Proofread -> ProofreadCard.newInstance(card)
            is Undefined -> null
        }?.apply {
            // replace removes the previous card fragment, so the container holds at most one card;
            // commit is asynchronous, so the new card is not attached when this call returns.
            childFragmentManager.beginTransaction()
                .replace(R.id.card_container, this, null)
                .commit()
        }
    }

    /**
     * Inflated with attachToParent false so setCustomToolbar can place the root view itself.
     */
    private fun initToolbar(container: ViewGroup) {
        layoutToolbarPoint = LayoutToolbarPointBinding.inflate(layoutInflater, container, false)
            .apply {
                // The toolbar close button sends the same Close intent as the close button in the
                // main layout, so both follow one exit path.
                closeButton.setOnClickListener { sendIntent(ArcadePlayIntent.Close) }
                guideButton.apply {
                    text = LangSet["guide"]
                    setOnClickListener { sendIntent(ArcadePlayIntent.Guide) }
                }
            }
        setCustomToolbar(layoutToolbarPoint.root)
    }

    /**
     * Labels are filled from LangSet lookups each time the view is initialised rather than from
     * string resources.
     */
    private fun setUpLangSet() = withBinding {
        submitButton.text = LangSet["skip"]
        textView.text = LangSet["arcade_main_title"]
    }
}
