/*
 * Supplies a composable that draws the design system's back-arrow vector drawable as an Icon, with
 * "back" as its accessibility description.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

@Suppress("ktlint")
internal val AudioTranslationBackIcon: @Composable () -> Unit = {
    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back), contentDescription = "back")
}
