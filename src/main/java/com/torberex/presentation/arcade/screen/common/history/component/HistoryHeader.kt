/*
 * Draws the header of an arcade history screen as one column: a date selector, a points summary, a
 * row of filter tabs and a divider. The caller owns the selected date and filter indices. Taps are
 * reported back through onClickDate and onChangeFilterIndex. The only state kept here is a pager
 * state and a coroutine scope, which let the tab row scroll to the tab that was tapped.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryFilter
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.ScrollableTabs
import com.torberex.presentation.common_compose.ext.addStyleSafely

import kotlinx.coroutines.launch

/**
 * Selection is read from filteredIndex and selectedDateIndex on each recomposition and never
 * changed here, so the highlighted tab moves only after the caller passes back the index it
 * received from onChangeFilterIndex.
 */
@Composable
fun HistoryHeader(
    modifier: Modifier = Modifier,
    headerInfo: ArcadeNewHistoryUiModel.HistoryHeader,
    filteredIndex: Int,
    selectedDateIndex: Int,
    onClickDate: () -> Unit = {},
    onChangeFilterIndex: (Int) -> Unit = {}
) {
    // One page per ArcadeNewHistoryFilter entry, so page indices line up with the tab indices that
    // are passed to onChangeFilterIndex and to scrollToPage.
    val pagerState = rememberPagerState(pageCount = { ArcadeNewHistoryFilter.entries.size })
    // Needed because scrollToPage is a suspend function and the tab's onClick is a plain,
    // non-suspending callback.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If selectedDateIndex is out of range, getOrNull yields null, so the selector shows an
        // empty string instead of throwing.
        val formattedDate = headerInfo.participateDates.getOrNull(selectedDateIndex)?.getYMDateWithDot().orEmpty()
        DateSelector(selectedDate = formattedDate, onClickDate = onClickDate)
        
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(16.dp)
        )

        AcquiredPoint(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = headerInfo.title,
        ) {
            val annotatedString = buildAnnotatedString {
                val receivedPoint = headerInfo.periodReceivedPoint.toPointNoSpace()
                // Date index 0 gets its own string key, and every other date index shares the
                // second key.
                val stringRes = if (selectedDateIndex == 0) {
                    LangSet.get("ac_sttqc_mission_history_pt_02")
                } else {
                    LangSet.get("ac_sttqc_mission_history_pt")
                }
                val message = stringRes.replaceLangSet(receivedPoint)
                // The point value is highlighted where the %%1 placeholder was
                val index = stringRes.indexOf("%%1")
                append(message)
                addStyleSafely(
                    style = SpanStyle(
                        color = TorberexTheme.colors.system.blue,
                        fontWeight = FontWeight.Bold
                    ),
                    start = index,
                    end = index + receivedPoint.length,
                )
            }
            Text(
                text = annotatedString,
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font16
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(16.dp)
        )

        // The tab row is driven by both filteredIndex, which comes from the caller, and
        // pagerState, which is scrolled locally; they agree only if the caller reflects each
        // reported index back.
        ScrollableTabs(
            pagerState = pagerState,
            tabIndex = filteredIndex,
            tabInfoList = ArcadeNewHistoryFilter.entries,
            containerColor = TorberexTheme.colors.background.groupedBase,
        ) { index, value ->
            Tab(
                selected = filteredIndex == index,
                onClick = {
                    coroutineScope.launch {
                        // The scroll runs in a launched coroutine, so onChangeFilterIndex below is
                        // called at once, before the scroll finishes.
                        pagerState.scrollToPage(index)
                    }
                    onChangeFilterIndex(index)
                },
                modifier = Modifier
                    .background(TorberexTheme.colors.background.groupedBase)
                    .wrapContentWidth(),
                text = {
                    Text(
                        text = LangSet.get(value.key),
                        color = if (filteredIndex == index) TorberexTheme.colors.label.onBgPrimary else TorberexTheme.colors.label.onBgSecondary,
                        maxLines = 1,
                        style = if (filteredIndex == index) TorberexTheme.typos.bold.font14 else TorberexTheme.typos.regular.font14
                    )
                },
                unselectedContentColor = Color.Transparent
            )
        }

        FltDivider()
    }
}

@ThemePreview
@Composable
fun HistoryHeaderPreview() {
    TorberexTheme {

    }
}
