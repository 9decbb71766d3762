/*
 * Renders the purchase summary block of a store screen: item price, an optional shipping row, an
 * optional option dropdown, a quantity button, then the total and the user's available points. All
 * displayed values come from PurchaseDetailInfoState plus a price string the caller has already
 * formatted. User actions leave only through the two callbacks, so changes show up only after the
 * caller supplies new state. The only local state is the dropdown's open/closed flag. The previews
 * fill LangSet before rendering so that label lookups resolve.
 */
package com.torberex.presentation.store.purchase.ui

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.SelectableItem
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.store.component.CategoryButton
import com.torberex.presentation.store.component.CategoryButtonSize
import com.torberex.presentation.store.purchase.PurchaseDetailInfoState

/**
 * Stateless section. priceByPoint arrives already formatted, while shipping, total and available
 * points are formatted here with toPoint. onOptionSelected receives the tapped index into
 * state.selectableOptions. The dropdown text changes only after the caller marks that item as
 * selected in new state.
 */
@Composable
fun PurchaseDetailSection(
    modifier: Modifier = Modifier,
    priceByPoint: String,
    state: PurchaseDetailInfoState,
    onQuantityButtonClick: () -> Unit = {},
    onOptionSelected: (Int) -> Unit = {}
) {
    Section(
        modifier = modifier,
        title = state.title
    ) {
        LabeledContent(
            label = LangSet["price"],
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = priceByPoint,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font18
            )
        }
        // The shipping row is skipped entirely unless visibleShippingPrice is set, so no empty
        // label row is left behind.
        if (state.visibleShippingPrice) {
            LabeledContent(
                label = LangSet["shipping_cost"],
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = state.shippingPriceByPoint.toPoint(),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font16
                )
            }
        }
        // With no options, the whole row is omitted rather than showing a dropdown with nothing to
        // pick.
        if (state.selectableOptions.isNotEmpty()) {
            LabeledContent(
                label = LangSet["option"],
                modifier = Modifier.fillMaxWidth()
            ) {
                DropdownOptionMenu(
                    options = state.selectableOptions,
                    onOptionSelected = onOptionSelected,
                    default = LangSet["select"]
                )
            }
        }
        LabeledContent(
            label = LangSet["quantity"],
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button only displays the current quantity. Tapping it does not change the
            // quantity here; it just calls onQuantityButtonClick.
            CategoryButton(
                title = state.quantity.toString(),
                size = CategoryButtonSize.S,
                modifier = Modifier.width(80.dp),
                onClick = onQuantityButtonClick
            )
        }
        // Separates the item rows above from the total and points summary below.
        FltDivider()
        // The label colour is overridden to blue so it matches the total value next to it.
        LabeledContent(
            label = LangSet["total"],
            color = TorberexTheme.colors.system.blue,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = state.totalPriceByPoint.toPoint(),
                color = TorberexTheme.colors.system.blue,
                style = TorberexTheme.typos.bold.font24
            )
        }
        // background is applied before padding, so the rounded tinted box includes the 16dp inset
        // around the label and value. Swapping the two calls would put the padding outside the
        // tint.
        LabeledContent(
            label = LangSet["avail_points"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TorberexTheme.colors.overlay.thin,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp)
        ) {
            Text(
                text = state.userAvailablePoints.toPoint(),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font16
            )
        }
    }
}

@ThemePreview
@Composable
private fun PurchaseDetailSectionPreview() {
    // LangSet is filled before TorberexTheme renders the section, because every label in
    // PurchaseDetailSection is looked up from LangSet at composition.
    LangSet.set(
        mapOf(
            "price" to "금액",
            "shipping_cost" to "배송비",
            "option" to "옵션",
            "select" to "선택",
            "quantity" to "수량",
            "total" to "합계",
            "avail_points" to "내 보유 포인트"
        )
    )
    TorberexTheme {
        PurchaseDetailSection(
            priceByPoint = "15,000",
            state = PurchaseDetailInfoState(
                shippingPriceByPoint = 2500,
                selectableOptions = listOf(
                    SelectableItem("0", isSelected = true),
                    SelectableItem("1"),
                    SelectableItem("2")
                ),
                quantity = 1
            )
        )
    }
}

/**
 * The label gets weight(1f), so it takes whatever width remains after the unweighted content is
 * measured. This pushes the content to the right edge. color and style apply only to the label,
 * never to the content.
 */
@Composable
private fun LabeledContent(
    label: String,
    modifier: Modifier = Modifier,
    color: Color = TorberexTheme.colors.label.onBgSecondary,
    style: TextStyle = TorberexTheme.typos.regular.font16,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = color,
            style = style,
            modifier = Modifier.weight(1f)
        )
        // The content is measured first as an unweighted child of the Row, so a wide content slot
        // shrinks the label's share of the width.
        content()
    }
}

@ThemePreview
@Composable
private fun LabeledContentPreview() {
    TorberexTheme {
        LabeledContent(
            modifier = Modifier.fillMaxWidth(),
            label = "Quantity"
        ) {
            Text(text = "1")
        }
    }
}

/**
 * Shows the selected option (or [default] when none is selected) in a single row.
 * - When clicked, the dropdown menu with all options is expanded.
 */
@Composable
internal fun DropdownOptionMenu(
    modifier: Modifier = Modifier,
    options: List<SelectableItem<String>>,
    onOptionSelected: (Int) -> Unit = {},
    default: String = ""
) {
    // expanded is remembered locally and is not part of PurchaseDetailInfoState. It resets to
    // closed whenever this composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // The box's width is held between 90dp and 120dp. wrapContentSize(TopEnd) then aligns the row
    // within that space, and the menu is anchored to this box.
    Box(
        modifier = modifier
            .sizeIn(
                minWidth = 90.dp,
                maxWidth = 120.dp
            )
            .wrapContentSize(Alignment.TopEnd),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable comes before background and padding, so the whole row, padding included, is
        // the tap target. Tapping only opens the menu; closing happens through dismissal or an
        // item click.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first item with isSelected supplies the text, so if several are flagged, the
            // earliest wins. With none flagged, default is shown instead. In the preview, "0" is
            // flagged, so "0" appears.
            val selected = options.find { it.isSelected }?.value ?: default
            Text(
                text = selected,
                color = TorberexTheme.colors.label.onBgPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font14
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The arrow mirrors expanded: it points up while the menu is open and down while it is
            // closed.
            Icon(
                imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = null
            )
        }
        // onDismissRequest resets expanded, so tapping outside the menu closes it without
        // reporting any selection.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // index is the item's position in options, passed unchanged to onOptionSelected. The
            // menu closes right after the callback, whether or not the caller updates the
            // selection.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = option.value,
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

@ThemePreview
@Composable
private fun DropdownOptionMenuPreview() {
    TorberexTheme {
        // One item is flagged as selected, so the row shows its value instead of the default.
        DropdownOptionMenu(
            options = listOf(
                SelectableItem("0", isSelected = true),
                SelectableItem("1"),
                SelectableItem("2")
            )
        )
    }
}
