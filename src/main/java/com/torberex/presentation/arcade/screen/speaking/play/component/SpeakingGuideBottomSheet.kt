/*
 * Shows a full-height modal bottom sheet with a localized title heading and, below a fixed gap,
 * the guide body from GuideContents. The single onCloseBottomSheet callback goes both to the
 * sheet's dismiss handler and to GuideContents as onSheetHide, so the caller learns of a close the
 * same way whether the sheet itself or the guide content asks for it.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltBottomSheet
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun SpeakingGuideBottomSheet(
    modifier: Modifier = Modifier,
    onCloseBottomSheet: () -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open straight to full height rather
    // than stopping halfway. Swiping it away or tapping outside goes through onDismissRequest.
    FltBottomSheet(
        onDismissRequest = onCloseBottomSheet,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // Content is inset 20dp on each side and 16dp from the top, and children are centered
        // horizontally, so the title and guide body share one center axis.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = LangSet.get("ac_speaking_example_bottom"),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font18
            )
            // Acts as a 40dp vertical gap; fillMaxWidth comes first and fixes the width, so
            // size(40.dp) can only set the height.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(40.dp)
            )
            // Passing the same close callback lets the guide dismiss the sheet through the caller.
            GuideContents(onSheetHide = onCloseBottomSheet)
        }
    }
}
