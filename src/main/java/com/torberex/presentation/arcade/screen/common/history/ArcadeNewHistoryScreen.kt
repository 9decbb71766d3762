/*
 * Shows a paged arcade mission history for either STT QC or speaking missions.
 * ArcadeNewHistoryScreen collects the view model's paging flow and picks loading, error or list
 * content from the refresh load state. It also owns the saveable filter index, date index and
 * feedback-dialog flag. ArcadeNewHistoryLoaded draws the list and reports index changes through
 * callbacks, which the screen turns into view model intents. A feedback-reason click goes to the
 * view model as an intent and returns as an effect that opens a dialog chosen by arcade type. Date
 * changes read the header from paging index 0, so the header is expected to be the first item.
 */
package com.torberex.presentation.arcade.screen.common.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.coroutineScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.torberex.core.eventlogger.EventLogger
import com.torberex.core.ext.activity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.component.TorberexIcon
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltCustomComposeDialog
import com.torberex.design.compose.component.TorberexTopCenterAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.common.history.component.DateSelectBottomSheet
import com.torberex.presentation.arcade.screen.common.history.component.EmptyHistory
import com.torberex.presentation.arcade.screen.common.history.component.HistoryHeader
import com.torberex.presentation.arcade.screen.speaking.history.component.SpeakingHistoryItem
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.sttqc.history.SttQCHistoryItem
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryFilter
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.Job

/**
 * Entry composable for the history route. It connects the view model to the stateless list below,
 * translating raw filter and date indices into intents and handling the single effect the view
 * model emits.
 */
