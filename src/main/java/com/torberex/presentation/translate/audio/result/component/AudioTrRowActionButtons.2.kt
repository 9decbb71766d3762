package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

@TorberexPreview
@Composable
private fun AudioTrRowActionButtonsPreview() {
    TorberexPreviewTheme {
        // The copy button is disabled and the click handler does nothing, so this preview shows a
        // static disabled row.
        AudioTrRowActionButtons(
            modifier = Modifier.padding(16.dp),
            copyEnabled = false,
            onClick = {},
        )
    }
}

/**
 * The tint is read from TorberexTheme when the icon is composed, so it follows the active theme.
 */
private val copyIcon: @Composable (() -> Unit)? = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_new_copy),
        contentDescription = "copy icon",
        tint = TorberexTheme.colors.label.onBgSecondary
    )
}

/**
 * There is no size modifier, so the Icon default sizing applies.
 */
private val fullSizeIcon: @Composable (() -> Unit)? = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_fullscreen_24dp),
        contentDescription = "full size icon",
        tint = TorberexTheme.colors.label.onBgSecondary
    )
}

private val shareIcon: @Composable (() -> Unit)? = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_share_arrow_24dp),
        contentDescription = "share icon",
        tint = TorberexTheme.colors.label.onBgSecondary
    )
}
