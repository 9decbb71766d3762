/*
 * Draws the list-check vector icon from the design resources.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R

@Composable
internal fun AiPlusListIcon() {
    // The fixed text "list" is what accessibility services announce, and the colour follows Icon's
    // default content tint.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_list_check_24dp),
        contentDescription = "list"
    )
}
