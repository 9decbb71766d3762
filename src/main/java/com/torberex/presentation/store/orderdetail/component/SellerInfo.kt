/*
 * Shows a seller's contact details as a top- and start-aligned column of up to three labeled rows:
 * phone, address and email. Any row whose string is empty or only whitespace is left out, so if
 * all three are blank the column has no children.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun SellerInfo(
    userPhone: String,
    userAddress: String,
    userEmail: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rows keep a fixed order of phone, then address, then email. Each one is tested on
        // its own, so any subset can appear.
        if (userPhone.isNotBlank()) {
            LabeledField(
                label = LangSet.get("tel"),
                field = userPhone
            )
        }
        if (userAddress.isNotBlank()) {
            LabeledField(
                label = LangSet.get("address"),
                field = userAddress
            )
        }

        if (userEmail.isNotBlank()) {
            LabeledField(
                label = LangSet.get("email"),
                field = userEmail
            )
        }
    }
}

@ThemePreview
@Composable
private fun SellerInfoPreview() {
    TorberexTheme {

    }
}
