/*
 * Draws the store translation page from the view model's state flow. A loading state shows a
 * spinner, a loaded state shows the translation content, and an error state shows a retry screen.
 * Every user action is sent to the view model as an intent. One-shot effects come back and are
 * turned into navigation callbacks. The language picker and report screens return their results as
 * fragment results on the host fragment, which become further intents. The loaded content keeps
 * its own bottom-sheet flag and remembers which translation the sheet acts on.
 */
package com.torberex.presentation.store.translation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torberex.core.ext.activity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.R as CommonR
import com.torberex.presentation.common.dialog.blockUserDialog
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import com.torberex.presentation.store.model.CutTranslation
import com.torberex.presentation.store.model.mockStoreTranslationLoaded
import com.torberex.presentation.store.translation.component.LanguageSelector
import com.torberex.presentation.store.translation.component.TranslationInput
import com.torberex.presentation.store.translation.component.Translations

/**
 * Fragment result key that triggers a translation refresh when a result arrives under it; the key
 * and bundle are ignored.
 */
const val ReportResultKey = "ReportResult"

@Composable
fun StoreTranslationScreen(
    viewModel: StoreTranslationViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToLanguageSelector: (isFrom: Boolean, languages: List<String>) -> Unit,
    onNavigateToReport: (productId: Int, cutId: Int, translationId: Int) -> Unit
) {
    val view = LocalView.current
    // findFragment throws when the view has no fragment, so this screen can only run inside a
    // StoreTranslationFragment; the preview below calls StoreTranslationLoaded directly for that
    // reason.
    val fragment = view.findFragment<StoreTranslationFragment>()
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is seen only on return.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Each effect is passed to the navigation callback of the same kind; this composable does no
    // navigation itself.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) { effect ->
        when (effect) {
            is StoreTranslationEffect.NavigateToPopBack -> onNavPopback()
            is StoreTranslationEffect.NavigateToLanguageSelector ->
                onNavigateToLanguageSelector(effect.isFrom, effect.languages)
            is StoreTranslationEffect.NavigateToReport ->
                onNavigateToReport(effect.productId, effect.cutId, effect.translationId)
        }
    }

    // The constant key runs this block once per entry into composition; registering again under
    // the same request key replaces the fragment's earlier listener rather than adding a second
    // one.
    LaunchedEffect(true) {
        // A result without a "data" string is dropped by the ?.let, so no FromSelected intent is
        // sent.
        fragment.setFragmentResultListener("FROM_REQUEST_KEY") { key, bundle ->
            bundle.getString("data")?.let {
                viewModel.dispatch(StoreTranslationIntent.FromSelected(it))
            }
        }

        // Same handling as the "from" key, but the chosen language becomes a ToSelected intent.
        fragment.setFragmentResultListener("TO_REQUEST_KEY") { key, bundle ->
            bundle.getString("data")?.let {
                viewModel.dispatch(StoreTranslationIntent.ToSelected(it))
            }
        }

        // Only the arrival of a report result matters here, so the translations are reloaded
        // whatever the bundle holds.
        fragment.setFragmentResultListener(ReportResultKey) { _, _ ->
            viewModel.dispatch(StoreTranslationIntent.RefreshTranslation)
        }
    }

    Column(
        modifier = Modifier
            .background(color = TorberexTheme.colors.background.defaultBase)
    ) {
        TorberexTopAppBar(
            titleString = LangSet.get("translate"),
            navigationIcon = {
                IconButton(
                    onClick = onNavPopback,
                    content = {
                        Icon(imageVector = ImageVector.vectorResource(id = CommonR.drawable.icn_24_close_n), contentDescription = null)
                    }
                )
            }
        )

        // Copying the delegated state into a local val lets each branch smart-cast it; any state
        // not listed leaves only the top bar on screen.
        when (val currentState = state) {
            is StoreTranslationState.Loading -> {
                LoadingScreen()
            }
            is StoreTranslationState.Loaded -> {
                val activity = context.activity
                // Falls back to left-to-right when the context has no activity.
                val isRtl = activity?.isLayoutRtl() ?: false
                StoreTranslationLoaded(
                    state = currentState,
                    isRtl = isRtl,
                    onFromClick = {
                        viewModel.dispatch(StoreTranslationIntent.FromLanguageClicked)
                    },
                    onToClick = {
                        viewModel.dispatch(StoreTranslationIntent.ToLanguageClicked)
                    },
                    onLikeClick = {
                        viewModel.dispatch(StoreTranslationIntent.LikeClicked(it))
                    },
                    onReportClick = {
                        viewModel.dispatch(StoreTranslationIntent.ReportClicked(it))
                    },
                    onBlockContentClick = {
                        fragment.showAlert(blockUserDialog {
                            viewModel.dispatch(StoreTranslationIntent.BlockUser(it))
                        })
                    },
                    onSubmitTranslationClick = {
                        viewModel.dispatch(StoreTranslationIntent.SendButtonClicked(it))
                    }
                )
            }
            is StoreTranslationState.Error -> {
                NetworkErrorScreen(
                    onClick = {
                        viewModel.dispatch(StoreTranslationIntent.OnRefresh)
                    }
                )
            }
            else -> Unit
        }
    }
}

