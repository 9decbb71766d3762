/*
 * Turns intents from the text translation screen into state changes and one-off effects, using the
 * MVIViewModel base class. Typed input goes through onInputChange: the state is updated, there is
 * a short pause, the language is detected if the source is in detecting mode, and then an entry is
 * sent to the shared Translator. The Translator's result flow is collected in init for as long as
 * the view model lives. The language pair is read from and written back through use cases, and
 * every change of pair cancels any ongoing translation before translating again. Completion
 * helpers such as swapLanguagesCompleted and languageDetectCompleted receive this view model so
 * they can call back into its internal members.
 */
package com.torberex.presentation.translate.text

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase
import com.torberex.domain.usecase.translate.AddRecentTranslationHistoryUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase
import com.torberex.domain.usecase.translate.ToggleTranslateBookmarkUseCase
import com.torberex.domain.usecase.translate.UpdateTranslateFromLanguageIdUseCase
import com.torberex.domain.usecase.translate.UpdateTranslateToLanguageIdUseCase
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.domain.usecase.util.DetectLanguageUseCase
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.translate.ext.emptyTranslation
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.translator.TranslationEntry
import com.torberex.presentation.translate.translator.TranslationSource
import com.torberex.presentation.translate.translator.Translator
import com.torberex.presentation.translate.translator.verify
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TextTranslationViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val detectLanguageUseCase: DetectLanguageUseCase,
    private val addRecentTranslationHistoryUseCase: AddRecentTranslationHistoryUseCase,
    private val toggleTranslateBookmarkUseCase: ToggleTranslateBookmarkUseCase,
    private val getTranslateLanguagePairUseCase: GetTranslateLanguagePairUseCase,
    private val updateTranslateFromLanguageIdUseCase: UpdateTranslateFromLanguageIdUseCase,
    private val updateTranslateToLanguageIdUseCase: UpdateTranslateToLanguageIdUseCase,
    private val swapTranslateLanguageUseCase: SwapTranslateLanguageUseCase,
    private val validRequestCheckUseCase: ValidRequestCheckUseCase,
    internal val getLiteRequestGuideVisibilityUseCase: GetLiteRequestGuideVisibilityUseCase,
    private val clipboard: Clipboard,
    private val translator: Translator,
) : MVIViewModel<TextTranslationIntent, TextTranslationState, TextTranslationEffect>() {

    override fun createInitialState() = TextTranslationState()

    /**
     * collectLatest cancels the handling of an earlier translator result as soon as a newer one
     * arrives, and the collection stops when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            translator.result.collectLatest(translatorResultCollector(this@TextTranslationViewModel))
        }
    }

    /**
     * Each intent maps to one handler. Navigation intents only emit effects, the romanize toggles
     * and OnTtsPlayDone are plain state reducers, and the suspending handlers may wait on use
     * cases or, for InputChanged, on a fixed delay.
     */
    override suspend fun processIntent(intent: TextTranslationIntent) {
        when (intent) {
            is TextTranslationIntent.SetUp -> setUp()
            is TextTranslationIntent.SetupArgument -> setupArgument(
                intent.content,
                intent.fromLangId,
                intent.toLangId
            )

            is TextTranslationIntent.LanguageChanged -> changeLanguages()
            is TextTranslationIntent.InputChanged -> onInputChange(intent.value)
            is TextTranslationIntent.LanguageClicked -> onLanguageClick(intent.value)
            is TextTranslationIntent.KeyboardVisibilityChanged -> onKeyboardVisibilityChange(intent.value)
            is TextTranslationIntent.TtsButtonClicked -> playTts(intent.value)

            TextTranslationIntent.SwapLanguage -> swapLanguages()
            TextTranslationIntent.BackButtonClicked -> onBackButtonClick()
            TextTranslationIntent.PastePrimaryClipToInput -> pastePrimaryClip()
            TextTranslationIntent.CopyTrTextToClipboard -> copyTrTextToClipboard()
            TextTranslationIntent.BookmarkClicked -> toggleBookmark()
            TextTranslationIntent.TranslationResultClicked -> onTranslationResultButtonClick()
            TextTranslationIntent.ShareClicked -> shareTranslation()
            TextTranslationIntent.RequestClicked -> clickRequest()
            TextTranslationIntent.RequestConfirm -> navigateToDestination(
                TranslateDestination.REQUEST
            )

            TextTranslationIntent.AiPlusClicked -> navigateToAiPlus()
            TextTranslationIntent.OtherMtClicked -> navigateToDestination(
                TranslateDestination.OTHER_MT
            )

            TextTranslationIntent.MoreSimilarTrClicked -> navigateToDestination(
                TranslateDestination.SIMILAR_TR
            )

            TextTranslationIntent.FromRomanizeClicked -> setState { romanizeFromToggled() }
            TextTranslationIntent.ToRomanizeClicked -> setState { romanizeToToggled() }
            TextTranslationIntent.OnTtsPlayDone -> setState { ttsPlayDone() }
        }
    }

    /**
     * The order matters: the language pair goes into state first, then the user is refreshed. A
     * failed user fetch throws, so clipboard syncing is skipped in that case.
     */
    private suspend fun setUp() {
        setUpLanguages()
        syncUser()
        syncClipboard()
    }

    /**
     * The clip read here is stored in state, and pastePrimaryClip later uses that stored copy
     * rather than reading the clipboard again.
     */
    private fun syncClipboard() {
        val primaryClip = clipboard.getPrimaryClip()
        setState {
            clipboardSynced(primaryClip)
        }
    }

    /**
     * Always asks for a refresh rather than cached data. A failure is rethrown out of
     * processIntent.
     */
    private suspend fun syncUser() {
        when (val result = getUserUseCase(CachePolicy(CachePolicy.Type.Refresh))) {
            is Result.Success -> {
                setState { userSynced(result.data) }
            }

            is Result.Failure -> throw result.exception
        }
    }

    /**
     * The given language ids are saved before setUp so that setUp's getLatestLanguagePair reads
     * them back. The content is cut to MAX_INPUT_LENGTH for both the input field and the
     * translation, so a 500-character argument keeps its first 400 characters.
     */
    private suspend fun setupArgument(content: String, fromLangId: Int, toLangId: Int) {
        updateLanguage(fromLangId, toLangId)
        setUp()
        emitUpdateInputEffect(content.take(MAX_INPUT_LENGTH))
        onInputChange(content.take(MAX_INPUT_LENGTH))
        setEffect { setupArgumentDone() }
    }

    /**
     * The results of both update use cases are not checked, and languageUpdated is emitted either
     * way.
     */
    private suspend fun updateLanguage(fromLangId: Int, toLangId: Int) {
        updateTranslateFromLanguageIdUseCase(
            UpdateTranslateFromLanguageIdUseCase.Params(
                fromLangId
            )
        )
        updateTranslateToLanguageIdUseCase(UpdateTranslateToLanguageIdUseCase.Params(toLangId))
        setEffect { languageUpdated() }
    }

    private suspend fun setUpLanguages() {
        val languagePair = getLatestLanguagePair()
        updateLanguagePairState(languagePair.from, languagePair.to)
    }

    /**
     * Ignored while a translation is running. The current translated text, cut to 400 characters,
     * is pushed into the input field because it becomes the new source. The pair is built from the
     * state's source language and target.
     */
    private suspend fun swapLanguages() {
        if (translator.isOnTranslating) return
        emitUpdateInputEffect(state.value.translation.translation.take(MAX_INPUT_LENGTH))
        state.value.run {
            swapTranslateLanguageUseCase(LanguagePair(from.language, to))
                .onCompleteSuspend { swapLanguagesCompleted(this@TextTranslationViewModel, it) }
        }
    }

    /**
     * Re-reads the stored pair, which may have been changed elsewhere, and compares it with the
     * current state.
     */
    private suspend fun changeLanguages() {
        val languagePair = getLatestLanguagePair()
        val latestFrom = languagePair.from
        val latestTo = languagePair.to

        onLanguageChanged(latestFrom, latestTo)
    }

    private suspend fun onLanguageChanged(
        newFrom: LanguageInfoEntity,
        newTo: LanguageInfoEntity
    ) {
        // While detection is active this branch always runs, even if the stored pair equals the
        // current one. Otherwise it runs only when the source or the target differs.
        if (
            state.value.from.isOnDetecting || state.value.from.language != newFrom
            || state.value.to != newTo
        ) {
            // The ongoing translation is cancelled before the pair changes, and the existing
            // content is then translated again with the new ids.
            cancelOnGoingTranslation()
            updateLanguagePairState(newFrom, newTo)
            translate(state.value.translation.content)
        }
    }

    /**
     * State is updated right away, before the delay. Input made only of whitespace counts as blank
     * and resets everything instead of translating.
     */
    private suspend fun onInputChange(newInput: String) {
        setState { inputChanged(newInput) }
        if (newInput.isBlank()) onInputBlank()
        else {
            // Short pause before detecting the language of the new input
            delay(TEXT_TRANSLATION_LANGUAGE_DETECT_PERIOD)
            detectLanguage(newInput)
            translate(newInput)
        }
    }

    /**
     * The state is captured before cancelling. If the source was in detecting mode, it falls back
     * to DEFAULT_TRANSLATION_FROM_LANGUAGE. Otherwise the chosen source language is kept.
     */
    private fun onInputBlank() {
        val translationState = state.value
        cancelOnGoingTranslation()
        updateLanguagePairState(
            from = when (translationState.from.isOnDetecting) {
                true -> DEFAULT_TRANSLATION_FROM_LANGUAGE
                else -> translationState.from.language
            },
            to = translationState.to
        )
        setState { inputBlankReset() }
        setEffect { inputBlankEffect() }
    }

    private suspend fun detectLanguage(input: String) {
        // Detection runs only in detecting mode. A fixed source language skips it, and translation
        // goes ahead with that language.
        if (state.value.from.isOnDetecting) {
            detectLanguageUseCase(input)
                .onCompleteSuspend { languageDetectCompleted(this@TextTranslationViewModel, it) }
        }
    }

    private fun updateLanguagePairState(from: LanguageInfoEntity, to: LanguageInfoEntity) {
        setState {
            languagePairUpdated(from, to)
        }
    }

    /**
     * A detected language equal to DEFAULT_TRANSLATION_FROM_LANGUAGE counts as unknown, and one
     * equal to the target counts as duplicated. Either case cancels the translation. Only the
     * unknown case clears the translation to emptyTranslation. For example, with English as the
     * target and English detected, the current translation is kept and isLanguageDuplicated is
     * true.
     */
    internal fun updateStateWithLanguageDetection(detected: LanguageInfoEntity) {
        val isUnknown = detected == DEFAULT_TRANSLATION_FROM_LANGUAGE
        val isLanguageDuplicated = detected == state.value.to
        if (isUnknown || isLanguageDuplicated) cancelOnGoingTranslation()

        val translation = if (isUnknown) emptyTranslation else state.value.translation
        setState {
            languageDetectionUpdated(
                detected,
                translation,
                isUnknown,
                isLanguageDuplicated
            )
        }
    }

    /**
     * The ids are read from the current state, so this must run after any pair or detection
     * update. An entry rejected by verify() returns without calling the translator.
     */
    private suspend fun translate(input: String) {
        val entry = TranslationEntry(
            content = input,
            fromLangId = state.value.from.language.id,
            toLangId = state.value.to.id
        )
        if (!entry.verify()) return
        translator.translate(entry, translationSourceByCurrentState())
    }

    // While the source language is still being detected, only machine translation is used
    private fun translationSourceByCurrentState() = when (state.value.from.isOnDetecting) {
        true -> TranslationSource.MT
        false -> TranslationSource.BOTH
    }

    /**
     * The language picker receives the default source language instead of the detected one while
     * detection is active.
     */
    private fun onLanguageClick(clickFrom: ClickFrom) {
        val (from, to) = state.value.run {
            when (this.from.isOnDetecting) {
                true -> DEFAULT_TRANSLATION_FROM_LANGUAGE
                false -> from.language
            } to to
        }

        setEffect { languageClickEffect(from, to, clickFrom) }
    }

    /**
     * Guest users get an effect and no use case call. For other users the translation snapshot is
     * passed both to the use case and to bookmarkToggled.
     */
    private suspend fun toggleBookmark() {
        val (userEntity, translation) = state.value.run {
            userEntity to translation
        }

        if (userEntity is UserEntity.GuestEntity) {
            setEffect { guestBookmarkEffect() }
            return
        }

        toggleTranslateBookmarkUseCase(translation)
            .onComplete { bookmarkToggled(this@TextTranslationViewModel, translation, it) }
    }

    /**
     * Each button acts as a toggle. If its side is playing, a stop effect is sent. Otherwise a
     * start effect carries the text and language code: the input with the source code, or the
     * translated text with the target code. The side's TTS state is reset after either effect.
     */
    private fun playTts(callSite: TextTranslationIntent.TtsButtonClicked.CallSite) {
        val translationState = state.value
        when (callSite) {
            TextTranslationIntent.TtsButtonClicked.CallSite.From -> {
                val (text, code) = translationState.run {
                    input to from.language.code
                }
                if (translationState.isFromTtsPlaying) {
                    setEffect { ttsFromStopEffect() }
                } else {
                    setEffect { ttsFromStartEffect(text, code) }
                }
                setState { ttsFromStateReset() }
            }

            TextTranslationIntent.TtsButtonClicked.CallSite.To -> {
                val (text, code) = translationState.run {
                    translation.translation to to.code
                }
                if (translationState.isToTtsPlaying) {
                    setEffect { ttsToStopEffect() }
                } else {
                    setEffect { ttsToStartEffect(text, code) }
                }
                setState { ttsToStateReset() }
            }
        }
    }

    /**
     * History is saved only when the keyboard hides, and before the visibility state changes.
     */
    private suspend fun onKeyboardVisibilityChange(isVisible: Boolean) {
        if (isVisible.not()) addRecentTranslationHistory()
        setState { keyboardVisibilityChanged(isVisible) }
    }

    private suspend fun onBackButtonClick() {
        addRecentTranslationHistory()
        setEffect { backButtonEffect() }
    }

    /**
     * The entity is built from the last translation in state. An entity that fails verify yields
     * null, and nothing is stored.
     */
    private suspend fun addRecentTranslationHistory() {
        val recentEntity = state.value.translation.run {
            TranslateRecentEntity(key, fromLangId, toLangId, content, translation, isBookmarked)
        }
        recentEntity.verify()?.let { addRecentTranslationHistoryUseCase(it) }
    }

    // Only entries with both languages set and non-blank texts are stored
    private fun TranslateRecentEntity.verify(): TranslateRecentEntity? {
        // An id of Int.MAX_VALUE is treated as an unset language.
        return if (fromLangId != Int.MAX_VALUE && toLangId != Int.MAX_VALUE
            && content.isNotBlank() && translation.isNotBlank()
        ) this
        else null
    }

    /**
     * A clip longer than 400 characters shows a toast but is still pasted, cut to its first 400
     * characters. The system clipboard is cleared in both cases.
     */
    private fun pastePrimaryClip() {
        state.value.run {
            if (primaryClip.length > MAX_INPUT_LENGTH) setToastEffect { pasteToastEffect() }
            clipboard.clearPrimaryClip()
            emitUpdateInputEffect(primaryClip.take(MAX_INPUT_LENGTH))
        }
    }

    /**
     * The deep link uses the translation's own language ids, not the current pair, so it matches
     * the text that was actually translated.
     */
    private fun onTranslationResultButtonClick() {
        val result = state.value.run {
            DeepLink.TranslateResult(
                fromLangId = translation.fromLangId,
                toLangId = translation.toLangId,
                original = translation.content,
                result = translation.translation
            )
        }
        setEffect { translationResultEffect(result) }
    }

    /**
     * For example, content "Hello" and translation "Hola" give "Hello (Hola)".
     */
    private fun shareTranslation() {
        val shareResult = state.value.run {
            "${translation.content} (${translation.translation})"
        }
        setEffect { shareEffect(shareResult) }
    }

    private fun copyTrTextToClipboard() {
        clipboard.copyToClipboard(state.value.translation.translation)
    }

    private suspend fun clickRequest() {
        // A local snapshot shadows the state property, so clickRequestCompleted sees the state as
        // it was when the click happened, even if state changes during the check.
        val state = state.value
        validRequestCheckUseCase(
            ValidRequestCheckUseCase.Params.Text(state.input, state.from.language.id, state.to.id)
        ).onCompleteSuspend { clickRequestCompleted(this@TextTranslationViewModel, state, it) }
    }

    /**
     * The effect carries a snapshot of the state taken when the call is made.
     */
    internal fun navigateToDestination(destination: TranslateDestination) {
        val translationState = state.value
        setEffect { navigateEffect(destination, translationState) }
    }

    private fun navigateToAiPlus() {
        val translationState = state.value
        setEffect { navigateToAiPlusEffect(translationState) }
    }

    /**
     * A failure is rethrown, so callers such as setUp and changeLanguages stop at this point.
     */
    private suspend fun getLatestLanguagePair() = when (
        val result = getTranslateLanguagePairUseCase(Unit)
    ) {
        is Result.Success -> result.data
        is Result.Failure -> throw result.exception
    }

    private fun emitUpdateInputEffect(text: String) {
        setEffect { updateInputEffect(text) }
    }

    private fun cancelOnGoingTranslation() {
        translator.cancel()
    }

    companion object {
        /**
         * The pause in milliseconds before detecting the language of new input.
         */
        private const val TEXT_TRANSLATION_LANGUAGE_DETECT_PERIOD = 200L
        /**
         * The maximum number of characters accepted as input, whether typed, pasted, swapped in or
         * passed as an argument.
         */
        private const val MAX_INPUT_LENGTH = 400
    }
}
