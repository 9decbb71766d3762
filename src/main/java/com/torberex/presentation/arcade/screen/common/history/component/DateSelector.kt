/*
 * Shows a date string with a down-arrow icon, centred in a full-width row, and passes taps up
 * through a callback. The caller owns the date text and whatever happens on a tap. A preview
 * renders it inside the app theme with a sample date.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

/**
 * The preview wraps the selector in TorberexTheme because DateSelector reads its colors and
 * typography from that theme.
 */
@ThemePreview
@Composable
fun DateSelectorPreview() {
    TorberexTheme {
        DateSelector(
            modifier = Modifier.padding(top = 8.dp),
            selectedDate = "2023.07.01"
        )
    }
}

/**
 * Stateless: selectedDate is shown exactly as given, with no formatting. onClickDate defaults to a
 * no-op, so the label still takes taps but does nothing.
 */
@Composable
fun DateSelector(
    modifier: Modifier = Modifier,
    selectedDate: String,
    onClickDate: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This spacer and the one after the inner row have equal weight, so they split the spare
        // width evenly and centre the content. Dropping either one pushes it to an edge.
        Spacer(modifier = Modifier.weight(1f))
        // Only this inner row is clickable, so the tap area is the text plus the icon, not the
        // full width.
        Row(
            modifier = Modifier
                .clickable(onClick = onClickDate),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedDate,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font18.copy(fontSize = 20.sp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Color.Unspecified draws the vector in its own colors instead of tinting it with the
            // content color.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_down),
                contentDescription = "arrow_down",
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
