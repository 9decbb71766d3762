/*
 * Draws one reason option as a row with a radio button and a label. Selection comes entirely from
 * the caller's isSelected, and the row keeps no state of its own. The label turns bold while
 * selected, so the radio mark and the text weight always change together.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltRadioButton
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun GuideFeedbackContent(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onSelect: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .clickable(enabled = false, onClick = onSelect)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the selected state is passed, so the button just shows the value that the caller
        // owns.
        FltRadioButton(
            selected = isSelected
        )

        // Bold versus regular is picked on each recomposition, so the label follows every change
        // to isSelected.
        val style = if (isSelected) {
            TorberexTheme.typos.bold.font14
        } else {
            TorberexTheme.typos.regular.font14
        }

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            style = style,
            color = TorberexTheme.colors.label.onBgPrimary
        )
    }
}

@ThemePreview
@Composable
fun GuideFeedbackContentPreview() {
    TorberexTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Shows the selected and unselected looks side by side for comparison.
            GuideFeedbackContent(text = "Mispronunciation", isSelected = true)
            GuideFeedbackContent(text = "Lack of Word", isSelected = false)
        }
    }
}
