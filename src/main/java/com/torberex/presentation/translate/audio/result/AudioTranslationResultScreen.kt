/*
 * Shows the result of one audio translation. The view model's state chooses between the loading,
 * error and loaded layouts. Its effect stream drives the navigation callbacks, toasts, sharing,
 * and which dialog is open. Dialog effects only write the local dialogEvent and
 * emptyTranslatorMessage; AudioTranslationResultDialog reads those values to draw the dialog and
 * resets them when it closes. The loaded layout owns a MediaPlayer for the recorded file, tied to
 * the screen lifecycle and to transient audio focus, and places its sections in one LazyColumn.
 * User actions go back to the view model as intents through dispatch.
 */
package com.torberex.presentation.translate.audio.result

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.toastS
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltCustomComposeDialog
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.enums.SttEngineType
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.AudioTrWarningPurpose
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.displayName
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.Keyboard
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.rememberKeyboardState
import com.torberex.presentation.translate.common.InputToneSelector
import com.torberex.presentation.translate.common.LanguageSelector
import com.torberex.presentation.translate.common.ToneSelectorBottomSheet
import com.torberex.presentation.translate.common.Translating
import com.torberex.presentation.translate.model.TranslateDestination

/**
 * The result of one recording: playback, the editable transcript, its translation with the row of
 * actions, similar translations and the request buttons. Navigation leaves through the callbacks.
 */
