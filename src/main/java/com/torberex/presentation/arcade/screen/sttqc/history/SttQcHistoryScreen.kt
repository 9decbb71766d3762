/*
 * Shows a paged list of history entries with one of three bodies: a full-screen loader, a network
 * error screen, or the loaded list, chosen by the paging refresh state. The screen keeps the
 * selected filter index and participate-date index in saveable state. It passes them down to
 * SttQcHistoryLoaded and turns the list's index callbacks into intents dispatched to the view
 * model. SttQcHistoryLoaded draws a header row, history rows, an empty-state row and an append
 * footer. A feedback-reason dialog opens when the view model emits the matching effect.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.TorberexTopCenterAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryFilter
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryStatus
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryUiModel
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

@Composable
internal fun SttQcHistoryScreen(
    model: SttQcHistoryViewModel = hiltViewModel(),
) {
    // findFragment throws unless this composable is hosted inside a SttQcHistoryFragment's view,
    // so the screen only works when attached to that fragment.
    val fragment = LocalView.current.findFragment<SttQcHistoryFragment>()
    // Paging collection runs in the fragment's view lifecycle coroutine context rather than the
    // default one.
    val histories = model.histories.collectAsLazyPagingItems(fragment.viewLifecycleScope.coroutineContext)
    // rememberSaveable keeps the dialog flag and both indexes across configuration changes and
    // process recreation.
    var isFeedbackReasonDialogVisible by rememberSaveable { mutableStateOf(false) }
    // Position in SttQcHistoryFilter.entries; 0 is the initial choice.
    var filteredIndex by rememberSaveable { mutableIntStateOf(0) }
    // Position in the header's participateDates list, not a date value.
    var selectedDateIndex by rememberSaveable { mutableIntStateOf(0) }
    
    // Keyed on a constant, so collection starts once on first composition and is cancelled when
    // the screen leaves composition. Effects other than ShowFeedbackReasonDialog are ignored.
    LaunchedEffect(true) {
        model.effect.collect {
            if (it == SttQcHistoryEffect.ShowFeedbackReasonDialog) {
                isFeedbackReasonDialogVisible = true
            }
        }
    }

    Column(
        modifier = Modifier.background(TorberexTheme.colors.background.groupedBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TorberexTopCenterAppBar(
            elevation = 0.dp,
            title = LangSet.get("ac_sttqc_mission_history_ttl"),
            navigationIcon = {
                IconButton(onClick = { fragment.navPopBack() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        )

        val refresh = histories.loadState.refresh
        when {
            // While a refresh is loading, the full-screen loader appears only when no items exist
            // yet. Otherwise the loaded list stays drawn until the refresh ends.
            refresh is LoadState.Loading && histories.itemCount == 0 -> {
                LoadingScreen()
            }
            // This branch is checked after the loading branch, so a failed refresh replaces the
            // list even when items were already loaded. Retry re-runs the failed loads.
            refresh is LoadState.Error -> {
                NetworkErrorScreen(
                    onRetry = { histories.retry() },
                )
            }
            else -> {
                // Covers a finished refresh and a refresh that is still loading while items exist.
                // The date callback casts histories[0] to the header, so it relies on the first
                // paged item being the header. An index outside participateDates updates
                // selectedDateIndex but dispatches nothing.
                SttQcHistoryLoaded(
                    histories = histories,
                    filteredIndex = filteredIndex,
                    selectedDateIndex = selectedDateIndex,
                    isRtl = fragment.isLayoutRtl,
                    onChangeFilterIndex = {
                        filteredIndex = it
                        val filter = SttQcHistoryFilter.entries.getOrElse(it) { SttQcHistoryFilter.ALL }
                        model.dispatch(SttQcHistoryIntent.OnChangeFilter(
                            when (filter) {
                                // getOrElse maps an index past the end of entries to ALL, which
                                // sends an empty string instead of a status code. Every other
                                // filter sends the code of the SttQcHistoryStatus with the same
                                // name.
                                SttQcHistoryFilter.ALL -> ""
                                SttQcHistoryFilter.PASSED -> SttQcHistoryStatus.PASSED.code
                                SttQcHistoryFilter.FAILED -> SttQcHistoryStatus.FAILED.code
                                SttQcHistoryFilter.WAITING -> SttQcHistoryStatus.WAITING.code
                            }
                        ))
                    },
                    onChangeParticipateDateIndex = {
                        selectedDateIndex = it
                        val header = histories[0] as SttQcHistoryUiModel.SttQcHistoryHeader

                        header.participateDates.getOrNull(it)?.let { date ->
                            model.dispatch(SttQcHistoryIntent.OnChangeParticipateDate(date.participateDate))
                        }
                    },
                    onClickFeedbackReason = {
                        model.dispatch(SttQcHistoryIntent.OnClickFeedbackReason)
                    },
                )
            }
        }

        // The flag is cleared only by onDismissDialog, and because it is saveable an open dialog
        // reappears after recreation.
        if (isFeedbackReasonDialogVisible) {
            // Title and content both substitute the same character string through replaceLangSet,
            // and the content joins two messages with one space.
            FltComposeDialog(
                title = LangSet.get("ac_sttqc_history_modal_ttl")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
                content = LangSet.get("ac_sttqc_history_modal_msg_01")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")) + " " +
                        LangSet.get("ac_sttqc_history_modal_msg_02"),
                positiveText = LangSet.get("confirm"),
                onDismissDialog = { isFeedbackReasonDialogVisible = false },
            )
        }
    }
}

/**
 * Draws the paged rows by type and owns only the open state of the date-select sheet. It reports
 * filter changes, date changes and feedback clicks upward through the callbacks, whose defaults do
 * nothing.
 */
