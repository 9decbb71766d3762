/*
 * Shows one saved AI translation history record. The Hilt fragment binds HistoryDetailViewModel as
 * its MVI view model and hosts HistoryDetailScreen as its Compose root. The screen collects the
 * view model's state and renders HistoryDetailLoaded only for Success; any other state draws
 * nothing. A copy tap travels back to the view model as a CopyClicked intent carrying the
 * translation text, while the back icon pops navigation through the fragment found from the
 * current view. The file-level opt-in covers experimental Material 3 APIs for everything in this
 * file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.torberex.presentation.aiplus.screen.historydetail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torberex.presentation.common_compose.ComposableMviFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.findFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.language.LANG_CODE_ENGLISH
import com.torberex.domain.model.language.LANG_CODE_KOREAN
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.aiplus.model.AiPlusHistory
import com.torberex.presentation.aiplus.model.AiTranslationTone
import com.torberex.presentation.aiplus.screen.ui.CopySection
import com.torberex.presentation.aiplus.screen.ui.HistoryHeaderSection
import com.torberex.presentation.aiplus.screen.ui.HistoryOriginSection
import com.torberex.presentation.aiplus.screen.ui.HistoryResultSection
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet

/**
 * In this form of the annotation, the argument names the real base class, and
 * Hilt_HistoryDetailFragment stands in for it with the same three type parameters: intent, state
 * and effect.
 */
@AndroidEntryPoint(ComposableMviFragment::class)
class HistoryDetailFragment : Hilt_HistoryDetailFragment<HistoryDetailIntent, HistoryDetailState, HistoryDetailEffect>() {

    /**
     * Lazily created on first access and scoped to this fragment's lifecycle by the viewModels
     * delegate.
     */
    override val viewModel by viewModels<HistoryDetailViewModel>()

    override fun processEffect(effect: HistoryDetailEffect) {

    }

    /**
     * Compose entry point required by the base class; it passes no view model, so
     * HistoryDetailScreen falls back to its default viewModel() lookup.
     */
    @Composable
    override fun RootContent() {
        HistoryDetailScreen()
    }
}

/**
 * Connects state and intents to the stateless HistoryDetailLoaded; callbacks close over the model
 * and the hosting fragment.
 */
@Composable
fun HistoryDetailScreen(
    model: HistoryDetailViewModel = viewModel()
) {
    // findFragment walks up from the composition's view and throws when no fragment owns it, so
    // this composable works only inside a HistoryDetailFragment and cannot run in a preview.
    val fragment = LocalView.current.findFragment<HistoryDetailFragment>()
    // Collects only while the lifecycle is at least STARTED, and recomposes on each new state
    // value.
    val state by model.state.collectAsStateWithLifecycle()

    // state is a delegated property, so Kotlin cannot smart-cast it; the Success branch therefore
    // casts explicitly again below.
    when (state) {
        is HistoryDetailState.Success -> {
            // Copy taps become HistoryDetailIntent.CopyClicked dispatched to the model, while back
            // navigation is handled directly by the fragment without going through the view model.
            HistoryDetailLoaded(
                history = (state as HistoryDetailState.Success).aiPlusHistory,
                isRtl = fragment.isLayoutRtl(),
                onCopyClicked = {
                    model.dispatch(HistoryDetailIntent.CopyClicked(it))
                },
                onClickNavigateIcon = {
                    fragment.navPopBack()
                }
            )
        }
        else -> {}
    }
}

/**
 * Stateless layout with a fixed app bar above a scrolling card of header, original text, divider,
 * translation and copy action; all text comes from history, except the title, which is looked up
 * in LangSet.
 */
@Composable
private fun HistoryDetailLoaded(
    modifier: Modifier = Modifier,
    history: AiPlusHistory,
    isRtl: Boolean,
    onCopyClicked: (String) -> Unit = {},
    onClickNavigateIcon: () -> Unit = {},
) {
    // The app bar sits outside the scrolling column, so it stays in place while the content below
    // scrolls.
    Column {
        TorberexTopAppBar(
            titleString = LangSet["ai_main_result_ttl"],
            navigationIcon = {
                IconButton(onClick = { onClickNavigateIcon() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "back"
                    )
                }
            }
        )
        // The caller's modifier applies only to this scrolling area, not to the app bar or the
        // outer column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedBase)
                .verticalScroll(rememberScrollState())
        ) {
            // Bottom padding equal to the card elevation leaves room for the card's shadow inside
            // the scroll area.
            Card(
                modifier = Modifier.padding(bottom = com.torberex.design.compose.theme.defaultElevation),
                shape = RectangleShape,
                elevation = CardDefaults.cardElevation(defaultElevation = com.torberex.design.compose.theme.defaultElevation)
            ) {
                Column(modifier = Modifier
                    .background(TorberexTheme.colors.background.groupedUpperBase)
                ) {
                    Spacer(modifier = Modifier.size(com.torberex.design.compose.theme.space16))
                    // Scopes AiPlusHistory's properties so that languagePair, docType, origin and
                    // translation read unqualified below.
                    with(history) {
                        // docType is used as a LangSet key rather than shown as is; the preview's
                        // "email" is displayed as LangSet["email"].
                        HistoryHeaderSection(languagePair, LangSet[docType])
                        Spacer(modifier = Modifier.size(com.torberex.design.compose.theme.space16))
                        HistoryOriginSection(origin, isRtl = isRtl)
                        Spacer(modifier = Modifier.size(com.torberex.design.compose.theme.space24))
                        FltDivider()
                        Spacer(modifier = Modifier.size(com.torberex.design.compose.theme.space24))
                        HistoryResultSection(
                            result = translation,
                            isRtl = isRtl,
                        )
                        // Copies the translation, never the original text; in HistoryDetailScreen
                        // this becomes a CopyClicked intent.
                        CopySection {
                            onCopyClicked(translation)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders HistoryDetailLoaded directly, because HistoryDetailScreen needs a hosting fragment and a
 * view model.
 */
@Preview
@Composable
fun HistoryDetailLoadedPreview() {
    // Seeds only the title key. LangSet is used statically, so this mapping is shared by
    // everything that reads LangSet in the process.
    LangSet.set(
        mapOf(
            "ai_main_result_ttl" to "번역결과"
        )
    )
    TorberexTheme {
        Card {
            HistoryDetailLoaded(
                history = AiPlusHistory(
                    docType = "email",
                    tone = AiTranslationTone.Casual,
                    originalFileName = "",
                    languagePair = LanguagePair(LANG_CODE_ENGLISH, LANG_CODE_KOREAN),
                    origin = "This is a sample email for the preview.",
                    translation = "미리보기를 위한 예시 이메일입니다."
                ),
                onCopyClicked = {},
                isRtl = false
            )
        }
    }
}
