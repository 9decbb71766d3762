/*
 * Supplies a composable slot lambda that draws the design system's back-arrow vector icon,
 * labelled "back" for accessibility services.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

val imageCollectsBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
        contentDescription = "back",
    )
}
