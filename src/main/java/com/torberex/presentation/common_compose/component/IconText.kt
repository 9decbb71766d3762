/*
 * Draws an icon followed by a text label in one top-aligned row, using the theme's regular text
 * style with caller-set size, weight and colour, plus a themed preview.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R

/**
 * The outer modifier applies to the whole row, while textModifier and iconModifier reach only
 * their own child; the default iconTint of Color.Unspecified leaves the vector's own colours
 * untinted.
 */
@Composable
fun IconText(
    text: String,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    textColor: Color = TorberexTheme.colors.label.onBgPrimary,
    fontWeight : FontWeight = FontWeight.Normal,
    fontSize:TextUnit = 14.sp,
    iconTint: Color = Color.Unspecified
) {
    // Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the text alone
        // carries the meaning.
        Icon(imageVector =  imageVector, contentDescription = null, modifier = iconModifier, tint = iconTint)
        Spacer(modifier = Modifier.width(8.dp))
        // TextDirection.Content sets left-to-right or right-to-left from the text's own
        // characters.
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            style = TorberexTheme.typos.regular.font14.copy(
                fontSize = fontSize,
                fontWeight = fontWeight,
                textDirection = TextDirection.Content
            )
        )
    }
}

@ThemePreview
@Composable
fun IconTextPreview() {
    IconText(
        text = "text",
        imageVector =  ImageVector.vectorResource(R.drawable.ic_warning_16dp),
        modifier = Modifier.padding(space16)
    )
}
