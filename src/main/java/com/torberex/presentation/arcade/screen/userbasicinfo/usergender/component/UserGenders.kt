/*
 * Renders one selectable gender option as a full-width, centered text box whose border, fill and
 * font weight all switch on isSelected, plus a preview of one selected and one unselected option.
 * The caller owns the selection: a tap only calls onChangeUserGender, so the look changes only
 * when the caller recomposes with a new isSelected.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * The empty default for onChangeUserGender lets display-only uses, such as the preview, skip the
 * callback.
 */
@Composable
internal fun UserGenders(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean,
    onChangeUserGender: () -> Unit = {}
) {
    val borderColor = if (isSelected) TorberexTheme.colors.system.blue
    else TorberexTheme.colors.system.grey4

    val backgroundColor = if (isSelected) TorberexTheme.colors.overlay.thinBlue
    else Color.Transparent

    val style = if (isSelected) TorberexTheme.typos.bold.font16
    else TorberexTheme.typos.regular.font16

    // The click handler comes first in the chain, so the whole bordered and padded box takes taps,
    // with no ripple. fillMaxWidth followed by widthIn(max = 360.dp) fills narrow screens but
    // stops at 360dp on wider ones.
    Text(
        text = label,
        modifier = modifier
            .noRippleClickable(onChangeUserGender)
            .fillMaxWidth()
            .widthIn(max = 360.dp)
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(vertical = 16.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        style = style,
        textAlign = TextAlign.Center
    )
}

@ThemePreview
@Composable
private fun UserGendersPreview() {
    // LangSet is filled before the lookups below, so LangSet.get finds both keys.
    LangSet.set(
        mapOf(
            "male" to "남성",
            "female" to "여성"
        )
    )
    TorberexTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UserGenders(
                label = LangSet.get("male"),
                isSelected = true
            )
            UserGenders(
                label = LangSet.get("female"),
                isSelected = false
            )
        }
    }
}
