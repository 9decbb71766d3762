/*
 * Renders a store order's purchase details as a top- and start-aligned column of labeled rows,
 * with each label looked up from LangSet by key and each value read from one StoreOrderDetail. The
 * order number, purchase date, quantity and price rows are always present. The option, status,
 * courier and tracking rows appear only when their data or the product type applies. The tracking
 * number row also copies that number to the clipboard when clicked.
 */
package com.torberex.presentation.store.orderdetail.component

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.store.ext.displayStatusFor
import com.torberex.presentation.store.model.StoreOrderDetail

/**
 * context defaults to LocalContext.current, which is read during composition, and is used only for
 * the clipboard copy.
 */
@Composable
fun PurchaseInfo(
    modifier: Modifier = Modifier,
    details: StoreOrderDetail,
    context: Context = LocalContext.current
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LabeledField(
            label = LangSet.get("order_num"),
            field = details.orderNumber
        )

        // orderTimestamp.value is formatted by DateUtils with the YMD_PERIOD_HH_MM pattern.
        LabeledField(
            label = LangSet.get("date_purchase"),
            field = DateUtils.format(details.orderTimestamp.value, DateUtils.DatePattern.YMD_PERIOD_HH_MM)
        )

        // This check uses isNotEmpty, not isNotBlank, so an option name made only of spaces still
        // gets a row, unlike the courier fields below.
        if (details.optionName.isNotEmpty()) {
            LabeledField(
                label = LangSet.get("option"),
                field = details.optionName
            )
        }

        LabeledField(
            label = LangSet.get("quantity"),
            field = details.quantity.toString(),
        )

        // Only the color of getFieldTextStyle() is replaced, with the theme's system blue, so the
        // price keeps every other attribute of the usual field style.
        LabeledField(
            label = LangSet.get("price"),
            field = details.points.toPoint(),
            fieldTextStyle = getFieldTextStyle().copy(color = TorberexTheme.colors.system.blue)
        )

        // The status row is shown only for Paypal, KoreanBank and OtoCoupon products, and every
        // other type skips it. The list is rebuilt on each recomposition.
        if (
            listOf(
                StoreItemType.Paypal,
                StoreItemType.KoreanBank,
                StoreItemType.OtoCoupon
            ).contains(details.product.type)
        ) {
            // The status text comes from both the order status and the product, through
            // displayStatusFor.
            LabeledField(
                label = LangSet.get("status"),
                field = details.status.displayStatusFor(details.product)
            )
        }

        if (details.expressCompany.isNotBlank()) {
            LabeledField(
                label = LangSet.get("exp_comp"),
                field = details.expressCompany
            )
        }

        // The click handler is passed as valueModifier rather than on the whole row, and it copies
        // details.expressNumber through the copyToClipboard extension on context.
        if (details.expressNumber.isNotBlank()) {
            LabeledField(
                label = LangSet.get("exp_order"),
                field = details.expressNumber,
                valueModifier = Modifier
                    .clickable {
                        context.copyToClipboard(details.expressNumber)
                    }
            )
        }
    }
}

@ThemePreview
@Composable
private fun PurchaseInfoPreview() {
    TorberexTheme {
        
    }
}
