/*
 * Hosts the AI+ text screen, where a Hilt-injected MVI fragment sets a Compose tree that renders
 * AiPlusHomeViewModel's state and turns most user actions into AiPlusHomeIntent dispatches.
 * AiPlusHomeScreen finds the hosting fragment, starts effect collection and a fragment-result
 * listener, and then asks for a refresh with the text passed in the fragment's arguments. While
 * the state is Loaded, it draws AiPlusHomeLoaded and, on demand, a doc-type bottom sheet.
 * AiPlusHomeLoaded keeps its own copy of the input text and syncs it from the argument, the state
 * and clipboard changes. Outside callers holding the fragment reset the ViewModel through clear().
 */
package com.torberex.presentation.aiplus.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.aiplus.databinding.FragmentAiPlusHomeBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.defaultElevation
import com.torberex.design.compose.theme.space16
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.aiplus.R
import com.torberex.presentation.aiplus.screen.home.AiPlusInput
import com.torberex.presentation.aiplus.screen.home.AiPlusLoadingButton
import com.torberex.presentation.aiplus.screen.home.AiPlusRequestButton
import com.torberex.presentation.aiplus.screen.home.AiPlusResultSection
import com.torberex.presentation.aiplus.screen.home.AiPlusResultTrSection
import com.torberex.presentation.aiplus.screen.home.DocTypeSelector
import com.torberex.presentation.aiplus.screen.home.LanguageSelector
import com.torberex.presentation.aiplus.screen.ui.ClipboardPasteView
import com.torberex.presentation.aiplus.screen.ui.WarningView
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.parseWarningText
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import kotlinx.coroutines.launch

/**
 * A fragment Class about ai+ home page
 * ai+ 메인 페이지
 */
@AndroidEntryPoint(MVIFragment::class)
class AiPlusHomeFragment :
    Hilt_AiPlusHomeFragment<
        FragmentAiPlusHomeBinding,
        AiPlusHomeIntent,
        AiPlusHomeState,
        AiPlusHomeEffect
    >(FragmentAiPlusHomeBinding::inflate) {

    // Text handed in under "aiplus_argument_key", or empty when that entry or the whole arguments
    // Bundle is missing; it becomes the screen's initial input.
    private var argument = ""

    // The viewModels delegate uses this fragment as store owner; AiPlusHomeScreen's default
    // viewModel() resolves through the same owner when composed in this fragment's view, so both
    // use one instance.
    override val viewModel: AiPlusHomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned after super.onViewCreated; the setContent lambda in initView reads this field
        // each time it composes, not when setContent is called.
        argument = arguments?.getString("aiplus_argument_key") ?: ""
    }

    override fun initView() {
        // The Compose tree lives inside the binding's ComposeView, wrapped in TorberexTheme so the
        // theme tokens used below resolve.
        binding.composeView.setContent {
            TorberexTheme {
                AiPlusHomeScreen(argument)
            }
        }
        // Logs the page view each time initView runs.
        EventLogger.log("page_aiplus_translate_text")
    }

    // State and effects are consumed inside the composable (collectAsStateWithLifecycle and the
    // effect collector), so these fragment hooks do nothing.
    override fun processState(state: AiPlusHomeState) {}

    override fun processEffect(effect: AiPlusHomeEffect) {}

    // Lets code holding the fragment reset the screen through the same intent channel the UI uses.
    fun clear() {
        viewModel.dispatch(AiPlusHomeIntent.Reset)
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so argument stays empty and Refresh receives "".
         */
        fun newInstance() = AiPlusHomeFragment()
    }
}

