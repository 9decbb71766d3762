/*
 * Draws the ic_close vector icon for the top bar's navigation button, described to accessibility
 * services as "back".
 */
package com.torberex.presentation.aiplus.screen.guide

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R

@Composable
internal fun AiPlusGuideCloseIcon() {
    return Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_close), contentDescription = "back"
    )
}