@Composable
fun ArcadeNewHistoryScreen(
    viewModel: ArcadeNewHistoryViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    // Paging data is collected in the lifecycle scope's coroutine context without its job, so
    // updates are delivered on that context while collection ends with the composition.
    val histories = viewModel.histories.collectAsLazyPagingItems(
        LocalLifecycleOwner.current.lifecycle.coroutineScope.coroutineContext.minusKey(Job)
    )

    // Saved across configuration changes. Only the ShowFeedbackReasonDialog effect sets it, and
    // the dismiss callback of whichever dialog is shown clears it.
    val isFeedbackReasonDialogVisible = rememberSaveable { mutableStateOf(false) }

    // Index into ArcadeNewHistoryFilter.entries, starting at 0. selectedDateIndex below indexes
    // the header's participateDates. Both survive recreation, so the header chips keep their
    // selection after rotation.
    val filteredIndex = rememberSaveable { mutableIntStateOf(0) }
    val selectedDateIndex = rememberSaveable { mutableIntStateOf(0) }

    // rememberSaveable runs its initializer only once, so this captures the view model's arcade
    // type at first composition. Later changes to viewModel.arcadeType are not observed here, and
    // both the dialog choice and the list use this captured value.
    val arcadeType = rememberSaveable { mutableStateOf(viewModel.arcadeType.value) }

    // Effects come from the view model after an OnClickFeedbackReason intent. Opening the dialog
    // here keeps the decision in the view model and the visibility in saveable UI state.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            ArcadeNewHistoryEffect.ShowFeedbackReasonDialog -> {
                isFeedbackReasonDialogVisible.value = true
            }
        }
    }

    Column(
        modifier = Modifier.background(TorberexTheme.colors.background.groupedBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopCenterAppBar(
            titleString = LangSet["ac_sttqc_mission_history_ttl"],
            navigationIcon = {
                IconButton(
                    onClick = onNavPopback,
                    content = {
                        TorberexIcon(
                            resId = R.drawable.ic_nav_back
                        )
                    }
                )
            }
        )

        // The whole body below the app bar follows the refresh state. While a refresh is Loading,
        // LoadingScreen replaces the list, so the header with its filter and date controls is
        // hidden until the refresh finishes.
        when (val refresh = histories.loadState.refresh) {
            is LoadState.Loading -> {
                LoadingScreen()
            }

            is LoadState.Error -> {
                // retry() re-attempts the failed load; the screen leaves Error once refresh moves
                // to Loading again.
                NetworkErrorScreen(
                    onClick = {
                        histories.retry()
                    }
                )
            }

            is LoadState.NotLoading -> {
                // Index updates are written to saved state before the intent is dispatched. For
                // the filter, an index outside entries, for example -1, falls back to ALL instead
                // of failing. Each filter is mapped to its status code for the view model.
                ArcadeNewHistoryLoaded(
                    histories = histories,
                    filteredIndex = filteredIndex.intValue,
                    selectedDateIndex = selectedDateIndex.intValue,
                    onChangeFilterIndex = {
                        filteredIndex.intValue = it
                        viewModel.dispatch(
                            ArcadeNewHistoryIntent.OnChangeFilter(
                                when (ArcadeNewHistoryFilter.entries.getOrNull(it) ?: ArcadeNewHistoryFilter.ALL) {
                                    ArcadeNewHistoryFilter.ALL -> ""
                                    ArcadeNewHistoryFilter.WAITING -> ArcadeNewHistoryStatus.WAITING.code
                                    ArcadeNewHistoryFilter.PASSED -> ArcadeNewHistoryStatus.PASSED.code
                                    ArcadeNewHistoryFilter.FAILED -> ArcadeNewHistoryStatus.FAILED.code
                                }
                            )
                        )
                    },
                    onChangeParticipateDateIndex = { index ->
                        selectedDateIndex.intValue = index
                        val header = histories[0] as ArcadeNewHistoryUiModel.HistoryHeader
                        header.participateDates.getOrNull(selectedDateIndex.intValue)?.let {
                            // The saved date index is updated even when it is out of range. Only
                            // an index that exists in the header's participateDates dispatches an
                            // intent, and it sends that entry's participateDate value.
                            viewModel.dispatch(ArcadeNewHistoryIntent.OnChangeParticipateDate(it.participateDate))
                        }
                    },
                    arcadeType = arcadeType.value,
                    onClickFeedbackReason = {
                        viewModel.dispatch(ArcadeNewHistoryIntent.OnClickFeedbackReason)
                    }
                )
            }

            else -> Unit
        }

        // The dialog variant follows the arcade type captured at first composition, so the two
        // types never show each other's text.
        if (isFeedbackReasonDialogVisible.value) {
            when (arcadeType.value) {
                ArcadeType.STTQC -> {
                    // The title and first message substitute the character name into their
                    // templates through replaceLangSet. The second message is appended after a
                    // single space to form one paragraph.
                    FltComposeDialog(
                        title = LangSet["ac_sttqc_history_modal_ttl"]
                            .replaceLangSet(LangSet["ac_sttqc_character_litto"]),
                        message = LangSet["ac_sttqc_history_modal_msg_01"]
                            .replaceLangSet(LangSet["ac_sttqc_character_litto"]) +
                                " " + LangSet["ac_sttqc_history_modal_msg_02"],
                        confirmText = LangSet["confirm"],
                        onDismiss = { isFeedbackReasonDialogVisible.value = false }
                    )
                }

                ArcadeType.SPEAKING -> {
                    // The speaking variant uses the custom dialog so its two messages can appear
                    // as separate paragraphs with a 16dp gap between them.
                    FltCustomComposeDialog(
                        title = LangSet["ac_speaking_qc_modal_ttl"],
                        content = {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.Top
                            ) {
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = LangSet["ac_speaking_qc_modal_msg2_01"],
                                    style = TorberexTheme.typos.regular.font16,
                                    fontWeight = FontWeight.Medium,
                                    color = TorberexTheme.colors.label.onBgPrimary,
                                    textAlign = TextAlign.Start
                                )

                                Spacer(modifier = Modifier.size(16.dp))

                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = LangSet["ac_speaking_qc_modal_msg2_02"],
                                    style = TorberexTheme.typos.regular.font16,
                                    fontWeight = FontWeight.Medium,
                                    color = TorberexTheme.colors.label.onBgPrimary,
                                    textAlign = TextAlign.Start
                                )
                            }
                        },
                        confirmText = LangSet["ok"],
                        onDismiss = {
                            isFeedbackReasonDialogVisible.value = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the loaded paging list without owning filter or date state. It receives the selected
 * indices and reports changes through the callbacks. The only state it keeps is whether the date
 * bottom sheet is open.
 */
@Composable
fun ArcadeNewHistoryLoaded(
    modifier: Modifier = Modifier,
    histories: LazyPagingItems<ArcadeNewHistoryUiModel>,
    filteredIndex: Int,
    selectedDateIndex: Int,
    arcadeType: ArcadeType,
    onChangeFilterIndex: (Int) -> Unit = {},
    onChangeParticipateDateIndex: (Int) -> Unit = {},
    onClickFeedbackReason: () -> Unit = {},
) {
    val context = LocalContext.current
    // The sheet is composed inside the header's lazy item. It exists only while that item is
    // composed, although the open flag itself is saved.
    val isDateSelectSheetOpen = rememberSaveable { mutableStateOf(false) }

    // Keyed on arcadeType, so the event is logged once per type value while this composable stays
    // in composition. STT QC currently logs nothing on entry.
    LaunchedEffect(arcadeType) {
        when (arcadeType) {
            ArcadeType.SPEAKING -> {
                EventLogger.log("enter_arcade_speaking_history")
            }

            ArcadeType.STTQC -> {

            }
        }
    }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 24.dp)
    ) {
        // The key and content type come from the paging items, which lets the lazy list keep item
        // state stable across page loads. Reading histories[index] also tells paging which
        // position is visible, so pages load as the user scrolls.
        items(
            count = histories.itemCount,
            key = histories.itemKey(),
            contentType = histories.itemContentType()
        ) { index ->
            val model = histories[index]
            // The model is null for a position that has not been loaded yet. That falls through to
            // the else branch and draws nothing until the data arrives.
            when (model) {
                is ArcadeNewHistoryUiModel.HistoryHeader -> {
                    HistoryHeader(
                        headerInfo = model,
                        filteredIndex = filteredIndex,
                        selectedDateIndex = selectedDateIndex,
                        onClickDate = { isDateSelectSheetOpen.value = true },
                        onChangeFilterIndex = onChangeFilterIndex
                    )

                    if (isDateSelectSheetOpen.value) {
                        // Layout direction comes from the hosting activity. If no activity can be
                        // found from the context, the sheet is laid out left to right.
                        DateSelectBottomSheet(
                            participateDates = model.participateDates,
                            selectedIndex = selectedDateIndex,
                            isRtl = context.activity?.isLayoutRtl() ?: false,
                            onCloseBottomSheet = {
                                isDateSelectSheetOpen.value = false
                            },
                            onChangeParticipateDate = onChangeParticipateDateIndex
                        )
                    }
                }

                is ArcadeNewHistoryUiModel.SttQcHistoryItem -> {
                    SttQCHistoryItem(
                        item = model,
                        onClickFeedbackReason = onClickFeedbackReason
                    )

                    // The gap is left out after the last list item, so the 10dp spacers appear
                    // only between entries. For example, with a header at 0 and items at 1 and 2,
                    // only index 1 gets a spacer.
                    if (index != histories.itemCount - 1) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .size(10.dp)
                        )
                    }
                }

                is ArcadeNewHistoryUiModel.SpeakingHistoryItem -> {
                    SpeakingHistoryItem(
                        item = model,
                        onClickFeedbackReason = onClickFeedbackReason
                    )

                    if (index != histories.itemCount - 1) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .size(10.dp)
                        )
                    }
                }

                is ArcadeNewHistoryUiModel.HistoryEmpty -> {
                    // The empty state gets a 100dp gap above it so the animation sits lower than
                    // the header. Its description follows the arcade type.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(100.dp)
                    )

                    EmptyHistory(
                        modifier = Modifier.fillMaxWidth(),
                        lottieUrl = model.emptyLottieUrl,
                        description = when (arcadeType) {
                            ArcadeType.STTQC -> LangSet["ac_sttqc_partici_msg"]
                            ArcadeType.SPEAKING -> LangSet["ac_speaking_no_history_msg"]
                        }
                    )
                }

                else -> Unit
            }
        }

        // Always the final row, after all paging items. It reflects the append load state, so
        // loading or errors for later pages show here, and retry re-attempts a failed append.
        item {
            LoadStateFooter(
                loadState = histories.loadState.append,
                onRetryClick = { histories.retry() }
            )
        }
    }
}
