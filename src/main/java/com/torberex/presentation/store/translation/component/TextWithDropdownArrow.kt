/*
 * A tappable row of a one-line label and a dropdown arrow, centred and padded, that reports each
 * tap through its callback and leaves what opens to the caller.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.store.translation.TextWithDropdownArrowLambda

/**
 * A language name followed by a dropdown arrow; tapping either opens the picker through [onClick].
 */
@Composable
fun TextWithDropdownArrow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = TextWithDropdownArrowLambda
) {
    // clickable comes before padding, so the 16 dp around the text and the arrow is part of the
    // tap area.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A long name stays on one line and is cut with an ellipsis.
        Text(
            text = text,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // No content description, since the arrow is decorative and the text beside it carries the
        // meaning.
        Icon(
            painter = painterResource(R.drawable.ic_dropdown_tertiary),
            contentDescription = null,
            tint = TorberexTheme.colors.label.onBgTertiary
        )
    }
}
