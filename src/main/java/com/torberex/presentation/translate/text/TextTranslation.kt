/*
 * Hosts the text translation screen as an MVI fragment: user actions, event-bus events and TTS
 * completion are turned into TextTranslationIntent values for TextTranslationViewModel. The
 * fragment then draws each TextTranslationState it receives and carries out one-off
 * TextTranslationEffect values. processState splits rendering across per-section helpers, and
 * renderRequest delays the crowd request button behind a cancellable job. Navigation arguments are
 * checked in onCreate, so a screen opened with text and both language IDs starts translating at
 * once, while any other entry clears the request.
 */
package com.torberex.presentation.translate.text

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.alertDialogSpec
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.addTextChangedListenerWithDebounce
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.dismissScreen
import com.torberex.presentation.common.ext.formatArgs
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateDeepLink
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateUp
import com.torberex.presentation.common.ext.onBackPressed
import com.torberex.presentation.common.ext.requestNavOptions
import com.torberex.presentation.common.ext.setMaxLength
import com.torberex.presentation.common.ext.setupFromTranslation
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.translate.model.TranslateDestination
import coroutine.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import langformat.formatLanguageName
import litebinding.LayRequestBinding
import translatebinding.LayClipboardBinding
import translatebinding.LayFunctionBinding
import translatebinding.LayHeaderBinding
import translatebinding.LaySimilarTrBinding
import translatebinding.TextTranslationBinding
import uiext.dp
import uiext.setViewPadding
import uiext.showDialog

