/*
 * Holds a composable lambda that draws the back-arrow vector from the design-system resources as
 * an icon.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

/**
 * The content description "back" is the label screen readers announce for this icon.
 */
internal val AudioTranslationResultBackIcon: @Composable() (() -> Unit) = {
      Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back), contentDescription = "back")
    }