@Composable
internal fun StoreTranslationLoaded(
    modifier: Modifier = Modifier,
    state: StoreTranslationState.Loaded,
    isRtl: Boolean,
    onFromClick: () -> Unit = {},
    onToClick: () -> Unit = {},
    onLikeClick: (CutTranslation) -> Unit = {},
    onReportClick: (CutTranslation) -> Unit = {},
    onBlockContentClick: (CutTranslation) -> Unit = {},
    onSubmitTranslationClick: (String) -> Unit = {}
) {
    Box {
        val sheetState = rememberModalBottomSheetState()
        // rememberSaveable keeps the open flag across configuration changes, while the translation
        // on the next line is only remembered, so after recreation it can be null and the ?.let
        // calls below then do nothing.
        val isSheetOpen = rememberSaveable { mutableStateOf(sheetState.isVisible) }
        // A constant key makes this the same as a plain remember; it holds the translation the
        // sheet's choice will act on.
        val cutTranslationToReport = remember(true) { mutableStateOf<CutTranslation?>(null) }
        // verticalScroll comes before fillMaxSize so the whole column scrolls as one, with the
        // image and list growing it beyond the screen.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            LanguageSelector(
                modifier = Modifier.fillMaxWidth(),
                languagePair = state.languagePair,
                onFromClick = onFromClick,
                onToClick = onToClick
            )
            // FillWidth scales the image to the full width, and its height follows the image's
            // aspect ratio.
            AsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = state.imageUrl,
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )
            FltDivider()
            TranslationInput(
                modifier = Modifier.fillMaxWidth(),
                isTranslatable = state.isTranslatable,
                onConfirmClick = onSubmitTranslationClick
            )
            // A band of space16 height in the grouped background color separates the input from
            // the translation list.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(space16)
                    .background(color = TorberexTheme.colors.background.groupedBase),
            )
            // The trailing lambda is the per-item menu action. It opens the sheet and stores the
            // chosen translation in the same frame, so the sheet sees that item when it first
            // composes.
            Translations(
                items = state.translations,
                onLikeClick = onLikeClick,
            ) {
                isSheetOpen.value = true
                cutTranslationToReport.value = it
            }
        }
        if (isSheetOpen.value) {
            // The options are built from BlockType.values() in declaration order, and the index
            // passed to onItemClick follows that order.
            TextSelectionBottomSheet(
                title = LangSet.get("flt_glob_issu_ttl"),
                items = BlockType.values().map { SelectableText(it.message) },
                isRtl = isRtl,
                onItemClick = {
                    isSheetOpen.value = false
                    if (it == 0) {
                        // The sheet closes before acting. Index 0, the first BlockType entry,
                        // reports the translation, and every later index goes to blocking; with
                        // three entries, for example, indexes 1 and 2 both block.
                        cutTranslationToReport.value?.let(onReportClick)
                    } else {
                        cutTranslationToReport.value?.let(onBlockContentClick)
                    }
                },
                onDismissRequest = {
                    isSheetOpen.value = false
                },
                sheetState = sheetState
            )
        }
    }
}

/**
 * Renders only the loaded content with mock data, which avoids the fragment lookup and the Hilt
 * view model.
 */
@Preview(showBackground = true)
@Composable
private fun StoreTranslationLoadedPreview() {
    // Seeds LangSet with two keys so the labels resolve in the preview; this runs again on every
    // preview composition.
    LangSet.set(
        langSet = mapOf(
            "original" to "원문",
            "confirm" to "확인"
        )
    )
    TorberexTheme {
        StoreTranslationLoaded(
            state = mockStoreTranslationLoaded,
            isRtl = false
        )
    }
}