@Composable
fun AudioTranslationResultScreen(
    viewModel: AudioTranslationResultViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    onTranslateClick: (Long, Long, Boolean, Int) -> Unit,
    onLanguagePickerClick: (ClickFrom, Int, Int) -> Unit,
    onVerifyClick: () -> Unit,
    onTranslateDestinationClick: (String, Int, Int, String, SttEngineType, TranslateDestination, Boolean, String, Boolean) -> Unit,
    onDeepLinkClick: (DeepLink) -> Unit,
    onAiPlusGuideClick: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val isAiplusTranslating by viewModel.isAiplusTranslating.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val keyboard by rememberKeyboardState()
    // The direction is read here and passed into the tone sheet, which applies it itself.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // A bound method reference compares equal for the same view model, so the remember(action)
    // keys below are not invalidated by recomposition.
    val action: (AudioTranslationResultIntent) -> Unit = viewModel::dispatch
    // This is held with plain remember, so it starts at NONE and changes only through the effects
    // and dialogs in this file.
    val dialogEvent = remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }
    // ShowEmptyTranslatorAlert sets this together with dialogEvent, and it becomes the body text
    // of the no-translator dialog.
    val emptyTranslatorMessage = remember { mutableStateOf("") }
    // The tone selector, the sheet's dismiss action and the tone-select action all receive this
    // state, and its value decides whether the sheet is composed at all.
    val isToneSelectBottomSheetVisible = remember(calculation = IsToneSelectBottomSheetVisibleInitializer)

    // Navigation effects pass their fields straight to the matching callback, in the order of its
    // parameters. Dialog effects only set state, so the dialog shows on the next recomposition.
    // Effect types not listed fall into the empty else branch and are dropped.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is AudioTranslationResultEffect.NavigateToLogin -> onLoginClick()
            is AudioTranslationResultEffect.NavigateToTrDestination -> onTranslateDestinationClick(
                effect.sttText,
                effect.fromLangId,
                effect.toLangId,
                effect.filePath,
                effect.sttType,
                effect.destination,
                effect.isAiplusAvailable,
                effect.aiplusToneInfo,
                effect.isAiplusResultReceived
            )
            is AudioTranslationResultEffect.NavigateToLanguagePicker -> onLanguagePickerClick(
                effect.clickFrom,
                effect.pair.from.id,
                effect.pair.to.id
            )
            is AudioTranslationResultEffect.NavigateToAiplusGuide -> onAiPlusGuideClick()
            is AudioTranslationResultEffect.NavigateToAudioTranslation -> onTranslateClick(
                effect.debounceDuration,
                effect.throttleDuration,
                effect.isAiplusAvailable,
                effect.aiplusToneIndex
            )
            is AudioTranslationResultEffect.ShowEmptyTranslatorAlert -> {
                // The message is stored before the event that opens the dialog that shows it.
                emptyTranslatorMessage.value = effect.message
                dialogEvent.value = DialogEvent.HAS_NO_ACTIVE_TRANSLATOR
            }
            is AudioTranslationResultEffect.ShowExpiredDialog -> {
                dialogEvent.value = DialogEvent.AIPLUS_EXPIRED
            }
            is AudioTranslationResultEffect.ShowDuplicateChineseLanguageDialog -> {
                dialogEvent.value = DialogEvent.DUPLICATE_CHINESE_LANGUAGE
            }
            is AudioTranslationResultEffect.NavigateToAccountInfo -> onVerifyClick()
            is AudioTranslationResultEffect.NavigateToTrResultFullScreen -> onDeepLinkClick(effect.deeplink)
            is AudioTranslationResultEffect.Share -> context.share(effect.message)
            is AudioTranslationResultEffect.ShowWarning -> {
                // Each entry of the warning's message is a LangSet key. The keys are looked up and
                // joined with single spaces into one short toast.
                context.toastS(effect.warning.message.joinToString(" ") { LangSet[it] })
            }
            is AudioTranslationResultEffect.ShowWarningDialog -> {
                // The purpose travels inside the event so the dialog can pick between its
                // delete-audio wording and its edit-request wording.
                dialogEvent.value = DialogEvent.AUDIO_TR_WARNING(effect.purpose)
            }
            else -> {}
        }
    }

    // The system back gesture uses the same callback as the top bar's back icon.
    BackHandler(onBack = onBackClick)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.defaultBase)
    ) {
        TorberexTopAppBar(
            navigationIcon = { IconButton(onClick = onBackClick, content = AudioTranslationResultBackIcon) },
            actions = AudioTranslationResultTopBarActions
        )

        // The state is copied into a local val so the smart cast to each subtype holds inside its
        // branch, which a delegated property would not allow.
        when (val current = state) {
            is AudioTranslationResultState.Loading -> LoadingScreen()
            is AudioTranslationResultState.Error -> NetworkErrorScreen(
                onClick = remember(action) { RefreshAction(action) }
            )
            is AudioTranslationResultState.Success -> {
                // Language names use their AUDIO display form. The three taps dispatch through
                // wrappers that are remembered per view model, so new lambdas are not made on
                // every recomposition.
                LanguageSelector(
                    fromLanguage = current.languagePair.from.displayName(LanguageDisplayType.AUDIO),
                    toLanguage = current.languagePair.to.displayName(LanguageDisplayType.AUDIO),
                    onClickFromLanguage = remember(viewModel) { OnClickFromLanguageAction(viewModel::dispatch) },
                    onClickToLanguage = remember(viewModel) { OnClickToLanguageAction(viewModel::dispatch) },
                    onClickSwapLanguage = remember(viewModel) { OnClickSwapLanguageAction(viewModel::dispatch) }
                )

                // weight(1f) gives the list the height that is left in the Column, which keeps the
                // tone selector below it pinned to the bottom.
                AudioTranslationResultLoaded(
                    modifier = Modifier.weight(1f),
                    state = current,
                    keyboard = keyboard,
                    isAiplusTranslating = isAiplusTranslating,
                    uiAction = action,
                    onStopTranslating = remember(viewModel) { OnClickStopTranslatingAction(viewModel::dispatch) }
                )

                // The selector appears only when AI+ is available and at least one tone exists.
                // getOrElse falls back to the first tone when selectedToneIndex is out of range;
                // for example, index 3 with two tones shows tones[0].
                if (current.isAiplusAvailable && current.tones.isNotEmpty()) {
                    InputToneSelector(
                        selectedToneType = current.tones.getOrElse(current.selectedToneIndex) { current.tones.first() },
                        modifier = Modifier.padding(12.dp),
                        onClick = remember { ShowToneSelectBottomSheetAction(isToneSelectBottomSheetVisible) }
                    )
                }

                // The sheet is composed only while the flag is true. Its dismiss action and its
                // tone action are both built with the same flag.
                if (isToneSelectBottomSheetVisible.value) {
                    ToneSelectorBottomSheet(
                        tones = current.tones,
                        selectedIndex = current.selectedToneIndex,
                        isRtl = isRtl,
                        onDismiss = remember { HideToneSelectBottomSheetAction(isToneSelectBottomSheetVisible) },
                        onClickTone = remember(action) { SelectToneAction(action, isToneSelectBottomSheetVisible) }
                    )
                }
            }
        }
    }

    // This sits outside the Column, so a dialog can open in every state, including Loading and
    // Error, which is why it receives the whole state rather than only Success.
    AudioTranslationResultDialog(
        dialogEvent = dialogEvent,
        state = state,
        action = action,
        emptyTranslatorMessage = emptyTranslatorMessage.value
    )
}

