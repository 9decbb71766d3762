/*
 * Provides themed Material 3 checkbox composables and previews for them. One checkbox passes its
 * nullable callback straight to Checkbox. A second draws a small checkbox in a row and adds an
 * optional tappable text label. A third makes a full-width ConstraintLayout the only toggle target
 * and places the checkbox at its start or end, with the text filling the rest. None of them keeps
 * state: callers hold the checked value and must store the value handed to the callback, or the
 * box never changes.
 */
package com.torberex.design.compose.component

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * Passing null as onCheckedChanged leaves the Material Checkbox with no click handling of its own,
 * so a parent can own the toggle. A null argument can only bind to this overload, because the
 * other one takes a non-null callback; FltCheckBoxWithLabel relies on this.
 */
@Composable
fun FltCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChanged: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    colors: CheckboxColors = FltCheckBoxDefaults.colors()
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChanged,
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}

/**
 * In this row form, checked is read-only input and the callback receives the requested new value.
 * The box and the label report through the same callback, so a tap on either one yields a single
 * call with !checked.
 */
@Composable
fun FltCheckBox(
    checked: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "",
    textStyle: TextStyle = TorberexTheme.typos.regular.font16,
    colors: CheckboxColors = FltCheckBoxDefaults.colors(),
    enableTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
    disableTextColor: Color = TorberexTheme.colors.system.grey.copy(alpha = 0.4f),
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is shrunk to 14 dp and shifted down by 4 dp of padding. alignByBaseline replaces
        // the row's centre alignment for this child only.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChanged(it) },
            enabled = enabled,
            colors = colors,
            modifier = Modifier
                .padding(top = 4.dp)
                .alignByBaseline()
                .size(14.dp),
        )

        // The 8 dp gap is laid out even when text is empty, so a box with no label still takes 8
        // dp of extra width.
        Spacer(modifier = Modifier.size(8.dp))

        // An empty string, which is the default, draws no label, and then the box is the only tap
        // target.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                style = textStyle,
                color = when (enabled) {
                    // The colour is picked from enabled here rather than left to textStyle, so the
                    // label dims together with the box.
                    true -> enableTextColor
                    false -> disableTextColor
                },
                // The label toggles the checkbox too, without a ripple
                modifier = Modifier.toggleable(
                    value = checked,
                    enabled = enabled,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Checkbox,
                    onValueChange = { onCheckedChanged(it) }
                )
            )
        }
    }
}

/**
 * Shows the row form in four states: unchecked and checked, each enabled and disabled. The
 * descriptive text is a separate Text beside each box rather than the component's text, so tapping
 * it does nothing and it keeps the enabled colour.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ThemePreview
@Composable
fun FltCheckBoxPreview() {
    TorberexTheme {
        // innerPadding is applied to the Column, so the content stays inside the space the
        // Scaffold reports.
        Scaffold { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The callback is a no-op, so in interactive preview these boxes keep their
                    // fixed states and never toggle.
                    FltCheckBox(checked = false, onCheckedChanged = {})
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "FltCheckBox / TorberexTheme.colors.system.white",
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FltCheckBox(checked = false, onCheckedChanged = {}, enabled = false)
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "FltCheckBox / TorberexTheme.colors.system.white",
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FltCheckBox(checked = true, onCheckedChanged = {})
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "FltCheckBox / TorberexTheme.colors.system.white",
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FltCheckBox(checked = true, onCheckedChanged = {}, enabled = false)
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = "FltCheckBox / TorberexTheme.colors.system.white",
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
            }
        }
    }
}

/**
 * The whole area is one toggleable with Role.Checkbox. A tap anywhere calls onCheckedChange with
 * !checked, which the caller must store. When enabled is false, taps are ignored and the text
 * switches to disableTextColor.
 */
