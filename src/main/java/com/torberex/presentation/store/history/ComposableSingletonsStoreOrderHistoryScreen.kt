/*
 * Holds a reusable composable lambda that draws the design system's back-arrow icon with a fixed
 * content description.
 */
package com.torberex.presentation.store.history

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
        contentDescription = "back"
    )
}
