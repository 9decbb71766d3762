/*
 * Lays out the text translation screen and routes the view model's effects. Each navigation effect
 * becomes one of the caller's callbacks. Each dialog effect sets a local dialogEvent, which
 * TextTranslateDialogs reads, and warning effects set a local warning, which the loaded list
 * shows. The text-to-speech player follows the screen's lifecycle through intents sent to the view
 * model. Clicks reach the view model as remembered action objects keyed on the dispatch function.
 */
package com.torberex.presentation.translate.text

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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltScaffold
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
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
import com.torberex.presentation.translate.common.PasteSection
import com.torberex.presentation.translate.common.RequestWarningSection
import com.torberex.presentation.translate.common.ToneSelectorBottomSheet
import com.torberex.presentation.translate.common.Translating
import com.torberex.presentation.translate.model.TranslateDestination

/**
 * The text translate screen: language pair, input, translation, similar translations and the
 * request buttons. Every way out of the screen is one of the callbacks that the fragment maps to
 * navigation; the view model's effects choose which one.
 */
@Composable
fun TextTranslateScreen(
    viewModel: TextTranslateViewModel = hiltViewModel(),
    closeScreen: () -> Unit,
    openLanguageSelection: (ClickFrom, Int, Int) -> Unit,
    navigateToOtherMt: (LiteRequestArgument.Text) -> Unit,
    navigateToSimilarTr: (LiteRequestArgument.Text) -> Unit,
    navigateToEditScreen: (Int, Int, String, String) -> Unit,
    navigateToGuide: (LiteRequestArgument.Text) -> Unit,
    navigateToLitRequest: (LiteRequestArgument.Text) -> Unit,
    navigateToSignIn: () -> Unit,
    navigateToGotoAiPlus: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen shows the latest state
    // once it is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keying remember on viewModel keeps one function reference, so the click actions remembered
    // with it below are not rebuilt on each recomposition.
    val uiAction: (TextTranslateIntent) -> Unit = remember(viewModel) { viewModel::dispatch }
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboardState by rememberKeyboardState()
    // These two hold plain remember state rather than saveable state, so a dialog or warning that
    // is showing is lost when the screen is recreated.
    val dialogEvent = remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }
    val warning = remember { mutableStateOf<Warnings>(Warnings.None) }

    CollectEffect(viewModel) { effect ->
        when (effect) {
            is TextTranslateEffect.ShowWarning -> warning.value = effect.warning
            is TextTranslateEffect.ShareMessage -> context.share(effect.message)
            // The dialog effects only set dialogEvent; the dialog itself is composed by
            // TextTranslateDialogs, and only while the state is Loaded.
            TextTranslateEffect.ShowDuplicateChineseLanguageDialog ->
                dialogEvent.value = DialogEvent.DUPLICATE_CHINESE_LANGUAGE
            TextTranslateEffect.ShowNotSupportedLanguageDialog ->
                dialogEvent.value = DialogEvent.TTS_NOT_SUPPORTED
            TextTranslateEffect.ShowEmptyTranslatorAlert ->
                dialogEvent.value = DialogEvent.HAS_NO_ACTIVE_TRANSLATOR
            // Unlike the other events, VERIFY_EMAIL is built as a new instance each time, which is
            // why TextTranslateDialogs matches it with is.
            TextTranslateEffect.ShowVerifyEmailDialog -> dialogEvent.value = DialogEvent.VERIFY_EMAIL()
            TextTranslateEffect.ShowExpiredDialog -> dialogEvent.value = DialogEvent.AIPLUS_EXPIRED
            is TextTranslateEffect.NavigateToLanguagePicker -> openLanguageSelection(
                effect.clickFrom,
                effect.languagePair.from.id,
                effect.languagePair.to.id
            )
            is TextTranslateEffect.NavigateToTranslationResult -> navigateToEditScreen(
                effect.fromLangId,
                effect.toLangId,
                effect.content,
                effect.translation
            )
            is TextTranslateEffect.NavigateToTrDestination -> {
                // The four request destinations all receive the same argument built from the
                // effect; only the callback chosen below differs.
                val data = LiteRequestArgument.Text(
                    content = effect.content,
                    fromLangId = effect.fromLangId,
                    toLangId = effect.toLangId,
                    isAiplusAvailable = effect.isAiplusAvailable,
                    aiplusToneInfo = effect.aiplusToneInfo,
                    isAiplusResultReceived = effect.isAiplusResultReceived
                )
                when (effect.destination) {
                    TranslateDestination.LITE_REQUEST_GUIDE -> navigateToGuide(data)
                    TranslateDestination.SIMILAR_TR -> navigateToSimilarTr(data)
                    TranslateDestination.OTHER_MT -> navigateToOtherMt(data)
                    TranslateDestination.REQUEST -> navigateToLitRequest(data)
                }
            }
            TextTranslateEffect.NavigateToAiplusGuide -> navigateToGotoAiPlus()
            TextTranslateEffect.NavigateToAuth -> navigateToSignIn()
            TextTranslateEffect.NavPopback -> closeScreen()
            TextTranslateEffect.OnClearFocus -> focusManager.clearFocus()
        }
    }

    // The player lives as long as the screen: it is set up when the screen starts, stopped when
    // the screen is paused and shut down when the screen leaves.
    DisposableEffect(lifecycleOwner) {
        // The player is initialised when the effect enters. If lifecycleOwner changes, onDispose
        // first shuts down the old player and the new effect then initialises it again.
        uiAction(TextTranslateIntent.OnInitializeTtsPlayer)
        // Only a pause stops playback; nothing restarts it on resume.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) uiAction(TextTranslateIntent.OnStopTtsPlayer)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The shutdown intent is sent before the pause observer is removed.
        onDispose {
            uiAction(TextTranslateIntent.OnShutdownTtsPlayer)
            LifecycleObserverDisposable(lifecycleOwner, observer).dispose()
        }
    }

    // The view model is told the keyboard's visibility once at first composition and again on each
    // change.
    LaunchedEffect(keyboardState) {
        uiAction(TextTranslateIntent.OnKeyboardVisibilityChanged(keyboardState == Keyboard.Opened))
    }

    FltScaffold(
        navigationIcon = {
            IconButton(
                onClick = remember(uiAction) { NavigateBackAction(uiAction) },
                content = `ComposableSingletons$TextTranslateScreenKt`.`lambda-1`
            )
        },
        actions = `ComposableSingletons$TextTranslateScreenKt`.`lambda-2`
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // Copying the state to a local value lets the Loaded branch smart-cast it, which the
            // delegated state property does not allow.
            when (val currentState = state) {
                TextTranslateState.Loading -> LoadingScreen()
                // On a load error, the retry button sends a refresh intent through the remembered
                // RefreshAction.
                TextTranslateState.Error -> NetworkErrorScreen(
                    onClick = remember(uiAction) { RefreshAction(uiAction) }
                )
                is TextTranslateState.Loaded -> {
                    TextTranslateLoaded(
                        state = currentState,
                        keyboardState = keyboardState,
                        onEvent = uiAction,
                        warning = warning.value
                    )
                    // Dialogs are composed only in the Loaded state; an event set during Loading
                    // or Error stays in dialogEvent and is shown once the state becomes Loaded.
                    TextTranslateDialogs(
                        state = currentState,
                        dialogEvent = dialogEvent,
                        uiAction = uiAction
                    )
                }
            }
        }
    }
}

