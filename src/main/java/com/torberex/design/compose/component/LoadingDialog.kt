/*
 * Shows a modal loading dialog that the user cannot dismiss: a translucent, rounded, full-width
 * panel with LoadingItem centred inside. The preview draws the same panel inside TorberexTheme
 * without the Dialog window. Because the preview repeats the panel's modifiers, any styling change
 * to one must be copied to the other.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The dialog ignores every dismiss request, so it goes away only when the caller stops composing
 * LoadingDialog.
 */
@Composable
fun LoadingDialog() {
    // Back press and outside taps are turned off, and onDismissRequest does nothing. Setting
    // usePlatformDefaultWidth to false lets fillMaxWidth span the whole window instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { /* Unable to dismiss */ },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = TorberexTheme.colors.background.groupedElevated.copy(alpha = 0.6f)
                    )
                    .padding(vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                LoadingItem()
            }
        }
    )
}


@ThemePreview
@Composable
fun LoadingDialogPreview() {
    TorberexTheme {
        // Copies the dialog panel's modifiers and alignment, with the background at 60% alpha, but
        // draws them directly rather than inside a Dialog.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(
                    color = TorberexTheme.colors.background.groupedElevated.copy(alpha = 0.6f)
                )
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            LoadingItem()
        }
    }
}
