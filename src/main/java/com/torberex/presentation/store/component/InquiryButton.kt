/*
 * Draws a tappable row with a leading icon, a localized label that fills the middle, and a
 * trailing arrow, and forwards taps to the caller's onClick. The label text is looked up in
 * LangSet by key, so the preview fills LangSet before rendering inside the theme.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.torberex.presentation.common.langset.LangSet

@Composable
fun InquiryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The caller's modifier is applied first, and clickable comes before background and padding,
    // so the whole padded, colored area responds to taps.
    Row(
        modifier
            .clickable {
                onClick()
            }
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting them.
        Icon(
            painterResource(com.torberex.design.resource.R.drawable.ic_cs_label_on_bg_secondary_24dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // weight(1f) gives the label all the width left after the two icons, which pushes the
        // arrow to the row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            text = LangSet.get("ask_question"),
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Icon(
            painterResource(com.torberex.design.resource.R.drawable.ic_arrow_22dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
private fun InquiryButtonPreview() {
    // This runs before InquiryButton reads "ask_question", so the preview's label has text for
    // that key.
    LangSet.set(
        mapOf("ask_question" to "문의하기")
    )
    TorberexTheme {
        InquiryButton(
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
