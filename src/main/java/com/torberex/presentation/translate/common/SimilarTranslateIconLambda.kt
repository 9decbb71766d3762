/*
 * Stores a composable lambda that draws the design module's ic_new_copy vector as a Material 3
 * icon.
 */
package com.torberex.presentation.translate.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R

/**
 * Color.Unspecified turns off tinting, so the vector keeps its own colors rather than taking the
 * current content color.
 */
internal val similarTranslateIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_new_copy),
        contentDescription = "copy icon",
        tint = Color.Unspecified,
    )
}
