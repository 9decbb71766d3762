/*
 * Supplies a shared composable lambda that draws the design system's back-arrow vector icon, with
 * "back" as its accessibility description.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal val BackArrowIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
        contentDescription = "back"
    )
}