@Composable
fun SttQcHistoryLoaded(
    modifier: Modifier = Modifier,
    histories: LazyPagingItems<SttQcHistoryUiModel>,
    filteredIndex: Int,
    selectedDateIndex: Int,
    isRtl: Boolean,
    onChangeFilterIndex: (Int) -> Unit = {},
    onChangeParticipateDateIndex: (Int) -> Unit = {},
    onClickFeedbackReason: () -> Unit = {},
) {
    // Kept here rather than in the screen, so only the header row can open or close the sheet.
    var isDateSelectSheetOpen by rememberSaveable { mutableStateOf(false) }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 24.dp)
    ) {
        // Keys and content types come from the paging items so rows keep their state across
        // reloads. Reading histories[it] also lets paging load more near the end. A null result
        // from a placeholder falls to the else branch and draws nothing.
        items(
            count = histories.itemCount,
            key = histories.itemKey(),
            contentType = histories.itemContentType(),
        ) {
            when (val item = histories[it]) {
                is SttQcHistoryUiModel.SttQcHistoryHeader -> {
                    HistoryHeader(
                        header = item,
                        filteredIndex = filteredIndex,
                        selectedDateIndex = selectedDateIndex,
                        onOpenDateSelectSheet = { isDateSelectSheetOpen = true },
                        onChangeFilterIndex = onChangeFilterIndex,
                    )
                    
                    // The sheet is composed inside the header's lazy item, so it exists only while
                    // that item is composed. It gets the same participateDates list that the
                    // screen indexes into when the date callback fires.
                    if (isDateSelectSheetOpen) {
                        DateSelectBottomSheet(
                            items = item.participateDates,
                            selectedIndex = selectedDateIndex,
                            isRtl = isRtl,
                            onDismiss = { isDateSelectSheetOpen = false },
                            onReady = { onChangeParticipateDateIndex(it) },
                        )
                    }
                }
                is SttQcHistoryUiModel.SttQcHistoryItem -> {
                    HistoryItem(
                        history = item,
                        onClickFeedbackReason = onClickFeedbackReason,
                    )
                    // No spacer after the last item
                    if (it == histories.itemCount - 1) {
                        // Returning from the item lambda skips the 10dp spacer only for the last
                        // index. With 5 items, index 4 returns here and indexes 0–3 get a spacer
                        // below them.
                        return@items
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(10.dp),
                    )
                }
                is SttQcHistoryUiModel.SttQcHistoryEmpty -> {
                    // The 100dp spacer pushes the empty-state message down from the top padding.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(100.dp),
                    )
                    EmptyHistory(
                        modifier = Modifier.fillMaxWidth(),
                        message = item.message,
                    )
                }
                else -> {}
            }
        }

        // The footer always follows the rows and shows the append state, separate from the refresh
        // state that chooses the screen body. Its retry re-runs the failed append.
        item {
            LoadStateFooter(
                loadState = histories.loadState.append,
                onRetry = { histories.retry() },
            )
        }
    }
}
