/*
 * Takes the two input holders from the overseas purchase form and dispatches them as an
 * OverseasItemPurchaseButtonClicked intent.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

class OverseasPurchaseClickListener(private val viewModel: StorePurchaseViewModel) :
    (InputStateHolder, InputStateHolder) -> Unit {
    override fun invoke(
        overseasInput: InputStateHolder,
        mediaryInput: InputStateHolder
    ) {
        // The parameters are declared with the base type but are hard-cast, so passing any other
        // subtype throws ClassCastException.
        viewModel.dispatch(
            StorePurchaseIntent.OverseasItemPurchaseButtonClicked(
                overseasInput as InputStateHolder.OverseasUserInputStateHolder,
                mediaryInput as InputStateHolder.MediaryBankInfoInputStateHolder
            )
        )
    }
}