/**
 * The loaded screen: the language selector above a list of the input, the translation and, once
 * there is one, the AI+ tone, the similar translations and the request buttons.
 */
@Composable
internal fun TextTranslateLoaded(
    state: TextTranslateState.Loaded,
    keyboardState: Keyboard,
    onEvent: (TextTranslateIntent) -> Unit,
    warning: Warnings = Warnings.None
) {
    // The layout direction is read here and passed to the tone bottom sheet.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Whether the tone sheet is visible is held in saveable state, read below through .value, so
    // an open sheet survives the screen's recreation.
    val isToneSelectBottomSheetVisible = rememberSaveable { ToneSheetVisibilityInitializer() }

    Column(modifier = Modifier.fillMaxSize()) {
        LanguageSelector(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fromLanguage = state.fromLanguage.displayName,
            toLanguage = state.toLanguage.displayName(LanguageDisplayType.TEXT),
            onClickFromLanguage = remember(onEvent) { OpenFromLanguageAction(onEvent) },
            onClickToLanguage = remember(onEvent) { OpenToLanguageAction(onEvent) },
            onClickSwapLanguage = remember(onEvent) { SwapLanguageAction(onEvent) }
        )
        // Giving the list weight 1 makes it take all the height left below the language selector.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item { LoadedInputItem(state, keyboardState, onEvent).invoke(this) }
            // The paste offer is shown only while the input is empty and the clipboard holds text.
            if (state.input.isEmpty() && state.currentClip.isNotEmpty()) {
                item {
                    PasteSection(
                        modifier = Modifier.padding(16.dp),
                        target = state.currentClip,
                        onClickPaste = remember(onEvent) { PasteClipboardAction(onEvent) }
                    )
                }
            }
            // Each of the warning's messages is looked up in LangSet, and the results are joined
            // with spaces into one line.
            if (warning != Warnings.None) {
                item {
                    RequestWarningSection(
                        modifier = Modifier.padding(16.dp),
                        warningText = warning.message.joinToString(" ") { LangSet[it] }
                    )
                }
            }
            // Everything below the input appears only when there is input and the state marks it
            // as translatable.
            if (state.input.isNotEmpty() && state.isTranslatable) {
                item(content = `ComposableSingletons$TextTranslateScreenKt`.`lambda-3`)
                item { TranslationResultItem(state, keyboardState, onEvent).invoke(this) }
                // The stop control appears while either flag is set and sends a stop intent.
                if (state.isTranslating || state.isLoading) {
                    item {
                        Translating(
                            modifier = Modifier.padding(16.dp),
                            onUiAction = remember(onEvent) { StopTranslatingAction(onEvent) }
                        )
                    }
                }
                if (state.isAiplusAvailable && state.tones.isNotEmpty()) {
                    item {
                        InputToneSelector(
                            selectedToneType = state.tones.getOrElse(state.selectedToneIndex) { state.tones.first() },
                            modifier = Modifier.padding(16.dp),
                            onClick = remember { ShowToneSelectAction(isToneSelectBottomSheetVisible) }
                        )
                    }
                }
                if (state.similarTranslations.isNotEmpty()) {
                    item { TextTranslateLoadedSimilarSection(state, onEvent) }
                }
                // The request buttons appear only once the translation text is not empty.
                if (state.trInfo.translation.isNotEmpty()) {
                    item { TextTranslateLoadedButtons(onEvent) }
                }
            }
        }
    }

    // The sheet is composed outside the Column, so it covers the whole screen rather than taking a
    // place in the list.
    if (isToneSelectBottomSheetVisible.value) {
        // Dismissing the sheet only hides it. Picking a tone also receives the visibility state
        // along with onEvent.
        ToneSelectorBottomSheet(
            tones = state.tones,
            selectedIndex = state.selectedToneIndex,
            isRtl = isRtl,
            onDismiss = remember { HideToneSelectAction(isToneSelectBottomSheetVisible) },
            onClickTone = remember(onEvent) { ToneSelectAction(onEvent, isToneSelectBottomSheetVisible) }
        )
    }
}

