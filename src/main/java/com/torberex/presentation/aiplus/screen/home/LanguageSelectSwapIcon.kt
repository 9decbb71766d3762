package com.torberex.presentation.aiplus.screen.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.torberex.design.resource.R

/**
 * The swap button's icon between the two languages, drawn in the drawable's own colours.
 */
@Composable
internal fun LanguageSelectSwapIcon() {
    Icon(
        painterResource(R.drawable.ic_switch_bg_secondary),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
