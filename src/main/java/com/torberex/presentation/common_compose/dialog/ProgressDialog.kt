/*
 * Shows a modal progress card. It is built on Compose's Dialog with back press and outside taps
 * switched off and an empty onDismissRequest. The user cannot close it; it stays on screen for as
 * long as the caller keeps ProgressDialog in composition and disappears when the caller stops
 * emitting it.
 */
package com.torberex.presentation.common_compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torberex.design.compose.theme.TorberexTheme

/**
 * A dialog that cannot be dismissed, showing a progress indicator above [message] while work runs.
 */
@Composable
fun ProgressDialog(message: String) {
    // Because dismiss requests do nothing, the only way to close the dialog is for the caller to
    // leave it out of the next composition.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The clip comes before background, so the colour fills rounded 8dp corners. The padding
        // comes after it, so the 20dp sits inside the coloured card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(TorberexTheme.colors.background.groupedElevated)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The indicator gets no progress value, so it spins without end.
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = message,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16
            )
        }
    }
}
