/*
 * Shows the bottom purchase panel for overseas buyers: an invoice-agreement checkbox and a
 * full-width purchase button inside an elevated card. The section keeps no state of its own. The
 * checkbox shows isAgreeToInvoice and reports taps through onToggleAgree, so the caller must flip
 * that flag. The two input state holders default to remembered instances and are handed unchanged
 * to onPurchaseClick, which is where the caller reads the user's entries.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltCheckBox
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.purchase.ui.InputStateHolder.MediaryBankInfoInputStateHolder
import com.torberex.presentation.store.purchase.ui.InputStateHolder.OverseasUserInputStateHolder

@Composable
fun OverseasItemPurchaseSection(
    modifier: Modifier = Modifier,
    purchaseText: String,
    purchaseQuantity: Int,
    isAgreeToInvoice: Boolean,
    hasPurchasedTried: Boolean,
    overseasInputState: OverseasUserInputStateHolder = rememberOverseasInputStateHolder(),
    mediaryInputState: MediaryBankInfoInputStateHolder = rememberMediaryBankInfoInputStateHolder(),
    onToggleAgree: () -> Unit = {},
    onPurchaseClick: (
        overseasInput: InputStateHolder,
        mediaryBankInput: InputStateHolder
    ) -> Unit = {_, _ ->},
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 24.dp,
        )
    ) {
        Column(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(space16)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The new checked value from the checkbox is dropped and only onToggleAgree is
                // called, so the box changes only when the parent passes back a different
                // isAgreeToInvoice.
                FltCheckBox(
                    checked = isAgreeToInvoice,
                    onCheckedChanged = { onToggleAgree() }
                )
                // The label is looked up by key from LangSet, so it shows whatever that key maps
                // to when this composes.
                Text(text = LangSet.get("str_abroad_agreement_txt"))
            }
            Spacer(modifier = Modifier.size(space16))
            // The click passes both holders to onPurchaseClick whether or not the agreement box is
            // checked.
            FltFilledButton(
                onClick = {
                    onPurchaseClick(overseasInputState, mediaryInputState)
                },
                size = ButtonSize.L,
                modifier = Modifier.fillMaxWidth(),
                enabled = purchaseQuantity > 0 || overseasInputState.isEveryOverseasUserInputValid() || !hasPurchasedTried
            ) {
                Text(
                    text = purchaseText,
                    style = TorberexTheme.typos.regular.font16
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun BottomPurchaseOverseasItemPreview() {
    // Seeds LangSet with both keys so the label and the button text resolve in the preview.
    // Quantity 1 makes the button appear enabled.
    LangSet.set(mapOf(
        "exchange" to "교환하기",
        "str_abroad_agreement_txt" to "위 내용의 청구서 발행에 동의하며, 이는 청구서에 대한 서명을 포함하는 것임을 확인합니다."
    ))
    TorberexTheme {
        OverseasItemPurchaseSection(
            purchaseQuantity = 1,
            isAgreeToInvoice = false,
            hasPurchasedTried = false,
            purchaseText = LangSet.get("exchange")
        )
    }
}
