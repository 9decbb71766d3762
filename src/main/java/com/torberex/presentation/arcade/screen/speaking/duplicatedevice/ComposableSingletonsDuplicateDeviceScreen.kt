/*
 * Holds three composable lambdas as shared instances: a back-arrow icon whose content description
 * is "back", a button label that takes its text from LangSet by key and uses bold size-16 type,
 * and preview content that draws DuplicateDeviceLoaded with an empty image URL and a fixed ARGB
 * color string.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * As a Kotlin object, it builds each lambda once at first access, so every caller gets the same
 * instance.
 */
internal object ComposableSingletonsDuplicateDeviceScreenKt {
    // Navigation icon of the top bar
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

    // Label of the button that leads back home
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("ac_sttqc_tohome_btn"),
            style = TorberexTheme.typos.bold.font16,
        )
    }

    // Preview content of the loaded screen
    internal val lambda_3: @Composable () -> Unit = {
        DuplicateDeviceLoaded(imageUrl = "", backgroundColor = "#FFFFC5C1")
    }
}
