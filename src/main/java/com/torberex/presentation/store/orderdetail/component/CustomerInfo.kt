/*
 * Shows an order's customer details as a vertical stack of LabeledField rows, one per attribute of
 * the given StoreOrderDetail. Name and phone rows are always drawn. Every other row appears only
 * when its value is not blank, so an order with only a name and a phone yields exactly two rows.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.StoreOrderDetail
import com.torberex.presentation.store.model.mockStoreOrderDetail

@Composable
fun CustomerInfo(
    details: StoreOrderDetail,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Name and phone have no blank check, so an empty value still draws a row with an empty
        // value column.
        LabeledField(
            label = LangSet["name"],
            field = details.customerName
        )

        LabeledField(
            label = LangSet["tel"],
            field = details.customerPhoneNumber
        )

        // isNotBlank also hides values made only of whitespace, so " " gives no row.
        if (details.customerEmail.isNotBlank()) {
            LabeledField(
                label = LangSet["email"],
                field = details.customerEmail
            )
        }

        if (details.customerCashOutId.isNotBlank()) {
            LabeledField(
                label = when (details.product.type) {
                    StoreItemType.Paypal -> "Paypal ID"
                    StoreItemType.Alipay -> "支付宝账户"
                    else -> "CashOut ID"
                },
                field = details.customerCashOutId
            )
        }

        if (details.customerCountryName.isNotBlank()) {
            LabeledField(
                label = LangSet["country"],
                field = details.customerCountryName
            )
        }

        if (details.customerZipCode.isNotBlank()) {
            LabeledField(
                label = LangSet["zip"],
                field = details.customerZipCode
            )
        }

        if (details.customerAddress.isNotBlank()) {
            LabeledField(
                label = LangSet["address"],
                field = details.customerAddress
            )
        }

        if (details.customerMemo.isNotBlank()) {
            LabeledField(
                label = LangSet["memo"],
                field = details.customerMemo
            )
        }
    }
}

/**
 * Previews the section filled from mockStoreOrderDetail inside TorberexTheme, so the default text
 * styles read the app theme.
 */
@ThemePreview
@Composable
private fun CustomerInfoPreview() {
    TorberexTheme {
        CustomerInfo(details = mockStoreOrderDetail)
    }
}
