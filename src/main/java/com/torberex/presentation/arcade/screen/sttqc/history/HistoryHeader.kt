/*
 * Renders the top of the history screen: a date button, a centered sentence with the period's
 * received points highlighted, and a row of filter tabs ending in a divider. The caller supplies
 * the selected date and filter indices. Taps are only reported through onClickDate and
 * onChangeFilterIndex, so the caller must pass the new indices back before the display changes.
 * The pager state is local and is scrolled only to keep the tab row in step with the tapped tab.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryFilter
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryUiModel
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.ScrollableTabs
import com.torberex.presentation.common_compose.ext.addStyleSafely

import kotlinx.coroutines.launch

@Composable
internal fun HistoryHeader(
    modifier: Modifier = Modifier,
    headerInfo: SttQcHistoryUiModel.SttQcHistoryHeader,
    filteredIndex: Int,
    selectedDateIndex: Int,
    onClickDate: () -> Unit = {},
    onChangeFilterIndex: (index: Int) -> Unit = {}
) {
    // The page count comes from the filter enum's entries, not from headerInfo.tabList, so each
    // tab index matches a page index.
    val pageState = rememberPagerState(pageCount = { SttQcHistoryFilter.entries.size })
    val mainScope = rememberCoroutineScope()

    Column(
        modifier = modifier
    ) {
        // getOrNull keeps an out-of-range selectedDateIndex or an empty date list, as in the
        // preview, from throwing. The button then shows an empty string.
        DateSelector(
            buttonText = headerInfo.participateDates.getOrNull(selectedDateIndex)?.yMDateWithDot ?: "",
            onClick = onClickDate
        )

        Spacer(Modifier.fillMaxWidth().size(16.dp))

        // Index 0 selects a different text key from every other date index.
        val pointTemplate =
            if (selectedDateIndex == 0) {
                LangSet["ac_sttqc_mission_history_pt_02"]
            } else {
                LangSet["ac_sttqc_mission_history_pt"]
            }

        val pointText = headerInfo.periodReceivedPoint.toPointNoSpace()
        // Position of the point value in the text, used to highlight it
        val pointTextIndex = pointTemplate.indexOf("%%1")
        // Only the placeholder is replaced, so the start index found above still holds. For
        // example, a placeholder at index 7 and a pointText of length 4 style the range 7 to 11.
        // When the template has no placeholder, indexOf gives -1 and the range starts at -1, which
        // is left to addStyleSafely to handle.
        val replacedText = pointTemplate.replaceLangSet(pointText)

        AcquiredPoint(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = buildAnnotatedString {
                    append(replacedText)
                    addStyleSafely(
                        SpanStyle(
                            color = TorberexTheme.colors.system.blue,
                            fontWeight = FontWeight.Bold,
                        ),
                        pointTextIndex,
                        pointTextIndex + pointText.length
                    )
                },
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font16
            )
        }

        Spacer(Modifier.fillMaxWidth().size(16.dp))

        ScrollableTabs(
            itemList = SttQcHistoryFilter.entries,
            pagerState = pageState,
            selectedIndex = filteredIndex,
            containerColor = TorberexTheme.colors.background.groupedBase
        ) { index: Int, item: SttQcHistoryFilter ->
            Tab(
                modifier = Modifier
                    .background(TorberexTheme.colors.background.groupedBase)
                    .wrapContentWidth(),
                selected = filteredIndex == index,
                onClick = {
                    mainScope.launch { pageState.scrollToPage(index) }
                    onChangeFilterIndex(index)
                },
                text = {
                    val selectedFilter = filteredIndex == index
                    Text(
                        text = LangSet[item.key],
                        color = if (selectedFilter) TorberexTheme.colors.label.onBgPrimary else TorberexTheme.colors.label.onBgSecondary,
                        maxLines = 1,
                        style = if (selectedFilter) TorberexTheme.typos.bold.font14 else TorberexTheme.typos.regular.font14
                    )
                },
                unselectedContentColor = Color.Transparent,
            )
        }

        FltDivider()
    }
}

/**
 * Sample data with no dates and zero points, shown inside the theme so the TorberexTheme colors
 * and typography resolve.
 */
@Preview(showSystemUi = true)
@Composable
fun HistoryHeaderPreview() {
    TorberexTheme {
        HistoryHeader(
            headerInfo = SttQcHistoryUiModel.SttQcHistoryHeader(
                tabList = listOf(
                    SttQcHistoryFilter.ALL to 100,
                    SttQcHistoryFilter.PASS to 90,
                    SttQcHistoryFilter.FAIL to 10,
                ),
                participateDates = emptyList(),
                periodReceivedPoint = 0
            ),
            filteredIndex = 0,
            selectedDateIndex = 0
        )
    }
}
