/*
 * Draws the share vector icon from the design resources.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R

@Composable
internal fun AiPlusShareIcon() {
    // The fixed text "share" is what accessibility services announce, and the colour follows
    // Icon's default content tint.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_share_label_on_bg_primary_24dp),
        contentDescription = "share"
    )
}
