/*
 * Keeps three fixed composable blocks as static fields, so each use shares one lambda: a switch
 * icon, a language selector with constant Korean and English labels, and a LanguageSelectItem
 * padded by space16.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R

// Compose lambda singletons of LanguageSelectSection
internal object `ComposableSingletons$LanguageSelectSectionKt` {
    /**
     * Color.Unspecified draws the drawable in its own colors, and the null description marks the
     * icon as decorative.
     */
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_switch_bg_secondary),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    @JvmField
    internal var lambda_2: @Composable () -> Unit = {
        LanguageSelector("한국어", "영어")
    }

    @JvmField
    internal var lambda_3: @Composable () -> Unit = {
        LanguageSelectItem("LanguageSelectItem", Modifier.padding(space16))
    }
}
