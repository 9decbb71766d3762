/*
 * Keeps one composable that draws the gray 24dp close drawable as an Icon with the description
 * "close"; Color.Unspecified leaves the drawable's own colours untinted.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.torberex.design.resource.R

object `ComposableSingletons$DateSelectBottomSheetKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_24dp_gray),
            contentDescription = "close",
            tint = Color.Unspecified
        )
    }
}