/**
 * The content of a loaded result, as one scrolling list. Playback of the recorded file runs here.
 */
@Composable
internal fun AudioTranslationResultLoaded(
    modifier: Modifier = Modifier,
    state: AudioTranslationResultState.Success,
    keyboard: Keyboard,
    isAiplusTranslating: Boolean = false,
    uiAction: (AudioTranslationResultIntent) -> Unit = NoOpIntentHandler,
    onStopTranslating: () -> Unit = NoOpAction,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val isMediaPlaying = remember { mutableStateOf(false) }
    // A new player is made only when the recording path changes. The DisposableEffect below is
    // keyed on the player, so it runs again for each new instance.
    val mediaPlayer = remember(state.recordingFilePath) { createMediaPlayer(state.recordingFilePath) }
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Audio focus is abandoned with the same request object that was used to gain it, so this one
    // remembered instance is shared with the player section and with every abandon call here.
    val focusRequest = remember {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .build()
    }

    // Playback stops when the screen goes to the background; the player is released with it.
    DisposableEffect(mediaPlayer) {
        // When playback finishes on its own, the flag is cleared and OnFinishPlaying is
        // dispatched. Clearing the flag also restarts the LaunchedEffect below, which gives up
        // focus.
        mediaPlayer.setOnCompletionListener {
            isMediaPlaying.value = false
            uiAction(AudioTranslationResultIntent.OnFinishPlaying)
        }
        // The player is paused only while it is playing, so a pause while idle leaves the player
        // untouched. In that case focus is abandoned here directly, before the flag is cleared.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE && isMediaPlaying.value) {
                mediaPlayer.pause()
                audioManager.abandonAudioFocusRequest(focusRequest)
                isMediaPlaying.value = false
            }
        }
        // The observer is registered each time the effect runs. It is then handed, together with
        // the player, to MediaPlayerDisposable, whose result becomes this effect's onDispose.
        lifecycleOwner.lifecycle.addObserver(observer)
        MediaPlayerDisposable(lifecycleOwner, observer, mediaPlayer)
    }

    // Playback that ends or pauses gives up audio focus.
    LaunchedEffect(isMediaPlaying.value) {
        if (!isMediaPlaying.value) audioManager.abandonAudioFocusRequest(focusRequest)
        // The updater runs inside this effect's coroutine, which Compose cancels and relaunches
        // every time isMediaPlaying changes.
        PlaybackPositionUpdater(uiAction, mediaPlayer, isMediaPlaying).run()
    }

    // Each section's content object is built during composition and invoked inside its own list
    // item below.
    val soundPlayerSection = SoundPlayerSection(state, uiAction, isMediaPlaying, audioManager, focusRequest, mediaPlayer)
    val inputSection = InputSectionContent(state, keyboard, uiAction)
    val translationTextItem = TranslationTextItem(state, keyboard, uiAction)
    val similarTranslateItem = SimilarTranslateItem(state, uiAction)
    val otherMtRequestItem = OtherMtRequestItem(uiAction)

    // The item order is: player, transcript input, divider, an optional AI+ progress row,
    // translation, optional similar translations, and the request for another translation.
    LazyColumn(modifier = modifier) {
        item { soundPlayerSection.run { invoke() } }
        item { inputSection.run { invoke() } }
        item(content = AudioTranslationResultDividerItem)
        // The progress row exists only while AI+ is translating. Its stop tap goes to
        // onStopTranslating, not to uiAction.
        if (isAiplusTranslating) {
            item { Translating(modifier = Modifier.padding(horizontal = 16.dp), onUiAction = onStopTranslating) }
        }
        item { translationTextItem.run { invoke() } }
        // An empty list of similar translations adds no item, so no empty section is drawn.
        if (state.similarTranslations.isNotEmpty()) {
            item { similarTranslateItem.run { invoke() } }
        }
        item { otherMtRequestItem.run { invoke() } }
    }
}