@Composable
fun FltCheckBoxWithLabel(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    enabled: Boolean = true,
    checkBoxArrangement: Arrangement.Horizontal = Arrangement.Start,
    label: String = "",
    textStyle: TextStyle = TextStyle(),
    enableTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
    disableTextColor: Color = TorberexTheme.colors.system.grey.copy(alpha = 0.4f),
) {
    // The caller's modifier comes first and fillMaxWidth follows, so the layout always spans the
    // available width and the tap area covers all of it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
    ) {
        // Refs are bound by position: cbxRef constrains the Text and labelRef constrains the
        // checkbox. Each link below therefore names the other element through that swapped ref.
        val (cbxRef, labelRef) = createRefs()

        // onCheckedChanged = null selects the first FltCheckBox overload, so the box does not
        // consume taps itself and they reach the parent toggleable instead.
        FltCheckBox(
            checked = checked,
            onCheckedChanged = null,
            enabled = enabled,
            modifier = Modifier.constrainAs(labelRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // With Start, the box runs from the parent's start up to the text. With End, it
                // runs from the text's end to the parent's end. Any other Arrangement, such as
                // Center or SpaceBetween, throws IllegalArgumentException, so only Start and End
                // may be passed.
                start.linkTo(
                    when (checkBoxArrangement) {
                        Arrangement.Start -> parent.start
                        Arrangement.End -> cbxRef.end
                        else -> throw IllegalArgumentException("checkBoxArrangement is not supported")
                    }
                )
                end.linkTo(
                    when (checkBoxArrangement) {
                        Arrangement.Start -> cbxRef.start
                        Arrangement.End -> parent.end
                        else -> throw IllegalArgumentException("checkBoxArrangement is not supported")
                    }
                )
            }
        )
        Text(
            text = label,
            style = textStyle,
            color = when (enabled) {
                true -> enableTextColor
                false -> disableTextColor
            },
            textAlign = TextAlign.Start,
            modifier = Modifier.constrainAs(cbxRef) {
                // fillToConstraints gives the text whatever width lies between its two anchors, so
                // a long label wraps there instead of pushing the box out. For example, with Start
                // the text spans from the box's end to the parent's end.
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // These links mirror the box's links: Start puts the text after the box, and End
                // runs it from the parent's start up to the box.
                start.linkTo(
                    when (checkBoxArrangement) {
                        Arrangement.Start -> labelRef.end
                        Arrangement.End -> parent.start
                        else -> throw IllegalArgumentException("checkBoxArrangement is not supported")
                    }
                )
                end.linkTo(
                    when (checkBoxArrangement) {
                        Arrangement.Start -> parent.end
                        Arrangement.End -> labelRef.start
                        else -> throw IllegalArgumentException("checkBoxArrangement is not supported")
                    }
                )
            }
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ThemePreview
@Composable
fun FltCheckBoxWithLabelPreview() {
    TorberexTheme {
        Scaffold { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(Modifier.fillMaxWidth()) {
                    // This uses the default arrangement, Start, so the row looks the same as the
                    // Start case below it.
                    FltCheckBoxWithLabel(modifier = Modifier.weight(1f), checked = false, onCheckedChange = {}, label = "TorberexTheme // ViewStatic")
                }
                Row(Modifier.fillMaxWidth()) {
                    // weight(1f) on each item splits the row width equally, so the Start and End
                    // layouts appear side by side at half width each.
                    FltCheckBoxWithLabel(modifier = Modifier.weight(1f), checked = false, onCheckedChange = {}, checkBoxArrangement = Arrangement.Start, label = "TorberexTheme // Start")
                    FltCheckBoxWithLabel(modifier = Modifier.weight(1f), checked = false, onCheckedChange = {}, checkBoxArrangement = Arrangement.End, label = "TorberexTheme // End")
                }
                Row(Modifier.fillMaxWidth()) {
                    // This is the disabled state, which shows disableTextColor on the label while
                    // the toggle ignores taps.
                    FltCheckBoxWithLabel(modifier = Modifier.weight(1f), checked = false, onCheckedChange = {}, enabled = false, label = "TorberexTheme // ViewStatic // Disabled")
                }
                Row(Modifier.fillMaxWidth()) {
                    FltCheckBoxWithLabel(modifier = Modifier.weight(1f), checked = false, onCheckedChange = {}, enabled = false, checkBoxArrangement = Arrangement.Start, label = "TorberexTheme // Start // Disabled")
                    FltCheckBoxWithLabel(modifier = Modifier.weight(1f), checked = false, onCheckedChange = {}, enabled = false, checkBoxArrangement = Arrangement.End, label = "TorberexTheme // End // Disabled")
                }
            }
        }
    }
}
