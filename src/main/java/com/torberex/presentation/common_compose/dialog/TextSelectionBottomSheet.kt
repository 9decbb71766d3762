/*
 * Shows a modal bottom sheet with a centred title, a close button and a scrollable list of text
 * options, where selected options carry a check icon. Tapping the close button or a row first runs
 * the hide animation on the shared sheetState in a coroutine from one composition scope. Only
 * after that does it report a dismissal or the tapped index. The sheet reads each item's selected
 * flag but never changes it, so the caller owns selection and must pass updated items to show a
 * new choice.
 */
package com.torberex.presentation.common_compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.component.FltBottomSheet
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.icon32
import com.torberex.design.resource.R
import kotlinx.coroutines.launch

/**
 * onItemClick receives the item's position in items, not the item itself; the row path never calls
 * onDismissRequest, so the caller decides what happens to the sheet after a pick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextSelectionBottomSheet(
    title: String,
    items: List<SelectableText>,
    isRtl: Boolean = false,
    onItemClick: (Int) -> Unit = {},
    onDismissRequest: () -> Unit = {},
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState()
) {
    // Scope is bound to this composition, so a pending hide is cancelled if the sheet leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    FltBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        isRtl = isRtl
    ) {
        // Sets only a minimum height, a quarter of the screen: an 800dp-tall screen gives at least
        // 200dp, and longer lists grow past it.
        Column(
            modifier = Modifier
                .heightIn(min = (LocalConfiguration.current.screenHeightDp * 0.25).dp)
                .background(TorberexTheme.colors.background.groupedElevated)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The icon32 padding on both sides keeps the centred title clear of the close
                // button at TopEnd while leaving it visually centred.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 8.dp)
                        .padding(horizontal = icon32),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    textAlign = TextAlign.Center,
                    style = TorberexTheme.typos.bold.font18
                )

                IconButton(
                    onClick = {
                        // Hide the sheet first, then notify the dismissal
                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also fires when the hide job is cancelled, so the
                            // isVisible check reports a dismissal only when the sheet really ended
                            // up hidden.
                            if (!sheetState.isVisible) onDismissRequest()
                        }
                    },
                    modifier = Modifier.align(Alignment.TopEnd),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                )
            }
            // Only the option list scrolls; the title row above it stays fixed.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                items.forEachIndexed { index, item ->
                    Column(
                        modifier = Modifier
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                            // This path has no isVisible check, so the index is
                                            // reported once the hide job completes, whether or not
                                            // the sheet finished hiding.
                                            onItemClick(index)
                                        }
                                    }
                                )
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 16.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weight takes all width left after the spacer and icon, so long
                            // text wraps instead of pushing the check mark off the row.
                            Text(
                                text = item.text,
                                modifier = Modifier.weight(1f),
                                color = TorberexTheme.colors.label.onBgPrimary,
                                style = TorberexTheme.typos.regular.font16
                            )
                            Spacer(modifier = Modifier.width(16.dp))

                            // Every item whose flag is set gets a check, so more than one row can
                            // appear selected; Color.Unspecified keeps the drawable's own colours.
                            if (item.selected) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_check_blue_24dp),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                            }
                        }
                        // A divider follows every item, the last one included.
                        FltDivider(16.dp)
                    }
                }
            }
        }
    }
}