/**
 * Stateful entry that gathers state, the host fragment and the sheet state, then passes plain
 * values and callbacks to AiPlusHomeLoaded; it has to be composed inside an AiPlusHomeFragment
 * view, because findFragment throws IllegalStateException otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AiPlusHomeScreen(
    argument: String = "",
    viewModel: AiPlusHomeViewModel = viewModel()
) {
    val context = LocalContext.current
    val fragment = LocalView.current.findFragment<AiPlusHomeFragment>()
    // Lifecycle-aware collection, so updates pause while the host lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saved across configuration changes, so an open doc-type sheet is shown again after rotation;
    // it starts from the sheet's visibility, which is false for a new hidden sheet.
    var isBottomSheetOpen by rememberSaveable { mutableStateOf(sheetState.isVisible) }

    // Keyed on a constant, so it runs once when the screen enters composition and is cancelled
    // when it leaves; a later entry repeats all three steps.
    LaunchedEffect(true) {
        // Runs in a child coroutine so it proceeds alongside the next steps and ends with this
        // effect's scope.
        launch { AiPlusHomeEffectCollector(viewModel, context, fragment)() }
        // Registered on the fragment under this key; registering again for the same key replaces
        // the earlier listener.
        fragment.setFragmentResultListener(
            "TRANSLATE_LANGUAGE_CHANGE_KEY",
            AiPlusHomeLanguageResultListener(viewModel)::invoke
        )
        // Asks the ViewModel to load with the passed-in text; until the state is Loaded, only the
        // top bar is drawn.
        viewModel.dispatch(AiPlusHomeIntent.Refresh(argument))
    }

    Column {
        // Each action builds a small action object per click and invokes it at once, close calls
        // navPopBack on the fragment, and help is the only button that dispatches an intent
        // inline.
        TorberexTopAppBar(
            title = {
                Text(
                    text = "Torberex AI+",
                    style = TorberexTheme.typos.bold.font18
                )
            },
            actions = {
                IconButton(onClick = { AiPlusHistoryOpener(fragment)() }) {
                    AiPlusListIcon()
                }
                IconButton(onClick = { AiPlusShareClickAction(viewModel)() }) {
                    AiPlusShareIcon()
                }
                IconButton(onClick = { fragment.navPopBack() }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                IconButton(
                    onClick = {
                        viewModel.dispatch(AiPlusHomeIntent.OnClickHelp)
                    }
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_help_md),
                        contentDescription = null,
                        tint = TorberexTheme.colors.icon.onBgHelp
                    )
                }
            }
        )

        // Binding the delegated state to st allows the smart cast and gives the branch and its
        // lambdas one fixed snapshot.
        when (val st = state) {
            is AiPlusHomeState.Loading -> {}
            is AiPlusHomeState.Loaded -> {
                val isRtl = fragment.isLayoutRtl()

                // Each callback becomes an intent, except the two language pickers and the
                // doc-type click. The pickers deep-link with both current language ids, and the
                // doc-type click only opens the local sheet.
                AiPlusHomeLoaded(
                    Modifier,
                    st,
                    argument,
                    isRtl,
                    onLanguageFromClicked = {
                        fragment.deepLink(
                            DeepLink.TranslateLanguagePicker(
                                type = LanguageDisplayType.AIPLUS,
                                clickFrom = ClickFrom.From,
                                latestFromLangId = st.languagePair.from.id,
                                latestToLangId = st.languagePair.to.id,
                            ),
                            noneOption
                        )
                    },
                    onLanguageToClicked = {
                        fragment.deepLink(
                            DeepLink.TranslateLanguagePicker(
                                type = LanguageDisplayType.AIPLUS,
                                clickFrom = ClickFrom.To,
                                latestFromLangId = st.languagePair.from.id,
                                latestToLangId = st.languagePair.to.id,
                            )
                        )
                    },
                    onLanguageSwapped = {
                        viewModel.dispatch(AiPlusHomeIntent.OnSwapLanguage)
                    },
                    onClickDocType = { isBottomSheetOpen = true },
                    onAiPlusRequestClicked = {
                        viewModel.dispatch(AiPlusHomeIntent.OnClickRequestAiPlus)
                    },
                    onCopyClicked = {
                        viewModel.dispatch(
                            AiPlusHomeIntent.OnClickTextCopy(it)
                        )
                    },
                    onRequestTrClicked = {
                        viewModel.dispatch(AiPlusHomeIntent.OnClickRequestAiPlusTr)
                    },
                    onInputChanged = {
                        viewModel.dispatch(AiPlusHomeIntent.OnChangedInputText(it))
                    },
                    onInputClearClicked = {
                        viewModel.dispatch(AiPlusHomeIntent.OnChangedInputText(""))
                    },
                    onPasteClicked = {
                        viewModel.dispatch(AiPlusHomeIntent.OnClickPaste)
                    },
                )

                // Rows are built from docTypeList in order, so the clicked index maps back to the
                // same entry; labels go through LangSet, while the raw key is dispatched. Example:
                // ["a","b"] with selectedDocType "b" marks row 1, and tapping row 0 closes the
                // sheet and dispatches OnSelectedDocType("a"); a null selection marks no row.
                if (isBottomSheetOpen) {
                    TextSelectionBottomSheet(
                        title = LangSet.get("ai_main_cat_ttl"),
                        items = st.docTypeList.map {
                            SelectableText(
                                LangSet.get(it),
                                it == st.selectedDocType
                            )
                        },
                        onItemClick = { index ->
                            isBottomSheetOpen = false
                            viewModel.dispatch(
                                AiPlusHomeIntent.OnSelectedDocType(st.docTypeList[index])
                            )
                        },
                        onDismissRequest = { isBottomSheetOpen = false },
                        isRtl = fragment.isLayoutRtl(),
                        sheetState = sheetState
                    )
                }
            }
        }


    }
}

/**
 * Draws the Loaded state and reports events only through its callbacks, which default to no-ops so
 * the preview can omit them; the only state it owns is the text shown in the input box.
 */
