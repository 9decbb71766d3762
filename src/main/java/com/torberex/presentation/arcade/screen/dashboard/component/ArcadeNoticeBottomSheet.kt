/*
 * Shows a notice in a modal bottom sheet with title text, body text and two full-width buttons
 * stacked in a padded lazy column. Dismissing the sheet and tapping the filled button both call
 * onClickConfirmed, while the ghost button calls onCloseForDay.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltBottomSheet
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltGhostButton
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun ArcadeNoticeBottomSheet(
    modifier: Modifier = Modifier,
    isRtl: Boolean,
    onClickConfirmed: () -> Unit = {},
    onCloseForDay: () -> Unit = {},
) {
    // Dismissal is routed to onClickConfirmed, so closing the sheet without a button acts like
    // confirming; skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    FltBottomSheet(
        modifier = modifier,
        isRtl = isRtl,
        onDismissRequest = onClickConfirmed,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // spacedBy puts 8 dp only between the four items, and the 16 dp padding surrounds the
        // whole column.
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item { Text(text = "Title") }
            item { Text(text = "Context") }
            item {
                // Only the container color is overridden, with the theme's system blue; the other
                // button colors come from ButtonDefaults.
                FltFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.M,
                    colors = ButtonDefaults.buttonColors(containerColor = TorberexTheme.colors.system.blue),
                    onClick = onClickConfirmed,
                    text = { Text(text = "확인") }
                )
            }
            item {
                // Both callbacks default to empty lambdas, so a caller that omits onCloseForDay
                // gets a button that does nothing.
                FltGhostButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.M,
                    onClick = onCloseForDay,
                    text = { Text(text = "하루 동안 그만 보기") }
                )
            }
        }
    }
}
