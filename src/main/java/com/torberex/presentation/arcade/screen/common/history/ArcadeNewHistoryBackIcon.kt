/*
 * Draws the design system's back-arrow vector drawable as a Material 3 icon, with no arguments.
 */
package com.torberex.presentation.arcade.screen.common.history

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

/**
 * The description is the fixed literal "back", not a LangSet lookup.
 */
internal val ArcadeNewHistoryBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
        contentDescription = "back"
    )
}
