/*
 * Shows a modal card dialog with an optional title, an optional message and a row of cancel and
 * confirm buttons, and picks the button layout from widths the buttons measure for themselves.
 * Each button reports its pixel width through onSetWidth into state owned by FltComposeDialog.
 * When either width passes 128dp, the next recomposition stacks both buttons full-width with
 * confirm first; otherwise cancel sits to the left of confirm. A button click runs the caller's
 * action and then onDismiss, and back press or an outside tap dismisses only when isCancelable is
 * true.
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * An empty title or message skips its Text, and an empty cancelText hides the cancel button, but
 * the confirm button is always drawn, even with empty text. The dialog stays on screen while the
 * caller keeps composing it; onDismiss only reports the request.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FltComposeDialog(
    modifier: Modifier = Modifier,
    title: String = "",
    message: String = "",
    confirmText: String = "",
    cancelText: String = "",
    isCancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    onClickCanceled: () -> Unit = {},
    onClickConfirmed: () -> Unit = {}
) {
    val density = LocalDensity.current
    // The threshold is converted to pixels once, at first composition, so it can be compared with
    // the pixel widths the buttons report. For example, at density 2.0, 128dp becomes 256px, and a
    // button measuring 300px switches the layout to stacked.
    val prevWidth = remember { with(density) { 128.dp.toPx() } }
    // Both widths start at 0, so the first frame always uses the side-by-side layout. Measured
    // values arrive after layout, and a write of a new value schedules the recomposition that may
    // switch the branch.
    val cancelButtonWidth = remember {
        mutableStateOf(0)
    }
    val confirmButtonWidth = remember {
        mutableStateOf(0)
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isCancelable
        )
    ) {
        TorberexTheme {
            // widthIn comes before padding, so the 280 to 400dp bounds include the 16dp outer
            // padding. The minimum content width is therefore 280 - 32 - 48 = 200dp inside the
            // Column.
            Card(
                modifier = modifier
                    .widthIn(min = 280.dp, max = 400.dp)
                    .padding(16.dp),
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = TorberexTheme.colors.background.groupedElevated
                )
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            style = TorberexTheme.typos.bold.font16,
                            color = TorberexTheme.colors.label.onBgPrimary,
                        )
                    }
                    if (message.isNotEmpty()) {
                        Text(
                            text = message,
                            modifier = Modifier.fillMaxWidth(),
                            style = TorberexTheme.typos.regular.font14,
                            color = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                    // Aligned to the end of the Column. With no row cap, the buttons wrap to a new
                    // line only when their combined width does not fit.
                    FlowRow(
                        modifier = Modifier
                            .align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.Top,
                        maxItemsInEachRow = Int.MAX_VALUE
                    ) {
                        // Wide buttons are stacked full-width with confirm on top
                        if (confirmButtonWidth.value > prevWidth || cancelButtonWidth.value > prevWidth) {
                            // Once stacked, fillMaxWidth makes each button at least 200dp wide,
                            // above the 128dp threshold. The width it then reports keeps this
                            // branch selected for as long as the state is remembered.
                            ConfirmFilledButton(
                                onSetWidth = { width ->
                                    confirmButtonWidth.value = width
                                },
                                onDismiss = onDismiss,
                                confirmText = confirmText,
                                onConfirmed = onClickConfirmed,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            CancelGhostButton(
                                onSetWidth = { width ->
                                    cancelButtonWidth.value = width
                                },
                                onDismiss = onDismiss,
                                cancelText = cancelText,
                                onCanceled = onClickCanceled,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        } else {
                            // Side-by-side order puts cancel first. Each button keeps its natural
                            // width, and that width is what gets measured against the threshold.
                            CancelGhostButton(
                                onSetWidth = { width ->
                                    cancelButtonWidth.value = width
                                },
                                onDismiss = onDismiss,
                                cancelText = cancelText,
                                onCanceled = onClickCanceled,
                            )
                            ConfirmFilledButton(
                                onSetWidth = { width ->
                                    confirmButtonWidth.value = width
                                },
                                onDismiss = onDismiss,
                                confirmText = confirmText,
                                onConfirmed = onClickConfirmed,
                                modifier = Modifier,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows nothing when cancelText is empty. In that case no width is ever reported, and
 * cancelButtonWidth stays 0, so only the confirm width can trigger stacking.
 */
@Composable
fun CancelGhostButton(
    modifier: Modifier = Modifier,
    cancelText: String,
    onCanceled: () -> Unit,
    onDismiss: () -> Unit,
    onSetWidth: (Int) -> Unit
) {
    if (cancelText.isNotEmpty()) {
        FltGhostButton(
            modifier = modifier.onGloballyPositioned {
                // Runs after every layout pass, not only when the size changes. Writing an
                // unchanged width into a mutableStateOf does not trigger a new recomposition.
                onSetWidth(it.size.width)
            },
            onClick = {
                onCanceled()
                onDismiss()
            },
            size = ButtonSize.S
        ) {
            Text(
                text = cancelText,
                style = TorberexTheme.typos.bold.font16,
                color = TorberexTheme.colors.label.onBgPrimary
            )
        }
    }
}

/**
 * Unlike the cancel button, this one has no empty-text check. A click calls onConfirmed before
 * onDismiss.
 */
@Composable
fun ConfirmFilledButton(
    modifier: Modifier = Modifier,
    confirmText: String,
    onConfirmed: () -> Unit,
    onDismiss: () -> Unit,
    onSetWidth: (Int) -> Unit
) {
    FltFilledButton(
        modifier = modifier.onGloballyPositioned {
            onSetWidth(it.size.width)
        },
        onClick = {
            onConfirmed()
            onDismiss()
        },
        size = ButtonSize.S,
        colors = ButtonDefaults.buttonColors(
            containerColor = TorberexTheme.colors.system.blue
        )
    ) {
        Text(
            text = confirmText,
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.system.white,
            textAlign = TextAlign.Center
        )
    }
}

@ThemePreview
@Composable
fun FltComposeDialogNoCancelPreview() {
    TorberexTheme {
        FltComposeDialog(
            message = "Sample Message",
            confirmText = "Confirm",
        )
    }
}

@ThemePreview
@Composable
fun FltComposeDialogPreview() {
    TorberexTheme {
        FltComposeDialog(
            title = "Sample Title",
            message = "Sample Message",
            confirmText = "Confirm",
            cancelText = "Cancel",
        )
    }
}

/**
 * The confirm text far exceeds 128dp, so after the first measurement this preview shows the
 * stacked layout with confirm on top.
 */
@ThemePreview
@Composable
fun FltComposeDialogLongConfirmTextPreview() {
    TorberexTheme {
        FltComposeDialog(
            title = "Sample Title",
            message = "Sample Message",
            confirmText = "This is a Long Text ThiThis is a Long Text ThiThis is a Long Text ThiThis is a Long Text ThiThis is a Long Text ThiThis is a Long Text ThiThis is a Long Text ThiThis is a Long Text ThiThis is a Long Text Thi",
            cancelText = "Cancel",
        )
    }
}