/**
 * The dialogs that the view model's effects open; each one clears the event when it closes.
 */
@Composable
private fun TextTranslateDialogs(
    state: TextTranslateState.Loaded,
    dialogEvent: MutableState<DialogEvent>,
    uiAction: (TextTranslateIntent) -> Unit
) {
    // NONE and any other event fall through to else, so no dialog is shown.
    when (dialogEvent.value) {
        // Every dialog clears dialogEvent on both dismiss and confirm, so it shows once per
        // effect.
        DialogEvent.DUPLICATE_CHINESE_LANGUAGE -> FltComposeDialog(
            message = LangSet["Lite_chinese_error"],
            confirmText = LangSet["confirm"],
            onDismiss = ClearDialogEvent1(dialogEvent),
            onClickConfirmed = ClearDialogEvent1(dialogEvent)
        )
        DialogEvent.TTS_NOT_SUPPORTED -> FltComposeDialog(
            message = LangSet["ai_not_support"],
            confirmText = LangSet["confirm"],
            onDismiss = ClearDialogEvent2(dialogEvent),
            onClickConfirmed = ClearDialogEvent2(dialogEvent)
        )
        // The message is filled with the two language names. Confirming first clears the event and
        // then sends the request through RequestConfirmAction, while cancelling only clears it.
        DialogEvent.HAS_NO_ACTIVE_TRANSLATOR -> FltComposeDialog(
            message = LangSet["no_translator_app"].replaceLangSet(
                state.fromLanguage.displayName,
                state.toLanguage.displayName(LanguageDisplayType.TEXT)
            ),
            confirmText = LangSet["request"],
            cancelText = LangSet["cancel"],
            onDismiss = ClearDialogEvent3(dialogEvent),
            onClickCanceled = ClearDialogEvent3(dialogEvent),
            onClickConfirmed = {
                ClearDialogEvent3(dialogEvent)()
                RequestConfirmAction(uiAction)()
            }
        )
        is DialogEvent.VERIFY_EMAIL -> FltComposeDialog(
            title = LangSet["req_email_val"],
            message = LangSet["req_email_val_desc"],
            confirmText = LangSet["confirm"],
            onDismiss = ClearDialogEvent4(dialogEvent),
            onClickConfirmed = ClearDialogEvent4(dialogEvent)
        )
        // An expired AI+ plan shows the generic request-failure message with a single confirm
        // button.
        DialogEvent.AIPLUS_EXPIRED -> FltComposeDialog(
            message = LangSet["request_fail"],
            confirmText = LangSet["confirm"],
            onDismiss = ClearDialogEvent5(dialogEvent),
            onClickConfirmed = ClearDialogEvent5(dialogEvent)
        )
        else -> Unit
    }
}
