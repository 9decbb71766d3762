/*
 * Draws one label and value pair as a row, after a fixed 8 dp gap between the two texts. Both
 * default styles copy the same regular 16 font and differ only in colour, secondary for the label
 * and primary for the value. They are read from TorberexTheme during composition, and callers may
 * replace either one.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun LabeledField(
    label: String,
    field: String,
    modifier: Modifier = Modifier,
    labelTextStyle: TextStyle = getLabelTextStyle(),
    fieldTextStyle: TextStyle = getFieldTextStyle(),
    valueModifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 3/10 and 7/10 sum to 1 and share the width left after the 8 dp spacer. In a
        // 308 dp row, the label gets 90 dp and the value gets 210 dp.
        Text(
            modifier = Modifier.weight(3f / 10f),
            text = label,
            style = labelTextStyle
        )

        Spacer(Modifier.width(8.dp))

        // Caller modifiers on valueModifier apply only to the value text, which keeps its 7/10
        // share.
        Text(
            modifier = valueModifier.weight(7f / 10f),
            text = field,
            style = fieldTextStyle
        )
    }
}

@ThemePreview
@Composable
private fun LabeledFieldPreview() {
    TorberexTheme {
        LabeledField(label = "Name", field = "Sample User")
    }
}

@Composable
private fun getLabelTextStyle() = TorberexTheme.typos.regular.font16.copy(
    color = TorberexTheme.colors.label.onBgSecondary
)

@Composable
fun getFieldTextStyle() = TorberexTheme.typos.regular.font16.copy(
    color = TorberexTheme.colors.label.onBgPrimary
)
