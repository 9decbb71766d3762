package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R

// Close icon with the default modifier and tint.
internal val ExpiredCardCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
        contentDescription = "close"
    )
}
