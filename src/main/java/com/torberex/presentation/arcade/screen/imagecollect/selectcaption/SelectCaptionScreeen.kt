/*
 * Renders the caption-selection step of image collection by collecting the view model's state with
 * lifecycle awareness and showing a loading, error or loaded layout. User input goes back to the
 * view model as intents through dispatch. One-shot effects from the view model become calls to the
 * navigation callback the caller supplies. The loaded layout is a search field above a divided
 * list of filtered items. Searching, clearing and selecting only dispatch intents, so what is
 * shown changes only when the view model emits a new state.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.component.CaptionItem
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.component.CaptionSearch
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

@Composable
fun SelectCaptionScreen(
    viewModel: SelectCaptionViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
    onNavigateToImageCollectDetail: (
        eventId: Int, isCollectWithNoText: Boolean, currentCategory: CategoryItemUiModel?
    ) -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // remember keeps one function reference across recompositions, so the lambdas passed to
    // children keep a stable identity instead of being rebuilt each time the state changes.
    val action = remember { viewModel::dispatch }

    // Effects are collected keyed on the view model; each NavigateToImageCollectDetail forwards
    // its event id, no-text flag and category, which may be null, unchanged to the caller.
    CollectEffect(viewModel) { effect ->
        when(effect) {
            is SelectCaptionEffect.NavigateToImageCollectDetail -> {
                onNavigateToImageCollectDetail(
                    effect.eventId,
                    effect.isCollectWithNoText,
                    effect.currentCategoryItem
                )
            }
        }
    }

    FltScaffold(
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        title = LangSet["ac_ttl_select_concept"],
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_24),
                    contentDescription = "",
                    tint = TorberexTheme.colors.label.onBgTertiary
                )
            }
        }
    ) { contentPadding ->
        when (val uiState = state) {
            is SelectCaptionState.Loading -> {
                LoadingScreen()
            }
            is SelectCaptionState.Success -> {
                // Only the loaded layout receives the scaffold's content padding; the loading and
                // error screens are shown without it.
                SelectCaptionLoaded(
                    modifier = Modifier.padding(contentPadding),
                    success = uiState,
                    uiAction = action
                )
            }
            is SelectCaptionState.Error -> {
                // Retry only sends OnClickRefresh; whatever state the view model emits afterwards
                // replaces the error screen through the same when branch.
                NetworkErrorScreen { action.invoke(SelectCaptionIntent.OnClickRefresh) }
            }
            else -> {}
        }
    }
}


@Composable
private fun SelectCaptionLoaded(
    modifier: Modifier = Modifier,
    success: SelectCaptionState.Success,
    uiAction: (SelectCaptionIntent) -> Unit = {},
) {
    // findFragment walks up the view hierarchy and throws if no fragment of this type hosts the
    // view, so this layout only works inside SelectCaptionFragment.
    val fragment = LocalView.current.findFragment<SelectCaptionFragment>()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                vertical = 16.dp,
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field shows searchText from state, so typed characters appear only once the view
        // model echoes them back; hiding the keyboard goes to the fragment directly instead of
        // through an intent.
        CaptionSearch(
            modifier = Modifier.padding(bottom = 10.dp),
            searchText = success.searchText,
            onSearchTextChanged = { uiAction.invoke(SelectCaptionIntent.onChangeSearchText(it)) },
            onHideKeyboard = { fragment.hideKeyboard() },
            onClearSearchText = { uiAction.invoke(SelectCaptionIntent.OnClearSearchText) },
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The divider check below compares each index with the last index of the filtered
            // list, so the final row has no divider: with three items, dividers follow indices 0
            // and 1 only.
            itemsIndexed(success.getFilteredItems()) { index, model ->
                CaptionItem(
                    item = model,
                    onChangeSelectedItem = {
                        uiAction.invoke(
                            SelectCaptionIntent.OnChangeSelectedItem(
                                it
                            )
                        )
                    }
                )
                if (index != success.getFilteredItems().lastIndex) {
                    FltDivider()
                }
            }
        }
    }
}

@ThemePreview
@Composable
fun SelectCaptionLoadedPreview() {

    // Seeds LangSet with the title key and a search key so string lookups resolve in the preview
    // without loaded language data.
    LangSet.set(
        mapOf("ac_ttl_select_concept" to "컨셉 선택", "search" to "검색")
    )

    TorberexTheme {
    }
}
