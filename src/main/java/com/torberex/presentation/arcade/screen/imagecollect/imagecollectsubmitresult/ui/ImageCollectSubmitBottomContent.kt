/*
 * Renders a bottom panel inside an elevated card with two full-width buttons stacked vertically.
 * The first button takes its label from LangSet and calls onClickBack. The second shows the
 * caller's btnReUploadText and calls onClickReUpload. Both callbacks default to no-ops, so only
 * the re-upload label is required. The preview fills LangSet before composing, because the back
 * label is read from it during composition.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun ImageCollectSubmitBottom(
    modifier: Modifier = Modifier,
    btnReUploadText: String,
    onClickBack: () -> Unit = {},
    onClickReUpload: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp)
    ) {
        // Background is applied before padding, so the grouped color fills the 16dp inset as well;
        // swapping the two modifiers would leave that inset without it.
        Column(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The overlay container color sets this button apart from the re-upload button below,
            // which keeps the default button colors.
            FltFilledButton(
                onClick = onClickBack,
                size = ButtonSize.L,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = TorberexTheme.colors.overlay.thin)
            ) {
                // One line with ellipsis keeps the button at a fixed height however long the
                // localized label is.
                Text(
                    text = LangSet.get("ac_imgcol_upload_back_btn"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TorberexTheme.typos.bold.font18
                )
            }
            // Arrangement.Top adds no spacing between children, so this top padding is the only
            // 8dp gap between the two buttons.
            FltFilledButton(
                onClick = onClickReUpload,
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                Text(
                    text = btnReUploadText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TorberexTheme.typos.bold.font18
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitBottomPreview() {
    // Only the key read by the back button is seeded; the re-upload label comes through the
    // parameter instead.
    LangSet.set(
        mapOf(
            "ac_imgcol_upload_back_btn" to "돌아가기",
        )
    )
    TorberexTheme {
        ImageCollectSubmitBottom(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            btnReUploadText = "다시 제출하기"
        )
    }
}