@AndroidEntryPoint(MVIFragment::class)
class TextTranslation : Hilt_TextTranslation<TextTranslationBinding, TextTranslationIntent, TextTranslationState, TextTranslationEffect>(
    TextTranslationBinding::inflate
) {

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var ttsPlayer: TtsPlayer

    /**
     * Holds text, from and to; onCreate treats a blank or null text, or -1 for either language ID,
     * as "no request".
     */
    private val args by navArgs<TextTranslationArgs>()

    override val title: String = LangSet["cwd_ai_title"]

    override val viewModel by viewModels<TextTranslationViewModel>()

    /**
     * Only the most recent delayed visibility update is kept here, so renderRequest can cancel an
     * older one before scheduling a new one.
     */
    private var crowdRequestBtnVisibilityJob: Job? = null

    /**
     * One adapter instance is reused across renders; tapping an item sends the same SimilarTrClick
     * intent as the "more" button.
     */
    private val similarTrAdapter by lazy { SimilarTrAdapter { sendIntent(TextTranslationIntent.SimilarTrClick) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are routed to the view model as Init rather than popping the screen
        // directly.
        onBackPressed { sendIntent(TextTranslationIntent.Init) }
        // Collection starts in onCreate on the fragment's lifecycleScope, so it is not tied to any
        // single view instance.
        observeEventBus()

        with(args) {
            // Example: text "hi" with from 3 and to -1 falls into ClearRequest; only text "hi"
            // with two IDs other than -1 reaches Translate.
            if (text.isNullOrBlank() || from == -1 || to == -1) {
                processIntent(TextTranslationIntent.ClearRequest)
            } else {
                processIntent(TextTranslationIntent.Translate(text, from, to))
            }
        }

        // Completion of playback is reported back as an intent, so the view model, not the player,
        // decides what the TTS buttons show next.
        ttsPlayer.setOnCompleteListener {
            sendIntent(TextTranslationIntent.TtsCompleted)
        }
    }

    /**
     * Wires every control to an intent; no state is read here, and all visual updates come later
     * through processState.
     */
    override fun initView() = withBinding {
        layHeader.apply {
            langFrom.setOnClickListener {
                // The keyboard is hidden before language selection so it does not stay over the
                // next screen.
                hideKeyboard()
                sendIntent(TextTranslationIntent.SelectLanguage(ClickFrom.From))
            }
            langTo.setOnClickListener {
                hideKeyboard()
                sendIntent(TextTranslationIntent.SelectLanguage(ClickFrom.To))
            }
            swap.setOnClickListener {
                sendIntent(TextTranslationIntent.SwapLanguages)
            }
            // The 400 length cap matches the 400 maxLines that renderHeader applies in the
            // expanded layout.
            inputText.setMaxLength(400)
            inputText.setupFromTranslation()
            // Text changes are passed on with INPUT_SAMPLING_PERIOD (300 ms) as delayMillis on the
            // view lifecycle scope, so the listener's coroutine ends with the view.
            inputText.addTextChangedListenerWithDebounce(
                scope = viewLifecycleScope,
                delayMillis = INPUT_SAMPLING_PERIOD
            ) {
                sendIntent(TextTranslationIntent.TextChanged(it))
            }
            // NOTE: TextView 영역을 초과한 번역 결과에 스크롤 기능을 추가함
            tvTranslationCollapse.movementMethod = ScrollingMovementMethod()
            btnTtsFrom.setOnClickListener {
                sendIntent(TextTranslationIntent.TtsButtonClicked(TextTranslationIntent.TtsButtonClicked.CallSite.From))
            }
            btnTtsTo.setOnClickListener {
                sendIntent(TextTranslationIntent.TtsButtonClicked(TextTranslationIntent.TtsButtonClicked.CallSite.To))
            }
            btnClear.setOnClickListener {
                // Clearing is expressed as a TextChanged with an empty string, so it goes through
                // the same path as typing.
                sendIntent(TextTranslationIntent.TextChanged(""))
            }
            translatedText.setOnClickListener {
                sendIntent(TextTranslationIntent.ShowHistory)
            }
            romanizedText.setOnClickListener {
                sendIntent(TextTranslationIntent.ShowFavorite)
            }
        }
        layFunction.apply {
            buttonA.setOnClickListener {
                sendIntent(TextTranslationIntent.ToggleFunctionA)
            }
            // Starts unselected; renderFunction later sets it from languageSelection.isPending()
            // on each state.
            button.isSelected = false
            button.setOnClickListener {
                sendIntent(TextTranslationIntent.ToggleFunctionB)
            }
            buttonC.setOnClickListener {
                sendIntent(TextTranslationIntent.ToggleFunctionC)
            }
            buttonD.setOnClickListener {
                sendIntent(TextTranslationIntent.ToggleFunctionD)
            }
        }
        layClipboard.apply {
            paste.text = LangSet["paste"]
            paste.setOnClickListener {
                hideKeyboard()
                sendIntent(TextTranslationIntent.OpenRequestLite)
            }
        }
        layOtherMt.apply {
            title.text = LangSet["lite_other_ai_A"]
            action.setOnClickListener {
                sendIntent(TextTranslationIntent.OtherMtClick)
            }
        }
        laySimilarTr.apply {
            title.text = LangSet["cwd_similar_tr"]
            more.text = LangSet["more"]
            list.adapter = similarTrAdapter
            more.setOnClickListener {
                sendIntent(TextTranslationIntent.SimilarTrClick)
            }
        }
        layBottomOtherMt.apply {
            title.text = LangSet["lite_other_ai_A"]
            action.setOnClickListener {
                sendIntent(TextTranslationIntent.OtherMtClick)
            }
        }
        layRequest.apply {
            title.text = LangSet["lite_ask_3m_A"]
            subtitle.text = LangSet["lite_ask_crowd_A"]
            root.setOnClickListener {
                sendIntent(TextTranslationIntent.AskCrowd)
            }
        }
        // Keyboard show/hide changes are observed on the view lifecycle and only reported as
        // KeyboardChanged; the view model decides the layout effect.
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            sendIntent(TextTranslationIntent.KeyboardChanged)
        }
    }

    /**
     * Runs each effect once; unlike state, effects are not re-rendered, so navigation, dialogs,
     * clipboard and speech happen exactly when emitted.
     */
    override fun processEffect(effect: TextTranslationEffect) {
        when (effect) {
            is TextTranslationEffect.Update -> withBinding { layHeader.inputText.setText(effect.text) }
            is TextTranslationEffect.CopyToClipboard -> {
                requireContext().copyToClipboard(effect.text)
            }

            is TextTranslationEffect.Speak -> {
                ttsPlayer.speak(effect.text, effect.lang)
            }

            TextTranslationEffect.StopSpeech -> {
                ttsPlayer.stop()
            }

            is TextTranslationEffect.OpenTranslateResult -> {
                // The deep link carries only the input text and the two language IDs taken from
                // the effect's language pair.
                navigateDeepLink(
                    DeepLink.Translation(
                        displayType = LanguageDisplayType.TEXT,
                        inputText = effect.text,
                        sourceLanguageID = effect.languagePair.from.id,
                        targetLanguageID = effect.languagePair.to.id
                    ),
                    defaultNavOptions()
                )
            }

            is TextTranslationEffect.Navigate -> navigateTo(effect.target)

            TextTranslationEffect.RequestEventBus -> {
                // Posting Requested on the event bus lets other screens react; this fragment's own
                // collector will also see it as EventReceived.
                eventBus.post(EventBusEvent.TextTranslationRequest.Requested)
            }

            TextTranslationEffect.OpenHome -> {
                navigateDeepLink(DeepLink.Home, defaultNavOptions())
            }

            TextTranslationEffect.NavigateUp -> {
                navigateUp()
            }

            TextTranslationEffect.CloseScreen -> {
                hideKeyboard()
            }

            // A single confirm button with no listener, so the dialog only informs.
            TextTranslationEffect.ShowChineseError -> showDialog(
                alertDialogSpec {
                    setTitle(LangSet["Lite_chinese_error"])
                    setPositiveButton(LangSet["confirm"])
                }
            )

            is TextTranslationEffect.ShowNoTranslator -> showDialog(
                alertDialogSpec {
                    // The title is filled with effect.first and effect.second; the positive
                    // "request" button sends RetryTranslate.
                    setTitle(LangSet["no_translator_app"].formatArgs(effect.first, effect.second))
                    setPositiveButton(LangSet["request"])
                    setPositiveListener(DialogButtonClickListener {
                        sendIntent(TextTranslationIntent.RetryTranslate)
                    })
                    setNegativeButton(LangSet["cancel"])
                }
            )

            TextTranslationEffect.Dismiss -> {
                dismissScreen()
            }

            is TextTranslationEffect.OpenRequest -> {
                // One argument object is built once and passed to whichever of the four
                // destinations the effect names.
                val arg = LiteRequestArgument.Text(
                    text = effect.text,
                    sourceLanguageID = effect.from,
                    targetLanguageID = effect.to
                )
                // As an expression, this when must cover every TranslateDestination value, so
                // adding a value forces a branch here.
                val argDest = when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        TextTranslationDirections.liteRequestGuide(arg)
                    }

                    TranslateDestination.REQUEST -> {
                        TextTranslationDirections.request(arg)
                    }

                    TranslateDestination.SIMILAR_TR -> {
                        TextTranslationDirections.similarTr(arg)
                    }

                    TranslateDestination.OTHER_MT -> {
                        TextTranslationDirections.otherMt(arg)
                    }
                }
                navigate(
                    directions = argDest,
                    extras = if (effect.destination == TranslateDestination.REQUEST) {
                        requestNavOptions()
                    } else {
                        defaultNavOptions()
                    }
                )
            }
        }
    }

    /**
     * Every state renders all sections, so each view property is set from state each time and none
     * keeps a value from an earlier render.
     */
    override fun processState(state: TextTranslationState) = withBinding {
        renderHeader(layHeader, state)
        renderFunction(layFunction, state)
        renderSimilarTr(laySimilarTr, state)
        renderClipboard(layClipboard, state)
        layOtherMt.root.isVisible = state.isOtherMtVisible
        layBottomOtherMt.root.isVisible = state.isBottomOtherMtVisible
        renderRequest(layRequest, state)
        // The warning is hidden only for WarningMessageType.None; its text is still assigned when
        // hidden.
        tvWarning.isVisible = state.warning != WarningMessageType.None
        tvWarning.text = state.warning.text
    }

    // 1초 뒤에 버튼 보여주기
    private fun renderRequest(
        layRequest: LayRequestBinding,
        state: TextTranslationState
    ) {
        // Cancelling first means rapid state changes keep postponing the update; with states at 0
        // ms and 500 ms, only the second is applied, at 1500 ms.
        crowdRequestBtnVisibilityJob?.cancel()
        crowdRequestBtnVisibilityJob = viewLifecycleScope.launch {
            delay(CROWD_REQUEST_BUTTON_DISPLAY_DELAY)
            // The state captured in this launch, not a later one, decides visibility, which is why
            // the older job must be cancelled.
            layRequest.root.isVisible = state.isCrowdRequestVisible
        }
    }

    /**
     * Visibility and the clipboard preview text come straight from state, with no other logic.
     */
    private fun renderClipboard(
        layClipboard: LayClipboardBinding,
        state: TextTranslationState
    ) {
        layClipboard.root.isVisible = state.isClipboardVisible
        layClipboard.text.text = state.clipboardText
    }

    private fun renderSimilarTr(
        laySimilarTr: LaySimilarTrBinding,
        state: TextTranslationState
    ) {
        laySimilarTr.root.isVisible = state.isSimilarTrVisible
        // The list is submitted even when the section is hidden, so it is already filled when it
        // becomes visible.
        similarTrAdapter.submitList(state.similarTrItems)
        // Example: expanded and section hidden gives 72 dp of bottom padding; collapsed, or with
        // the section shown, gives 16 dp.
        val bottomPadding = if (!state.isCollapsed && !state.isSimilarTrVisible) {
            72
        } else {
            16
        }.dp()
        laySimilarTr.root.setViewPadding(bottom = bottomPadding)
    }

    private fun renderFunction(
        layFunction: LayFunctionBinding,
        state: TextTranslationState
    ) {
        layFunction.container.isVisible = state.isFunctionVisible
        // The button's selected look mirrors whether the language selection is still pending.
        layFunction.button.isSelected = state.languageSelection.isPending()
    }

    @SuppressLint("SetTextI18n")
    private fun renderHeader(layHeader: LayHeaderBinding, state: TextTranslationState) {
        with(layHeader) {
            btnTtsFrom.setImageResource(state.fromFlag)
            btnTtsTo.setImageResource(state.toFlag)
            // The source label uses the display name directly, while the target label goes through
            // formatLanguageName with the TEXT display type.
            langFrom.setText(state.languageName.displayName)
            langTo.setText(
                formatLanguageName(
                    text = state.toLangText,
                    displayType = LanguageDisplayType.TEXT
                )
            )
            btnTtsFrom.isVisible = state.isTtsFromVisible
            btnTtsTo.isVisible = state.isTtsToVisible

            swap.isEnabled = state.isInputEnabled
            btnClear.isVisible = state.isClearVisible
            tvInput.setText(state.inputText)
            // The plain input label shows when the header is collapsed or there is no source text
            // yet.
            tvInput.isVisible = state.isCollapsed || state.sourceText.isEmpty()
            tvTranslation.isVisible = !state.isCollapsed
            tvTranslationCollapse.isVisible = state.isCollapsed
            translatedText.setText(state.translatedText)
            translatedText.maxLines = state.translatedMaxLines
            // Translated and romanized lines show only in the expanded layout and only when they
            // have text.
            translatedText.isVisible = !state.isCollapsed && state.translatedText.isNotEmpty()
            romanizedText.setText(state.romanizedText)
            romanizedText.maxLines = state.romanizedMaxLines
            romanizedText.isVisible = state.isCollapsed.not() && state.romanizedText.isNotEmpty()
            // Collapsed and expanded modes swap which translation view gets languageSelection.text
            // and how much height the header takes.
            if (state.isCollapsed) {
                // In collapsed mode the header fills its parent's height; new LayoutParams also
                // reset weight and margins to defaults.
                layHeader.container.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                inputText.maxLines = INPUT_MAX_LINES_WHEN_COLLAPSE
                tvTranslationCollapse.setText(state.languageSelection.text)
                // Example: a pending selection pads the collapsed text by 72 dp at the bottom,
                // otherwise by 16 dp.
                val bottomPadding = if (state.isSelectionPending) {
                    72
                } else {
                    16
                }.dp()
                tvTranslationCollapse.setPadding(0, 0, 0, bottomPadding)
            } else {
                // In expanded mode the header wraps its content and the input may grow up to 400
                // lines.
                layHeader.container.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                inputText.maxLines = 400
                tvTranslation.setText(state.languageSelection.text)
            }
        }
    }

    private fun observeEventBus() {
        // Each bus event is forwarded unchanged inside EventReceived; filtering is left to the
        // view model.
        lifecycleScope.launch {
            eventBus.collect {
                sendIntent(TextTranslationIntent.EventReceived(it))
            }
        }
    }

    companion object {
        /**
         * Time in milliseconds before renderRequest applies crowd request button visibility.
         */
        private const val CROWD_REQUEST_BUTTON_DISPLAY_DELAY = 1000L
        /**
         * Line limit for the input field while the header is collapsed.
         */
        private const val INPUT_MAX_LINES_WHEN_COLLAPSE = 3
        /**
         * Passed to the text change listener as delayMillis, in milliseconds.
         */
        private const val INPUT_SAMPLING_PERIOD = 300L
    }
}
