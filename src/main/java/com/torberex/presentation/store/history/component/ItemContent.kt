/*
 * Renders one purchased store item as a vertical block: a bold title line followed by a column of
 * label/value rows built with LabeledContent, whose label texts come from LangSet lookups. The
 * preview fills LangSet before composing, so those labels resolve when it renders.
 */
package com.torberex.presentation.store.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.ext.displayStatusFor
import com.torberex.presentation.store.model.StorePurchasedItem

@Composable
fun ItemContent(modifier: Modifier = Modifier, item: StorePurchasedItem) {
    Column(modifier = modifier) {
        // The title is capped at one line and ends with an ellipsis, so a long product name never
        // pushes the detail rows down.
        Text(
            text = item.product.title,
            color = TorberexTheme.colors.label.onBgPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TorberexTheme.typos.bold.font16
        )
        Row(verticalAlignment = Alignment.Top) {
            Column {
                // A blank option name (empty or whitespace only) drops the whole option row rather
                // than showing a label with no value.
                if (item.optionName.isNotBlank()) {
                    LabeledContent(
                        LangSet["option"], item.optionName,
                        labelColor = TorberexTheme.colors.label.onBgTertiary,
                        contentColor = TorberexTheme.colors.label.onBgTertiary
                    )
                }
                LabeledContent(
                    LangSet["quantity"], item.quantity.toString()
                )
                // The status text is derived from both the status and the product, so the same
                // status value can read differently for different products.
                LabeledContent(
                    LangSet["status"], item.status.displayStatusFor(
                        product = item.product
                    )
                )
                // The total row is styled apart from the others, with a primary label and blue
                // content, and shows the points formatted by toPoint.
                LabeledContent(
                    label = LangSet["total"], content = item.points.toPoint(),
                    labelColor = TorberexTheme.colors.label.onBgPrimary,
                    contentColor = TorberexTheme.colors.system.blue
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun ItemContentPreview(@PreviewParameter(SampleStoreOrderProvider::class) item: StorePurchasedItem) {
    // LangSet is filled first because ItemContent reads these keys while composing;
    // "paypal_review" is not looked up directly in this file.
    LangSet.set(
        mapOf(
            "option" to "옵션",
            "quantity" to "수량",
            "status" to "상태",
            "total" to "합계",
            "paypal_review" to "처리중"
        )
    )
    TorberexTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .clickable {}
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The surrounding Row mimics a list row: full width, grouped background, a no-op click
            // and 16dp padding.
            ItemContent(item = item)
        }
    }
}
