/*
 * Holds a thin themed wrapper around Material's Switch and a labelled row built on it, where the
 * row rather than the switch owns the toggle gesture.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme

/**
 * Material switch with the design system's colours (FltSwitchDefaults.colors).
 */
@Composable
fun FltSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = FltSwitchDefaults.colors(),
) {
    // Every argument is forwarded unchanged; a null onCheckedChange leaves the Material switch
    // without click handling of its own.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}

/**
 * A label with a switch at the end. The whole row toggles, so the switch itself takes no handler
 * and a tap is handled once. A disabled label fades to 40%.
 */
@Composable
fun FltSwitchWithLabel(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    label: String = "",
    labelStyle: TextStyle = TorberexTheme.typos.regular.font16,
    labelColor: Color = TorberexTheme.colors.label.onBgPrimary,
) {
    // toggleable makes the whole row one control with the Switch role for accessibility. A tap
    // calls onCheckedChange with the opposite of checked (false becomes true), and a tap does
    // nothing while enabled is false.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all the width that is left over, which pushes the switch
        // to the row's end with the 12 dp gap between them.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = labelStyle,
            color = if (enabled) labelColor else labelColor.copy(alpha = 0.4f)
        )
        // This switch only displays the state: its value comes from checked, and the row reports
        // the change.
        FltSwitch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled
        )
    }
}