@Composable
private fun AiPlusHomeLoaded(
    modifier: Modifier = Modifier,
    state: AiPlusHomeState.Loaded,
    argument: String,
    isRtl: Boolean,
    onLanguageFromClicked: () -> Unit = {},
    onLanguageToClicked: () -> Unit = {},
    onLanguageSwapped: () -> Unit = {},
    onClickDocType: () -> Unit = {},
    onAiPlusRequestClicked: () -> Unit = {},
    onCopyClicked: (String) -> Unit = {},
    onRequestTrClicked: () -> Unit = {},
    onInputChanged: (String) -> Unit = {},
    onInputClearClicked: () -> Unit = {},
    onPasteClicked: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Local copy of the field text; remember keeps it only while this composable stays in
    // composition, so a drop back to Loading discards it and it restarts from "".
    val inputText = remember { mutableStateOf("") }

    // Restarts only when hasInitialized flips: before initialization it sets the field to the
    // passed-in argument, and afterwards to state.input. Example: argument "hello" with
    // hasInitialized false sets "hello", and once the flag turns true the field is set to
    // state.input.
    LaunchedEffect(state.hasInitialized) {
        inputText.value = if (state.hasInitialized) state.input else argument
    }

    // Once the clipboard is empty, take the input back from the state.
    LaunchedEffect(state.primaryClip) {
        // Keyed on the clip text, so it runs on first composition and after each clip change; a
        // non-empty clip leaves the field untouched.
        if (state.primaryClip.isEmpty()) {
            inputText.value = state.input
        }
    }

    // The whole body scrolls vertically: the top card holds the input controls, an optional second
    // card holds the results, and the bottom column holds warnings or the paste offer.
    Column(
        modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase)
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            Card(
                modifier = Modifier.padding(bottom = defaultElevation),
                shape = RectangleShape,
                elevation = CardDefaults.cardElevation(defaultElevation = defaultElevation),
            ) {

                Column(
                    modifier = Modifier.background(TorberexTheme.colors.background.groupedUpperBase)
                ) {
                    // The from label comes precomputed from state, while the to label is built
                    // here from the pair with the AI+ display type.
                    LanguageSelector(
                        state.fromLanguageName,
                        state.languagePair.to.displayName(
                            LanguageDisplayType.AIPLUS
                        ),
                        onFromClick = onLanguageFromClicked,
                        onToClick = onLanguageToClicked,
                        onSwapClick = onLanguageSwapped
                    )
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = TorberexTheme.colors.label.onBgSecondary
                    )
                    // The field shows the local copy, not state.input; the change and clear
                    // actions receive both their callback and that copy.
                    AiPlusInput(
                        inputText.value,
                        state.maxInputSize,
                        isRtl,
                        AiPlusInputChangeAction(state, onInputChanged, inputText),
                        AiPlusInputClearAction(onInputClearClicked, inputText)
                    )

                    Spacer(Modifier.size(space16))

                    // Shows the selected doc-type key translated through LangSet, or the
                    // placeholder key "ai_main_cat_drp" when the selection is null.
                    DocTypeSelector(
                        LangSet.get(state.selectedDocType ?: "ai_main_cat_drp"),
                        isRtl,
                        Modifier.padding(horizontal = space16),
                        AiPlusDocTypeClickAction(onClickDocType),
                    )

                    // While a request runs, the loading button replaces the request button.
                    // Example: input "hi", warningType None and isDetectableButNotDetected false
                    // enable it, while an empty input, any warning or that flag set disables it.
                    if (state.isLoading.not()) {
                        AiPlusRequestButton(
                            state.input.isNotEmpty() &&
                                    state.warningType == Warnings.None &&
                                    !state.isDetectableButNotDetected,
                            onClick = AiPlusRequestClickAction(onAiPlusRequestClicked, keyboardController)
                        )
                    } else {
                        AiPlusLoadingButton(state.isLoading)
                    }
                }
            }

            // The result card appears once a request starts loading and stays while a result
            // exists; with loading over and an empty result, it is hidden.
            if (state.isLoading || state.result.isNotEmpty()) {
                Spacer(Modifier.size(space16))

                Card(
                    modifier = Modifier.padding(bottom = defaultElevation),
                    shape = RectangleShape,
                    elevation = CardDefaults.cardElevation(defaultElevation = defaultElevation),
                ) {
                    Column(
                        modifier = Modifier
                            .background(TorberexTheme.colors.background.groupedUpperBase)
                            .wrapContentHeight()
                    ) {

                        AiPlusResultSection(
                            isRtl,
                            state.result,
                            state.isLoading,
                            state.isResultLoadingDone,
                            AiPlusResultCopyAction(onCopyClicked, state),

                            )
                        // The Tr section is shown only when the state asks for it and the main
                        // result has finished loading.
                        if (state.visibleTrSection && state.isResultLoadingDone) {
                            FltDivider()

                            AiPlusResultTrSection(
                                state.trResult,
                                state.isTrResultLoadingDone,
                                AiPlusTrResultCopyAction(onCopyClicked, state),
                                AiPlusRequestTrClickAction(onRequestTrClicked)
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier.weight(1f))

        Column {
            // TooMuchRequest shows the first entry of its message, or "" when there is none; None
            // shows nothing, and every other warning goes through parseWarningText.
            when (val warning = state.warningType) {
                is Warnings.TooMuchRequest -> {
                    WarningView(warning.message.getOrNull(0).orEmpty())
                }

                is Warnings.None -> {}
                else -> {
                    WarningView(state.warningType.parseWarningText())
                }
            }

            // Shown only with an empty input and no warning, so the paste offer never shares this
            // area with a warning.
            if (state.visibleClipboard && state.input.isEmpty() && state.warningType == Warnings.None) {
                ClipboardPasteView(
                    state.primaryClip,
                    isRtl
                ) { onPasteClicked() }
            }
        }
    }
}

/**
 * Renders only the Loaded body with fixed strings and state, which avoids AiPlusHomeScreen's
 * fragment lookup and ViewModel.
 */
@Preview(showSystemUi = true)
@Composable
fun AiPlusHomeLoadedPreview() {
    // Seeds LangSet with preview strings for the lookup keys used on this screen.
    LangSet.set(
        mapOf(
            // request ai plus
            "ai_main_go_btn" to "플리토 AI+로 번역하기",
            "ai_main_go_ind" to "번역중 입니다.",
            "ai_main_result_ttl" to "번역결과",
            "ai_main_cat_drp" to "분야를 선택해주세요."
        )
    )

    // hasInitialized = false makes the first input effect fill the field from argument.
    // selectedDocType is the placeholder key, so the selector shows the same label as with no
    // selection, and the non-empty result draws the result card.
    val state = AiPlusHomeState.Loaded(
        languagePair = LanguagePair(
            EMPTY_LANGUAGE.copy(name = "한국어"),
            EMPTY_LANGUAGE.copy(name = "영어")
        ),
        maxInputSize = 100,
        input = "testInput",
        result = "result",
        trResult = "",
        docTypeList = listOf(),
        selectedDocType = "ai_main_cat_drp",
        hasInitialized = false,
    )

    TorberexTheme {
        AiPlusHomeLoaded(
            state = state,
            argument = "argument",
            isRtl = false
        )
    }
}