/**
 * Draws at most one dialog, chosen by the current dialogEvent; NONE and any unlisted event draw
 * nothing. Confirm paths that run an action set NONE themselves afterwards. Every other close path
 * goes through an action that receives dialogEvent.
 */
@Composable
private fun AudioTranslationResultDialog(
    dialogEvent: MutableState<DialogEvent>,
    state: AudioTranslationResultState,
    action: (AudioTranslationResultIntent) -> Unit,
    emptyTranslatorMessage: String,
) {
    when (val event = dialogEvent.value) {
        is DialogEvent.AUDIO_TR_WARNING -> {
            val content = AudioTrWarningContent(event, state, action)
            val confirm = ConfirmAudioTrWarningAction(action, event)
            val reset = ResetWarningDialogsAction(action, dialogEvent)
            // DeleteAudio gets the voice_will_gone title and a plain confirm button. Every other
            // purpose gets the edit-request title and button.
            val isDeleteAudio = event.purpose == AudioTrWarningPurpose.DeleteAudio
            FltCustomComposeDialog(
                title = if (isDeleteAudio) LangSet["voice_will_gone"] else LangSet["flt_req_voice_edit_mdl_ttl"],
                content = { content() },
                confirmText = if (isDeleteAudio) LangSet["confirm"] else LangSet["flt_req_voice_edit_mdl_btn"],
                cancelText = LangSet["cancel"],
                onClickConfirmed = {
                    confirm()
                    dialogEvent.value = DialogEvent.NONE
                },
                onClickCanceled = reset,
                onDismiss = reset
            )
        }

        // Confirm runs the request action and then sets NONE itself. Cancel and dismiss each get
        // their own clear action.
        DialogEvent.HAS_NO_ACTIVE_TRANSLATOR -> {
            val requestConfirm = RequestConfirmAction(action)
            FltComposeDialog(
                message = emptyTranslatorMessage,
                confirmText = LangSet["request"],
                cancelText = LangSet["cancel"],
                onDismiss = ClearDialogEvent6(dialogEvent),
                onClickCanceled = ClearDialogEvent6(dialogEvent),
                onClickConfirmed = {
                    requestConfirm()
                    dialogEvent.value = DialogEvent.NONE
                }
            )
        }

        // This is an information-only dialog with a single button; confirm and dismiss are built
        // from the same clear action type.
        DialogEvent.DUPLICATE_CHINESE_LANGUAGE -> FltComposeDialog(
            message = LangSet["Lite_chinese_error"],
            confirmText = LangSet["confirm"],
            onDismiss = ClearDialogEvent7(dialogEvent),
            onClickConfirmed = ClearDialogEvent7(dialogEvent)
        )

        // This is built the same way as the Chinese-language dialog: one button, with confirm and
        // dismiss both using the same clear action type.
        DialogEvent.AIPLUS_EXPIRED -> FltComposeDialog(
            message = LangSet["ai_tip_limit_no_more"],
            confirmText = LangSet["confirm"],
            onDismiss = ClearDialogEvent9(dialogEvent),
            onClickConfirmed = ClearDialogEvent9(dialogEvent)
        )

        else -> {}
    }
}

/**
 * A player prepared on the recorded file; an empty or unreadable path gives an idle player that
 * plays nothing.
 */
private fun createMediaPlayer(path: String): MediaPlayer = MediaPlayer().apply {
    // If setDataSource or prepare fails, runCatching swallows the error and the player is still
    // returned. prepare is synchronous, so the file is read on the calling thread, which here is
    // the composition.
    runCatching {
        setDataSource(path)
        prepare()
    }
}
