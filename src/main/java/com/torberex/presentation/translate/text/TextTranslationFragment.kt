/*
 * Drives a text translation screen on an MVI fragment base: taps, typing and keyboard changes
 * become TextTranslationIntent values passed to setIntent, and the view model answers with whole
 * TextTranslationState snapshots and one-shot TextTranslationEffect values. processState redraws
 * every section from each snapshot, through overloaded render helpers that Kotlin picks by the
 * binding type passed in. processEffect handles side actions such as TTS, sharing, alerts, event
 * bus publishing and navigation. onCreate picks the first intent from the navigation arguments and
 * subscribes to the event bus before any view exists, and initView wires the listeners once the
 * binding is ready.
 */
package com.torberex.presentation.translate.text

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.torberex.core.eventlogger.EventLogger
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.setMargin
import com.torberex.design.system.ext.showAlert
import com.torberex.design.system.ext.toPx
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.databinding.LayoutCrowdRequestBinding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.defaultOption
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.maxLength
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.restoreLayoutDirection
import com.torberex.presentation.common.ext.sample
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.parseWarningText
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.translate.databinding.FragmentTranslateTextBinding
import com.torberex.presentation.translate.databinding.LayoutClipboardBinding
import com.torberex.presentation.translate.databinding.LayoutSimilarTrBinding
import com.torberex.presentation.translate.databinding.LayoutTextTrFunctionBinding
import com.torberex.presentation.translate.databinding.LayoutTextTrHeaderBinding
import com.torberex.presentation.translate.model.TranslateDestination
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt supplies the injected members, and the base class inflates the layout with the
 * FragmentTranslateTextBinding::inflate reference passed to it.
 */
