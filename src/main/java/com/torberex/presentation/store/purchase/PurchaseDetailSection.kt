/*
 * Shows a purchase detail panel built from a PurchaseDetailInfoState as label-and-value rows:
 * price, an optional shipping cost, an optional option picker, quantity, total, and the user's
 * available points. PurchaseDetailSection keeps no state of its own. It reads the state and passes
 * quantity-button clicks and option choices back through callbacks, so the caller must update the
 * state before the screen changes. LabeledContent lays out every row. DropdownOptionMenu keeps
 * only its open or closed flag locally and takes the current selection from each option's
 * isSelected flag.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.font20
import com.torberex.design.compose.font30
import com.torberex.design.compose.font40
import com.torberex.design.compose.font50
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.SelectableItem
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.store.component.CategoryButton
import com.torberex.presentation.store.component.CategoryButtonSize

/**
 * Rows are stacked in the order they are written, so reordering the blocks below reorders the
 * panel.
 */
@Composable
fun PurchaseDetailSection(
    state: PurchaseDetailInfoState,
    onQuantityButtonClick: () -> Unit,
    onOptionSelected: (optionIndex: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Section(
        modifier = modifier,
        title = state.title
    ) {
        LabeledContent(
            label = LangSet.get("price"),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = state.priceByPoint.toPoint(),
                color = TorberexTheme.colors.label.onBgPrimary,
                fontSize = font40,
                fontWeight = FontWeight.Bold
            )
        }

        // The shipping row is composed only when visibleShippingPrice is true, so when it is false
        // the rows below move up instead of leaving a gap.
        if (state.visibleShippingPrice) {
            LabeledContent(
                label = LangSet.get("shipping_cost"),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = state.shippingPriceByPoint.toPoint(),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    fontSize = font30,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // The option row is left out entirely when selectableOptions is empty, and the index sent
        // back is the option's position in that list.
        if (state.selectableOptions.isNotEmpty()) {
            LabeledContent(
                label = LangSet.get("option"),
                modifier = Modifier.fillMaxWidth()
            ) {
                DropdownOptionMenu(
                    options = state.selectableOptions,
                    onOptionSelected = { onOptionSelected(it) },
                    default = LangSet.get("select")
                )
            }
        }

        LabeledContent(
            label = LangSet.get("quantity"),
            modifier = Modifier.fillMaxWidth()
        ) {
            // The quantity appears only as button text, and tapping it just calls
            // onQuantityButtonClick, so choosing a new quantity is handled outside this
            // composable.
            CategoryButton(
                state.quantity.toString(),
                onQuantityButtonClick,
                Modifier.width(80.dp),
                CategoryButtonSize.S
            )
        }

        // The divider separates the rows the user can change from the total and points summary.
        FltDivider()

        // Passing system blue here overrides LabeledContent's default label color, so the label
        // matches the blue total value.
        LabeledContent(
            label = LangSet.get("total"),
            modifier = Modifier.fillMaxWidth(),
            color = TorberexTheme.colors.system.blue
        ) {
            Text(
                text = state.totalPriceByPoint.toPoint(),
                color = TorberexTheme.colors.system.blue,
                fontSize = font50,
                fontWeight = FontWeight.Bold
            )
        }

        // The background comes before the padding in the modifier chain, so the tinted rounded box
        // also covers the 16dp inner padding around the label and value.
        LabeledContent(
            label = LangSet.get("avail_points"),
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.overlay.thin, RoundedCornerShape(4.dp))
                .padding(16.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            fontSize = font20
        ) {
            Text(
                text = state.userAvailablePoints.toPoint(),
                color = TorberexTheme.colors.label.onBgPrimary,
                fontSize = font30,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The label gets weight(1f), so it takes all width the content does not need and pushes the
 * content to the right edge. The color and fontSize parameters style only the label, never the
 * content.
 */
@Composable
private fun LabeledContent(
    label: String,
    modifier: Modifier = Modifier,
    color: Color = TorberexTheme.colors.label.onBgSecondary,
    fontSize: TextUnit = font30,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = fontSize
        )
        content()
    }
}

/**
 * The selection is not stored here. The shown text comes from the first option whose isSelected is
 * true, so the caller must update isSelected after onOptionSelected for a choice to appear. When
 * nothing is selected, default is shown, which is an empty string if the caller leaves it out.
 */
@Composable
internal fun DropdownOptionMenu(
    options: List<SelectableItem<String>>,
    onOptionSelected: (optionIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
    default: String = ""
) {
    // The expanded flag is remembered, so it survives recomposition, but it resets to closed when
    // this menu leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    // sizeIn keeps the picker between 90dp and 120dp wide, and the Box acts as the anchor that
    // positions the DropdownMenu near the trigger row.
    Box(
        modifier = modifier
            .sizeIn(minWidth = 90.dp, maxWidth = 120.dp)
            .wrapContentSize(Alignment.TopEnd),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable is applied before background and padding, so the whole tinted area, padding
        // included, opens the menu.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .background(TorberexTheme.colors.overlay.thin)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Shows the selected option, or the placeholder text when nothing is selected
            val value = options.firstOrNull { it.isSelected }
                ?.value ?: default
            // Keeping the text to one line with an ellipsis stops a long option value from growing
            // past the 120dp width limit.
            Text(
                text = value,
                color = TorberexTheme.colors.label.onBgPrimary,
                fontSize = font20,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.width(4.dp))
            // The arrow flips with expanded, and the null contentDescription makes screen readers
            // skip the icon.
            Icon(
                imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = null
            )
        }

        // onDismissRequest runs when the user taps outside the menu or presses back, which closes
        // the menu without calling onOptionSelected.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Each item reports its list index rather than its value. For example, with three
            // options, tapping the third calls onOptionSelected(2) and then closes the menu.
            options.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item.value,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.End
                        )
                    },
                    onClick = {
                        onOptionSelected(index)
                        expanded = false
                    }
                )
            }
        }
    }
}
