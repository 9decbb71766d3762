/*
 * Shows a themed modal dialog with an optional title, caller-supplied content and a pair of
 * confirm and cancel buttons. Each button reports a value through its trailing lambda. That value
 * is kept in remembered state and compared with a 128 dp threshold converted to pixels. While both
 * values stay at or below it, the buttons sit side by side with confirm last; once either exceeds
 * it, recomposition stacks them full width with confirm first.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FltCustomComposeDialog(
    modifier: Modifier = Modifier,
    title: String = "",
    content: @Composable () -> Unit,
    confirmText: String,
    cancelText: String = "",
    onClickConfirmed: () -> Unit = {},
    onClickCanceled: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    val widthSizeToCheckOverflow = 128.dp
    // Converts 128 dp into pixels for the current density so it can be compared with the pixel
    // counts the buttons report; at density 2.0 this gives 256 px.
    val widthThreshold = with(LocalDensity.current) { remember { widthSizeToCheckOverflow.toPx() } }

    // .. stable var to store button's width. these will use to check whether one of button is overflow
    var cancelButtonWidth by remember{ mutableStateOf(0) }
    // Both values start at 0, so the first composition always takes the side-by-side branch. A
    // reported value above the threshold switches the layout on the next recomposition.
    var confirmButtonWidth by remember{ mutableStateOf(0) }

    // A back press or a tap outside calls onDismiss. The dialog stays on screen while it is in
    // composition, so the caller has to stop composing it there.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        TorberexTheme{
            // The card width is clamped between 280 and 400 dp, and then 16 dp of outer padding is
            // applied.
            Card(
                modifier = modifier
                    .widthIn(280.dp, 400.dp)
                    .padding(16.dp),
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(containerColor = TorberexTheme.colors.background.groupedElevated)
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // An empty title leaves out the Text entirely, so no 24 dp gap is spent on it.
                    if(title.isNotEmpty()) {
                        Text(
                            text = title,
                            style = TorberexTheme.typos.bold.font16,
                            color = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                    content()
                    // Aligned to the end of the column so the buttons sit at its trailing edge.
                    FlowRow(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // .. check whether the text of button is overflowed
                        // .. if one of button has this problem, change button to column
                        if(confirmButtonWidth > widthThreshold || cancelButtonWidth > widthThreshold) {
                            // Stacked case: both buttons fill the width, so FlowRow puts each one
                            // on its own line, confirm above cancel. The values they report here
                            // go back into the same check.
                            ConfirmFilledButton(modifier = Modifier.fillMaxWidth(), confirmText = confirmText, onConfirmed = onClickConfirmed, onDismiss = onDismiss) {
                                confirmButtonWidth = it.toInt()
                            }
                            CancelGhostButton(modifier = Modifier.fillMaxWidth(),cancelText = cancelText, onCanceled = onClickCanceled, onDismiss = onDismiss) {
                                cancelButtonWidth = it.toInt()
                            }
                        } else { // .. if not, change button to row
                            // Row case: cancel comes first so confirm ends up at the trailing end.
                            // For example, if cancel reports 300 px against a 256 px threshold,
                            // the next pass uses the stacked branch.
                            CancelGhostButton(cancelText = cancelText, onCanceled = onClickCanceled, onDismiss = onDismiss) {
                                cancelButtonWidth = it.toInt()
                            }
                            ConfirmFilledButton(modifier = Modifier, confirmText = confirmText, onConfirmed = onClickConfirmed, onDismiss = onDismiss) {
                                confirmButtonWidth = it.toInt()
                            }
                        }
                    }
                }
            }
        }
    }
}

@ThemePreview
@Composable
fun FltCustomComposeDialogPreview() {
    // Wraps the dialog in the theme with sample titles and texts and no-op callbacks, so it
    // renders in the preview.
    TorberexTheme{
        FltCustomComposeDialog(
            modifier = Modifier,
            title = "title",
            content = { Text("content") },
            confirmText = "확인",
            cancelText = "이전",
            onClickConfirmed = {},
            onClickCanceled = {},
            onDismiss = {}
        )
    }
}