@AndroidEntryPoint(MviFragment::class)
class TextTranslationFragment : Hilt_TextTranslationFragment<FragmentTranslateTextBinding, TextTranslationIntent, TextTranslationState, TextTranslationEffect>(
    FragmentTranslateTextBinding::inflate
) {
    /**
     * Used in both directions: observeEventBus collects from it, and processEffect publishes
     * language change and tab change events to it.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Playback starts and stops only through PlayTts and StopTts effects; the done listener set in
     * onCreate reports the end of playback back to the view model.
     */
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    /**
     * content, fromLanguage and toLanguage decide in onCreate whether the screen starts from a
     * given text; -1 marks a language that was not passed.
     */
    private val args by navArgs<TextTranslationFragmentArgs>()
    override val viewModel: TextTranslationViewModel by viewModels()

    /**
     * Created lazily on the fragment, not the view, so one adapter instance is attached again in
     * initView whenever the view is rebuilt. Each item click opens a translation result deep link
     * with that item's language ids, source content and translation.
     */
    private val similarTrAdapter: SimilarTrAdapter by lazy {
        SimilarTrAdapter { similarTranslation ->
            deepLink(
                DeepLink.TranslateResult(
                    fromId = similarTranslation.fromLangId,
                    toId = similarTranslation.toLangId,
                    content = similarTranslation.content,
                    translation = similarTranslation.translation
                ),
                moveInOutOption,
            )
        }
    }

    /**
     * Holds the pending coroutine from the latest render of the crowd request layout, so a newer
     * state can cancel an older delayed reveal.
     */
    private var crowdRequestBtnVisibilityJob: Job? = null

    /**
     * The back callback, the event bus collection and the TTS listener are registered here, so
     * they follow the fragment's lifecycle rather than the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back sends the same intent as the toolbar arrow, leaving the decision to the view
        // model, which can answer with the Finish effect.
        bindBackPressCallback {
            setIntent(TextTranslationIntent.BackButtonClicked)
        }

        // Collection runs in lifecycleScope, so it lasts for the fragment's lifetime and does not
        // restart when the view is recreated.
        observeEventBus()

        val initialContent = args.content
        // Example: content "hello" with ids 3 and 5 gives SetupArgument; blank content, or either
        // id equal to -1, gives plain SetUp and ignores the other arguments.
        if (initialContent.isNullOrBlank() || args.fromLanguage == -1 || args.toLanguage == -1) {
            setInitialIntent(TextTranslationIntent.SetUp)
        } else {
            setInitialIntent(
                TextTranslationIntent.SetupArgument(
                    content = args.content,
                    fromId = args.fromLanguage,
                    toId = args.toLanguage,
                )
            )
        }

        // Set once per fragment creation; every finished utterance becomes an OnTtsPlayDone
        // intent.
        ttsPlayer.setOnDoneListener {
            setIntent(TextTranslationIntent.OnTtsPlayDone)
        }
    }

    /**
     * Only LanguageChanged events are turned into intents; all other event types are dropped. If
     * the bus delivers events back to their publisher, this screen's own
     * PublishLanguageChangeEvent effect also arrives here.
     */
    private fun observeEventBus() {
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.Translate.LanguageChanged -> {
                        setIntent(TextTranslationIntent.LanguageChanged)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets static labels from LangSet keys and attaches listeners once per view; everything that
     * changes with state is applied later in processState.
     */
    override fun initView() {
        binding.toolbar.title = LangSet["cwd_ai_title"]
        binding.toolbar.setNavigationOnClickListener {
            setIntent(TextTranslationIntent.BackButtonClicked)
        }

        with(binding.layHeader) {
            // Language select buttons
            btnFrom.setOnClickListener {
                // The keyboard is hidden before the language picker intent, so it is not left open
                // over the picker.
                hideKeyboard()
                setIntent(TextTranslationIntent.LanguageClicked(ClickFrom.From))
            }
            btnTo.setOnClickListener {
                hideKeyboard()
                setIntent(TextTranslationIntent.LanguageClicked(ClickFrom.To))
            }

            btnSwap.setOnClickListener {
                // Whether this button can be tapped comes from state.enableSwap in the header
                // render.
                setIntent(TextTranslationIntent.SwapLanguage)
            }

            // Input area
            etFrom.run {
                // Each text view that shows user or translated text gets its layout direction from
                // restoreLayoutDirection.
                layoutDirection = restoreLayoutDirection()
                // Input is limited to 400 characters; the expanded mode in the header render also
                // allows up to 400 lines.
                maxLength(400)
                showKeyboard()
                // Takes viewLifecycleScope and INPUT_SAMPLING_PERIOD (300 ms); each text it emits
                // becomes an InputChanged intent, and the collection ends with the view.
                sample(viewLifecycleScope, INPUT_SAMPLING_PERIOD) { text ->
                    setIntent(TextTranslationIntent.InputChanged(text.toString()))
                }
            }
            tvTranslation.layoutDirection = restoreLayoutDirection()
            tvTranslationCollapse.run {
                layoutDirection = restoreLayoutDirection()
                // Lets the collapsed translation scroll inside its own bounds, which matters
                // because the outer scroll view is locked while the keyboard is open.
                movementMethod = ScrollingMovementMethod()
            }

            btnTtsFrom.setOnClickListener {
                // The call site tells the view model which side's text to speak; sound only plays
                // once it answers with a PlayTts effect.
                setIntent(
                    TextTranslationIntent.TtsButtonClicked(
                        callSite = TextTranslationIntent.TtsButtonClicked.CallSite.From
                    )
                )
            }
            btnTtsTo.setOnClickListener {
                setIntent(
                    TextTranslationIntent.TtsButtonClicked(
                        callSite = TextTranslationIntent.TtsButtonClicked.CallSite.To
                    )
                )
            }
            btnClear.setOnClickListener {
                // Clearing uses the same InputChanged path as typing; the edit text itself only
                // changes when the view model answers with UpdateInput.
                setIntent(TextTranslationIntent.InputChanged(""))
            }

            tvFromRomanize.run {
                layoutDirection = restoreLayoutDirection()
                setOnClickListener { setIntent(TextTranslationIntent.FromRomanizeClicked) }
            }
            tvToRomanize.run {
                layoutDirection = restoreLayoutDirection()
                setOnClickListener { setIntent(TextTranslationIntent.ToRomanizeClicked) }
            }

            root.setOnClickListener {
                // Tapping empty parts of the header puts focus back on the input and raises the
                // keyboard.
                etFrom.showKeyboard()
            }
        }

        // Function buttons
        with(binding.layFunction) {
            btnCopy.setOnClickListener {
                setIntent(TextTranslationIntent.CopyTrTextToClipboard)
            }

            btnBookmark.run {
                // Starts unselected; the function bar render then sets it from
                // translation.isBookmarked on every state.
                isSelected = false
                setOnClickListener {
                    setIntent(TextTranslationIntent.BookmarkClicked)
                }
            }

            btnFullscreen.setOnClickListener {
                setIntent(TextTranslationIntent.TranslationResultClicked)
            }
            btnShare.setOnClickListener {
                setIntent(TextTranslationIntent.ShareClicked)
            }
        }

        // Clipboard
        with(binding.layClipboard) {
            btnPaste.run {
                text = LangSet["paste"]
                setOnClickListener {
                    // The keyboard is hidden before the paste intent, the same way as the language
                    // buttons.
                    hideKeyboard()
                    setIntent(TextTranslationIntent.PastePrimaryClipToInput)
                }
            }
        }

        // The AI Plus banner exists twice, here and in layBottomAiPlus, with the same label,
        // intent and logged event; processState chooses which copy shows.
        with(binding.layAiPlus) {
            tvAiPlus.run {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ai_ttl"]
            }
            container.setOnClickListener {
                setIntent(TextTranslationIntent.AiPlusClicked)
                EventLogger.log("enter_aiplus_text_translate_banner")
            }
        }

        // Like the AI Plus banner, the other-MT banner has an inline copy here and a bottom copy,
        // both sending OtherMtClicked.
        with(binding.layOtherMt) {
            tvOtherAi.run {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_other_ai_A"]
            }
            container.setOnClickListener {
                setIntent(TextTranslationIntent.OtherMtClicked)
            }
        }

        // Similar tr
        with(binding.laySimilarTr) {
            tvSimilarTrHeader.text = LangSet["cwd_similar_tr"]
            tvSimilarTrFooter.text = LangSet["more"]
            // The lazily created adapter is attached to each new view; its items are filled in by
            // the similar translation render.
            rvSimilarTr.adapter = similarTrAdapter
            tvSimilarTrFooter.setOnClickListener {
                setIntent(TextTranslationIntent.MoreSimilarTrClicked)
            }
        }

        // Bottom copy of the AI Plus banner; its visibility comes from state.visibleBottomAiPlus
        // instead of visibleAiPlus.
        with(binding.layBottomAiPlus) {
            tvAiPlus.run {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ai_ttl"]
            }
            container.setOnClickListener {
                setIntent(TextTranslationIntent.AiPlusClicked)
                EventLogger.log("enter_aiplus_text_translate_banner")
            }
        }

        // Bottom copy of the other-MT banner, shown through state.visibleBottomOtherMtRequest.
        with(binding.layBottomOtherMt) {
            tvOtherAi.run {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_other_ai_A"]
            }
            container.setOnClickListener {
                setIntent(TextTranslationIntent.OtherMtClicked)
            }
        }

        // Request
        with(binding.layRequest) {
            tvCrowdRequest.run {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ask_3m_A"]
            }
            tvCrowdRequestSubtitle.run {
                layoutDirection = restoreLayoutDirection()
                text = LangSet["lite_ask_crowd_A"]
            }
            // The whole crowd request layout is the tap target; whether it shows is decided with a
            // delay in its render helper.
            root.setOnClickListener {
                setIntent(TextTranslationIntent.RequestClicked)
            }
        }

        // Bound to the view lifecycle. On each keyboard change it tells the view model and locks
        // the outer scroll while the keyboard is open, since in that mode the header fills the
        // parent and the collapsed translation scrolls by itself.
        KeyboardChecker(
            window = requireActivity().window,
            lifecycle = viewLifecycleOwner.lifecycle,
            onChangeListener = { isOpen ->
                setIntent(TextTranslationIntent.KeyboardVisibilityChanged(isOpen))
                binding.scrollView.setScrollable(isOpen.not())
            }
        )
    }

    /**
     * Every emission reapplies every section, so each view's look depends only on the latest state
     * and not on earlier ones.
     */
    override fun processState(state: TextTranslationState) {
        with(binding) {
            render(layHeader, state)
            render(layFunction, state)
            render(laySimilarTr, state)
            render(layClipboard, state)

            // The inline and bottom banners are switched directly by separate state flags, so each
            // copy can be shown or hidden on its own.
            layAiPlus.root.isVisible = state.visibleAiPlus
            layOtherMt.root.isVisible = state.visibleOtherMtRequest
            // Bottom 레이아웃 사용
            layBottomAiPlus.root.isVisible = state.visibleBottomAiPlus
            layBottomOtherMt.root.isVisible = state.visibleBottomOtherMtRequest
            // This render is asynchronous: its visibility change runs in a coroutine, possibly
            // after the rest of this state has been drawn.
            render(layRequest, state)

            tvWarning.run {
                // The text is parsed on every state, even while the view is hidden because the
                // warning is None.
                isGone = state.warning == Warnings.None
                text = state.warning.parseWarningText()
            }
        }
    }

    /**
     * Effects are one-time actions, kept apart from the state so they do not run again when the
     * state is redrawn.
     */
    override fun processEffect(effect: TextTranslationEffect) {
        when (effect) {
            is TextTranslationEffect.UpdateInput -> binding {
                // Text from the view model reaches the edit text through this path, while typed
                // text goes the other way through the sampled InputChanged intents.
                layHeader.etFrom.setTextIfNewWithSelection(effect.value)
            }
            is TextTranslationEffect.Share -> {
                requireContext().share(effect.value)
            }
            is TextTranslationEffect.PlayTts -> {
                ttsPlayer.speak(effect.text, effect.languageCode)
            }
            is TextTranslationEffect.StopTts -> {
                ttsPlayer.stop()
            }
            is TextTranslationEffect.NavigateToLanguagePicker -> {
                // The picker opens on the tab that was tapped (effect.clickFrom) with the ids of
                // the current language pair.
                deepLink(
                    DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.TEXT,
                        tab = effect.clickFrom,
                        fromId = effect.languagePair.from.id,
                        toId = effect.languagePair.to.id,
                    ),
                    moveInOutOption
                )
            }
            is TextTranslationEffect.NavigateToTranslationResult -> {
                deepLink(effect.value)
            }
            is TextTranslationEffect.PublishLanguageChangeEvent -> eventBus.publishEvent(Event.Translate.LanguageChanged)
            is TextTranslationEffect.NavigateToLogin -> deepLink(DeepLink.Auth, moveInOutOption)
            is TextTranslationEffect.HideKeyboard -> hideKeyboard()
            is TextTranslationEffect.Finish -> navPopBack()
            is TextTranslationEffect.ShowDuplicateChineseLanguage -> {
                // A confirm-only alert; it sends no intent back.
                showAlert(build {
                    setMessage(LangSet["Lite_chinese_error"])
                    setPositiveText(LangSet["confirm"])
                })
            }
            is TextTranslationEffect.NavigateAccountInfo -> navigateVerify()
            is TextTranslationEffect.ShowEmptyTranslatorAlert -> {
                // The message fills no_translator_app with the origin names of both languages.
                // Only the request button sends RequestConfirm; cancel just closes the alert.
                showAlert(build {
                    setMessage(
                        LangSet["no_translator_app"].replaceLangSet(
                            effect.fromLanguageOrigin,
                            effect.toLanguageOrigin,
                        )
                    )
                    setPositiveText(LangSet["request"])
                    setPositiveClicked(DialogButtonClickListener { setIntent(TextTranslationIntent.RequestConfirm) })
                    setNegativeText(LangSet["cancel"])
                })
            }
            is TextTranslationEffect.NavigateToTrDestination -> {
                // This local args shadows the navArgs property inside this branch; every
                // destination gets the same content and both language ids.
                val args = LiteRequestArgument.Text(
                    content = effect.content,
                    fromId = effect.fromLangId,
                    toId = effect.toLangId,
                )

                // The when is used as an expression, so it must cover every TranslateDestination
                // value; a new value will not compile until it is mapped here.
                val navDirections = when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> {
                        TextTranslationFragmentDirections.actionTextTranslationToLiteRequestGuide(args)
                    }
                    TranslateDestination.REQUEST -> {
                        TextTranslationFragmentDirections.actionTextTranslationToLiteRequest(
                            args
                        )
                    }
                    TranslateDestination.SIMILAR_TR -> {
                        TextTranslationFragmentDirections.actionTextTranslationToSimilarTr(args)
                    }
                    TranslateDestination.OTHER_MT -> {
                        TextTranslationFragmentDirections.actionTextTranslationToOtherMt(args)
                    }
                }

                // Only the crowd request screen uses defaultOption; the guide, similar translation
                // and other-MT screens slide in with moveInOutOption.
                val navOptions = if (effect.destination == TranslateDestination.REQUEST) {
                    defaultOption
                } else {
                    moveInOutOption
                }

                navigate(navDirections, navOptions)
            }
            is TextTranslationEffect.NavigateToAiPlus -> {
                // The tab change is published before this screen pops itself, and the event
                // carries effect.value into the AI Plus tab.
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.AiPlusTab(effect.value)))
                navPopBack()
            }
        }
    }

    /**
     * Has two modes set by visibleKeyboard: keyboard open shows a collapsed, full-height header,
     * and keyboard closed shows an expanded header that wraps its content.
     */
    private fun render(layHeader: LayoutTextTrHeaderBinding, state: TextTranslationState) {
        layHeader.run {
            btnTtsFrom.setImageResource(state.fromTTSPlayIcon)
            btnTtsTo.setImageResource(state.toTTSPlayIcon)
            btnFrom.text = state.from.displayName
            btnTo.text = state.to.displayName(display = LanguageDisplayType.TEXT)

            btnTtsFrom.isVisible = state.visibleFromTtsButton
            btnTtsTo.isVisible = state.visibleToTtsButton

            btnSwap.isEnabled = state.enableSwap
            btnClear.isVisible = state.visibleInputClearButton

            // Counter
            tvInputCounter.run {
                text = state.inputCounter
                // Example: keyboard open shows the counter; keyboard closed with empty input shows
                // it; keyboard closed with input "abc" hides it.
                isGone = state.visibleKeyboard.not() && state.input.isNotEmpty()
            }

            // Exactly one of the two translation views is visible at a time, and only that view's
            // text is refreshed in the branch below.
            tvTranslation.isVisible = state.visibleKeyboard.not()
            tvTranslationCollapse.isVisible = state.visibleKeyboard

            tvFromRomanize.run {
                text = state.fromRomanizeText
                maxLines = state.fromRomanizeMaxLine
                // Romanized text is shown only with the keyboard closed and only when there is
                // some; the toRomanize view follows the same rule.
                isVisible = state.visibleKeyboard.not() && state.fromRomanizeText.isNotEmpty()
            }
            tvToRomanize.apply {
                text = state.toRomanizeText
                maxLines = state.toRomanizeMaxLine
                isVisible = state.visibleKeyboard.not() && state.toRomanizeText.isNotEmpty()
            }

            // Collapsed mode: the header fills the parent, input shows at most 3 lines, and the
            // translation goes to the scrollable collapse view. Its bottom padding is 72 when the
            // crowd request button should show, otherwise 16, both converted with toPx.
            if (state.visibleKeyboard) {
                container.layoutParams =
                    LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                etFrom.run {
                    maxLines = INPUT_MAX_LINES_WHEN_COLLAPSE
                }
                tvTranslationCollapse.run {
                    text = state.translation.translation
                    setPadding(
                        0, 0, 0, if (state.visibleCrowdRequestButton) {
                            72.toPx()
                        } else {
                            16.toPx()
                        }
                    )
                }
            } else {
                // Expanded mode: the header wraps its content, input can grow to 400 lines, and
                // the translation goes to tvTranslation; the collapse view keeps the text it had
                // when the keyboard was last open.
                container.layoutParams =
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                etFrom.run {
                    maxLines = 400
                }
                tvTranslation.run {
                    text = state.translation.translation
                }
            }
        }
    }

    /**
     * Shows or hides the whole function bar and marks the bookmark button from the current
     * translation.
     */
    private fun render(layFunction: LayoutTextTrFunctionBinding, state: TextTranslationState) {
        layFunction.run {
            container.isVisible = state.visibleFunctions
            btnBookmark.isSelected = state.translation.isBookmarked
        }
    }

    /**
     * Shows the clipboard suggestion only when the state allows it, with the primary clip text the
     * state carries.
     */
    private fun render(layClipboard: LayoutClipboardBinding, state: TextTranslationState) {
        layClipboard.run {
            root.isVisible = state.visibleClipboard
            tvClipboard.text = state.primaryClip
        }
    }

    private fun render(laySimilarTr: LayoutSimilarTrBinding, state: TextTranslationState) {
        laySimilarTr.run {
            root.isVisible = state.visibleSimilarTranslation
            // The list is submitted even while the section is hidden, so the adapter already holds
            // the current items when it shows again.
            similarTrAdapter.submitList(state.similarTranslation)
            // Example: keyboard closed and no similar translations gives a bottom margin of 72;
            // any other case gives 16, converted with toPx.
            val bottomMargin = if (
                state.visibleKeyboard.not() &&
                state.visibleSimilarTranslation.not()
            ) {
                72
            } else {
                16
            }.toPx()
            root.setMargin(bottom = bottomMargin)
        }
    }

    private fun render(layRequest: LayoutCrowdRequestBinding, state: TextTranslationState) {
        // Cancelling the previous job lets only the latest state decide. If two visible states
        // arrive 300 ms apart, the 1000 ms wait restarts and the button appears 1000 ms after the
        // second; a hidden state sets it to false without waiting.
        crowdRequestBtnVisibilityJob?.cancel()
        crowdRequestBtnVisibilityJob = viewLifecycleScope.launch {
            layRequest.root.isVisible = if (state.visibleCrowdRequestButton) {
                delay(CROWD_REQUEST_BUTTON_DISPLAY_DELAY)
                true
            } else {
                false
            }
        }
    }

    /**
     * INPUT_SAMPLING_PERIOD and CROWD_REQUEST_BUTTON_DISPLAY_DELAY are in milliseconds;
     * INPUT_MAX_LINES_WHEN_COLLAPSE is the input line limit while the keyboard is open.
     */
    companion object {
        private const val INPUT_SAMPLING_PERIOD = 300L
        private const val INPUT_MAX_LINES_WHEN_COLLAPSE = 3
        private const val CROWD_REQUEST_BUTTON_DISPLAY_DELAY = 1000L
    }
}
