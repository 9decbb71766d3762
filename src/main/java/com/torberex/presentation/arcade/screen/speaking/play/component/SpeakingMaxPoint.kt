/*
 * Shows an untinted point icon beside a localized maximum-point label, built by filling the
 * LangSet text for one key with the point count passed through toDecimal.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet

/**
 * The caller's modifier goes only to the outer Row; the icon and text keep their own modifiers.
 */
@Composable
fun SpeakingMaxPoint(modifier: Modifier = Modifier, point: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(id = R.drawable.ic_point_colored),
            contentDescription = "max point",
            modifier = Modifier.padding(end = 4.dp),
            tint = Color.Unspecified
        )
        Text(
            text = LangSet["ac_imgcol_max_point"].replaceLangSet(point.toDecimal()),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
    }
}

@ThemePreview
@Composable
private fun SpeakingMaxPointPreview() {
    // Seeds LangSet with the key before theming and composing, so the preview label resolves, here
    // filled with point 1000.
    LangSet.set(mapOf("ac_imgcol_max_point" to "최대 %%1P"))
    TorberexTheme {
        SpeakingMaxPoint(point = 1000)
    }
}
