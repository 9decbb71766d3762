/*
 * Shows the history list in a fragment whose content is drawn with Compose. The fragment's root
 * composable collects the view model's state and picks a loading, list or empty screen. A loaded
 * list is drawn as cards through Paging. Tapping a card navigates to the detail destination with
 * that item, and the back icon pops the back stack. The previews call the inner composables
 * directly with sample data, because the full screen needs a fragment host and a view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.torberex.presentation.aiplus.screen.historylist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torberex.presentation.common_compose.ComposableMviFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.findFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.defaultElevation
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.aiplus.model.AiPlusHistory
import com.torberex.presentation.aiplus.screen.ui.HistoryHeaderSection
import com.torberex.presentation.aiplus.screen.ui.HistoryOriginSection
import com.torberex.presentation.aiplus.screen.ui.HistoryResultSection
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.Paging

/**
 * With a base class given in the annotation, Hilt generates Hilt_HistoryListFragment as a subclass
 * of ComposableMviFragment, and this fragment extends that generated class.
 */
@AndroidEntryPoint(ComposableMviFragment::class)
class HistoryListFragment : Hilt_HistoryListFragment<HistoryListIntent, HistoryListState, HistoryListEffect>() {

    override val viewModel: HistoryListViewModel by viewModels()

    @Composable
    override fun RootContent() {
        AiPlusHistoryListScreen()
    }

    /**
     * The list screen sends no effects that need handling, so each one is dropped.
     */
    override fun processEffect(effect: HistoryListEffect) = Unit

}

/**
 * Caps both the source text and the translation at two lines in every list card.
 */
private const val AI_PLUS_HISTORY_LIST_MAX_LINE = 2

@Composable
private fun AiPlusHistoryListScreen(
    model: HistoryListViewModel = viewModel()
) {

    // findFragment throws if this view is not hosted inside a fragment, so this composable cannot
    // be previewed on its own.
    val fragment: HistoryListFragment = LocalView.current.findFragment()
    // State is delegated through by, which blocks smart casts, so the Success branch casts state
    // explicitly.
    val state by model.state.collectAsStateWithLifecycle()
    when (state) {
        is HistoryListState.Loading -> LoadingScreen()
        is HistoryListState.Success -> {
            // Clicks are routed back through the fragment, which passes the tapped history to the
            // generated navigation action.
            AiPlusHistoryListItemLoaded(
                success = state as HistoryListState.Success,
                isRtl = fragment.isLayoutRtl(),
                onItemClick = { history ->
                    fragment.navigate(
                        HistoryListFragmentDirections.actionHistoryListFragmentToHistoryDetail(
                            history
                        )
                    )
                },
                onClickNavigateIcon = {
                    fragment.navPopBack()
                }
            )
        }
        is HistoryListState.Error -> EmptyScreen(LangSet.get("no_history"))
        else -> {}
    }
}

/**
 * Stateless list layout: a top app bar above a full-size background column, with callbacks
 * supplied by the caller.
 */
@Composable
private fun AiPlusHistoryListItemLoaded(
    modifier: Modifier = Modifier,
    success: HistoryListState.Success,
    isRtl: Boolean,
    onItemClick: (AiPlusHistory) -> Unit = {},
    onClickNavigateIcon: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes from LangSet under a fixed key, and the back icon only invokes
        // onClickNavigateIcon.
        TorberexTopAppBar(
            titleString = LangSet.get("ai_main_history_ttl"),
            navigationIcon = {
                IconButton(onClick = onClickNavigateIcon) {
                    Icon(
                        imageVector = Icons.Default.ArrowBackIos,
                        contentDescription = "Arrow"
                    )
                }
            }
        )
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedBase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list falls through to the same "no_history" empty screen that the Error
            // state uses.
            if (success.historyList.isNotEmpty()) {
                // No further pages are loaded: the load callback is empty and loading never reports true
                Paging(
                    success.historyList,
                    {},
                    { false },
                    modifier
                ) { history ->
                    HistoryItem(history = history, isRtl = isRtl, onItemClick = onItemClick)
                }
            } else {
                EmptyScreen(LangSet.get("no_history"))
            }
        }
    }
}

/**
 * Renders four copies of one sample item with left-to-right layout and no click handlers.
 */
@Preview
@Composable
fun AiPlusHistoryListItemLoadedPreview() {
    val history = AiPlusHistory(
        origin = "시작",
        translation = "start",
        languagePair = LanguagePair(
            from = EMPTY_LANGUAGE.copy(name = "한국어"),
            to = EMPTY_LANGUAGE.copy(name = "영어")
        ),
        docType = "docType"
    )
    TorberexTheme {
        AiPlusHistoryListItemLoaded(
            success = HistoryListState.Success(
                historyList = listOf(
                    history,
                    history,
                    history,
                    history
                )
            ),
            isRtl = false
        )
    }
}

/**
 * One clickable card per history. From top to bottom it holds a 16 spacer, the header, a 16
 * spacer, the origin, an 8 spacer, the translation and a final 16 spacer.
 */
@Composable
private fun HistoryItem(
    history: AiPlusHistory,
    isRtl: Boolean,
    onItemClick: (AiPlusHistory) -> Unit = {}
) {
    Card(
        modifier = Modifier
            .padding(bottom = space8)
            .clickable { onItemClick.invoke(history) },
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = defaultElevation
        )
    ) {
        Column(
            modifier = Modifier.background(TorberexTheme.colors.background.groupedUpperBase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(space16))
            // docType is used as a LangSet key, so the header shows the localised label rather
            // than the raw value.
            HistoryHeaderSection(
                history.languagePair,
                LangSet.get(history.docType)
            )
            Spacer(modifier = Modifier.size(space16))
            HistoryOriginSection(
                history.origin,
                AI_PLUS_HISTORY_LIST_MAX_LINE,
                isRtl
            )
            Spacer(modifier = Modifier.size(space8))
            HistoryResultSection(
                history.translation,
                AI_PLUS_HISTORY_LIST_MAX_LINE,
                isRtl
            )
            Spacer(modifier = Modifier.size(space16))
        }
    }
}

/**
 * Uses long sample text so the two-line limit on the origin and translation is visible.
 */
@Preview
@Composable
fun HistoryItemPreview() {
    TorberexTheme {
        HistoryItem(
            history = AiPlusHistory(
                origin = "한국어 새벽에 꿈을 꾸는 것은 진실이거나 진로에서 오는 것이다",
                translation = "A dream in the dawn is the truth or it comes from the course",
                languagePair = LanguagePair(
                    from = EMPTY_LANGUAGE.copy(name = "한국어"),
                    to = EMPTY_LANGUAGE.copy(name = "영어")
                ),
                docType = "docType"
            ),
            isRtl = false
        )
    }
}
