/*
 * Shows a modal bottom sheet that lists participation dates and lets the user pick one. The sheet
 * state skips the partially expanded stage, so the sheet opens straight to full expansion. Its
 * content is a scrollable list half the screen tall: a header row with a title and a close button,
 * then one row per date. Tapping a date passes its index to onChangeParticipateDate and then calls
 * onCloseBottomSheet. The close button first animates the sheet away and only then calls
 * onCloseBottomSheet. The selected index comes from the caller, so the caller owns the selection
 * and this sheet only displays it.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltBottomSheet
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.model.HistoryParticipateDate
import com.torberex.presentation.common.langset.LangSet

import kotlinx.coroutines.launch

@Composable
fun DateSelectBottomSheet(
    modifier: Modifier = Modifier,
    participateDates: List<HistoryParticipateDate>,
    selectedIndex: Int,
    isRtl: Boolean,
    onCloseBottomSheet: () -> Unit = {},
    onChangeParticipateDate: (Int) -> Unit = {}
) {
    // This scope is tied to this composition and runs the suspending hide() animation from a click
    // handler, which cannot suspend by itself.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    FltBottomSheet(
        onDismissRequest = onCloseBottomSheet,
        modifier = modifier,
        sheetState = sheetState,
        isRtl = isRtl
    ) {
        // screenHeightDp is in dp. For an 800 dp screen, contentHeight is 400.0, a Double that is
        // turned into a Dp for the list height.
        val screenHeight = LocalConfiguration.current.screenHeightDp
        val contentHeight = screenHeight * 0.5

        LazyColumn(
            modifier = Modifier
                .height(contentHeight.dp)
                .background(
                    color = TorberexTheme.colors.background.groupedElevated,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = LangSet.get("ac_sttqc_history_period"),
                        textAlign = TextAlign.Center,
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.bold.font18
                    )
                    // hide() suspends until the slide-out animation finishes. invokeOnCompletion
                    // then calls onCloseBottomSheet, and it also does so if the coroutine is
                    // cancelled, so the caller removes the sheet only after the animation has run.
                    IconButton(
                        modifier = Modifier.align(Alignment.TopEnd),
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion { onCloseBottomSheet() }
                        }
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_x),
                            contentDescription = "close",
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            }

            // Here `it` is the position in participateDates. It is used as the value passed to the
            // callback and is compared with selectedIndex.
            items(participateDates.size) {
                // If the index falls outside the list, getOrNull gives null and the row shows a
                // default HistoryParticipateDate instead of throwing.
                val participateDate = participateDates.getOrNull(it)
                val content = participateDate ?: HistoryParticipateDate()

                Row(
                    modifier = Modifier
                        .clickable {
                            // The index is reported before the close request, so the caller can
                            // store the new selection before it removes the sheet. This path calls
                            // onCloseBottomSheet directly, without calling hide() first.
                            onChangeParticipateDate(it)
                            onCloseBottomSheet()
                        }
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = content.getLocalizedYMDate(),
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font16
                    )
                    // The weighted spacer takes up the free width, which pushes the check icon to
                    // the end edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // If selectedIndex matches no position, for example -1, no row shows a check
                    // mark.
                    if (it == selectedIndex) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_checked_blue_12dp),
                            contentDescription = "checked",
                            modifier = Modifier.size(16.dp),
                            tint = Color.Unspecified
                        )
                    }
                }

                // Dividers appear only between rows. With three dates, dividers follow indices 0
                // and 1 but not 2. An empty list shows only the header.
                if (it != participateDates.lastIndex) {
                    FltDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}
