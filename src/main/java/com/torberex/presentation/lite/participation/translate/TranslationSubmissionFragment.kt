/*
 * Runs a screen where the user types a translation and an optional memo for an item, can open,
 * rate or adopt machine translations, and then submits. Every click and text edit becomes an
 * intent for the view model. Each state it sends back redraws the widgets, and one-off effects
 * show dialogs, move the keyboard or navigate. The Setup intent, built from the navigation
 * arguments, is sent in onCreate before any state is drawn. Most widgets are drawn only for the
 * Loaded state. On completion a submitted event goes out on the event bus, then the screen pops
 * back.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.MachineTranslateResultAdapter
import com.torberex.presentation.lite.databinding.FragmentTranslationSubmissionBinding
import com.torberex.presentation.lite.render
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class TranslationSubmissionFragment: Hilt_TranslationSubmissionFragment<FragmentTranslationSubmissionBinding,
        TranslationSubmissionIntent,
        TranslationSubmissionState,
        TranslationSubmissionEffect>(
    FragmentTranslationSubmissionBinding::inflate
)
{
    /**
     * Used only for the CompleteTranslate effect, to publish Event.Lite.Submitted.
     */
    @Inject lateinit var eventBus: EventBus

    override val viewModel by viewModels<TranslationSubmissionViewModel>()

    private val args: TranslationSubmissionFragmentArgs by navArgs()
    /**
     * Created lazily once per fragment instance and reused. Its two callbacks only forward taps as
     * intents: a recommend tap sends the whole item, while a use tap sends just the item's id.
     */
    private val machineTranslateResultAdapter by lazy {
        MachineTranslateResultAdapter(
            actionRecommendClicked = {
                setIntent(TranslationSubmissionIntent.MachineTranslateLikeClicked(it))
            },
            actionUseTranslateClicked = {
                setIntent(TranslationSubmissionIntent.UseMachineTranslationClicked(it.id))
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, which runs once per fragment instance, so Setup carries the id and
        // mtId from the navigation arguments before the view is drawn.
        setInitialIntent(TranslationSubmissionIntent.Setup(args.id, args.mtId))
        // System back does not pop the screen directly. The view model answers BackPressedClicked
        // with either NavigatePopBackEffect or ShowPopBackConfirmDialog.
        bindBackPressCallback {
            setIntent(TranslationSubmissionIntent.BackPressedClicked)
        }
    }

    /**
     * Sets only fixed localized texts and listeners. Everything that depends on data is applied in
     * processState.
     */
    override fun initView(): Unit = with(binding) {
        toolbar.apply {
            title = LangSet.get("translate")
            setNavigationOnClickListener {
                // The toolbar arrow sends the same intent as system back, so both go through the
                // same confirmation path.
                setIntent(TranslationSubmissionIntent.BackPressedClicked)
            }
        }

        layoutMachineTranslate.apply {
            layoutHeader.setOnClickListener {
                setIntent(TranslationSubmissionIntent.MachineTranslateHeaderClicked)
            }
            tvHeaderTitle.text = LangSet.get("ai_how")
            rvTranslate.apply {
                adapter = machineTranslateResultAdapter
                addItemDecoration(DividerItemDecoratorWithPadding())
            }
            tvClose.apply {
                text = LangSet.get("close")
                setOnClickListener {
                    setIntent(TranslationSubmissionIntent.CloseMachineTranslateClicked)
                }
            }
        }

        layoutTranslateCard.apply {
            ivTranslationEdit.setOnClickListener {
                setIntent(TranslationSubmissionIntent.EditTranslationClicked)
            }
            ivMemoEdit.setOnClickListener {
                setIntent(TranslationSubmissionIntent.EditMemoClicked)
            }
        }

        layoutInput.tvSubmit.apply {
            text = LangSet.get("submit")
            setOnClickListener {
                setIntent(TranslationSubmissionIntent.InputConfirmButtonClicked)
            }
        }

        // Each change sends the field's full current text, not the changed part. The state's text
        // comes back into this field in processState, so the field and the state stay in step.
        layoutInput.etInput.addTextChangedListener(onTextChanged = {text, _, _, _ ->
            if (text != null) {
                setIntent(TranslationSubmissionIntent.InputTextChange(text.toString()))
            }
        })

        // This is a second submit control, separate from the footer's tvSubmit, and it sends a
        // different intent. State decides which of the two is visible.
        btnSubmit.apply {
            text = LangSet.get("submit")
            setOnClickListener {
                setIntent(TranslationSubmissionIntent.SubmitButtonClicked)
            }
        }
    }

    override fun processState(state: TranslationSubmissionState) = with(binding) {
        // These two flags apply to every state. The rest of the drawing happens only when the
        // state is Loaded, so other states leave those widgets as last drawn.
        groupContent.isVisible = state.visibleContent
        pbLoading.isVisible = state.visibleLoading

        if (state is TranslationSubmissionState.Loaded) {
            layoutHeader.render(state.headerState)
            // Tapping an image in the content opens the image viewer with that image's url.
            layoutContentTranslate.render(state.contentState) { url ->
                navigate(
                    TranslationSubmissionFragmentDirections.actionTranslationSubmissionToImageViewer(
                        imageUrl = url
                    ),
                    noneOption
                )
            }

            // The audio transcription edit control is always hidden on this screen, whatever the
            // state says.
            layoutContentTranslate.tvEditAudioTranscription.isGone = true

            layoutMachineTranslate.apply {
                root.isVisible = state.visibleMachineTranslate
                ivHeader.setImageResource(state.machineTranslateTitleRes)
                // One expand flag drives both the result list and the close button, so they show
                // and hide together.
                rvTranslate.isVisible = state.hasExpandMachineTranslate
                tvClose.isVisible = state.hasExpandMachineTranslate
            }

            cvFooter.isVisible = state.visibleBottomInputLayout
            btnSubmit.isVisible = state.visibleSubmitButton
            // Both submit controls are enabled from hasTranslation; tvSubmit follows the same rule
            // below.
            btnSubmit.isEnabled = state.hasTranslation

            layoutTranslateCard.apply {
                root.isVisible = state.visibleTranslateCard
                tvTranslation.text = state.bottomLayoutState.translation
                // A blank memo, such as "   ", is replaced by the localized prompt for entering a
                // memo.
                tvMemo.text = state.bottomLayoutState.memo
                    .takeIf { it.isNotBlank() } ?: LangSet.get("input_memo_tr")
            }

            layoutContentMemo.apply {
                tvMemo.text = state.memo
                // Only an empty memo hides this section. A memo of " " is not empty, so the
                // section still shows.
                root.isGone = state.memo.isEmpty()
            }

            layoutInput.apply {
                etInput.apply {
                    hint = state.inputLayoutHint
                    setTextIfNewWithSelection(state.inputLayoutText)
                }
                tvSubmit.apply {
                    text = state.bottomLayoutState.textSubmit
                    isEnabled = state.hasTranslation
                }
            }

            // The machine translation list is handed to the adapter again on every Loaded state.
            machineTranslateResultAdapter.submitList(state.machineTranslateList)
        }
    }

    override fun processEffect(effect: TranslationSubmissionEffect) { when(effect) {
        is TranslationSubmissionEffect.HideKeyboard -> {
            binding { layoutInput.etInput.hideKeyboard() }
        }
        is TranslationSubmissionEffect.FocusTranslateInput -> {
            binding {
                layoutInput.apply {
                    etInput.showKeyboard()
                    // Submit is turned off when focus moves to the input. It is turned back on
                    // only when a later state sets it from hasTranslation.
                    tvSubmit.isEnabled = false
                }
            }
        }
        is TranslationSubmissionEffect.ShowUsingMpteConfirmDialog -> {
            // Only the confirm button is wired. Confirming sends the mtId carried by the effect,
            // and cancel sends no intent.
            showAlert(
                Builder().apply {
                    // The type is uppercased with the root locale before it goes into the
                    // localized message, e.g. "abc" becomes "ABC" whatever the device locale.
                    message = LangSet.get("ai_use_right").replaceLangSet(effect.mtType.uppercase(Locale.ROOT))
                    positiveText = LangSet.get("ai_use")
                    positiveClicked = DialogButtonClickListener {
                        setIntent(TranslationSubmissionIntent.UsingMpteConfirmButtonClicked(effect.mtId))
                    }
                    negativeText = LangSet.get("cancel")
                }.build()
            )
        }
        is TranslationSubmissionEffect.ShowWarningTranslationSimilarityDialog -> {
            showAlert(
                Builder().apply {
                    // The warning text comes ready-made from the effect. OK sends
                    // ConfirmTranslateSimilaritySubmitClicked, and cancel sends nothing.
                    message = effect.message
                    positiveText = LangSet.get("ok")
                    positiveClicked = DialogButtonClickListener {
                        setIntent(TranslationSubmissionIntent.ConfirmTranslateSimilaritySubmitClicked)
                    }
                    negativeText = LangSet.get("cancel")
                }.build()
            )
        }
        is TranslationSubmissionEffect.ShowPopBackConfirmDialog -> {
            showAlert(
                Builder().apply {
                    message = LangSet.get("no_submit_warn")
                    positiveText = LangSet.get("ok")
                    positiveClicked = DialogButtonClickListener {
                        // The screen leaves only after OK here; the view model then handles
                        // PopBackConfirm.
                        setIntent(TranslationSubmissionIntent.PopBackConfirm)
                    }
                    negativeText = LangSet.get("cancel")
                }.build()
            )
        }
        is TranslationSubmissionEffect.NavigatePopBackEffect -> {
            navPopBack()
        }
        is TranslationSubmissionEffect.CompleteTranslate -> {
            // The submitted event is published before the pop, while this fragment is still the
            // current destination.
            eventBus.publishEvent(Event.Lite.Submitted)
            navPopBack()
        }
    } }
}
