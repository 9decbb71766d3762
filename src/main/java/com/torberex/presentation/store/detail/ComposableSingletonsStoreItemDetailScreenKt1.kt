/*
 * Holds a composable lambda that draws the design system's ic_arrow_back vector as an Icon with
 * the content description "back", which accessibility services can announce.
 */
package com.torberex.presentation.store.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal object ComposableSingletonsStoreItemDetailScreenKt1 {
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }
}
