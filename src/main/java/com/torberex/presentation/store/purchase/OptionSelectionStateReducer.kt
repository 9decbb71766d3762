/*
 * Stores the bundle option at the given index as the selected purchase option.
 */
package com.torberex.presentation.store.purchase

internal class OptionSelectionStateReducer(
    private val loaded: StorePurchaseState.Loaded,
    private val index: Int
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        return loaded.copy(
            purchaseInfo = loaded.purchaseInfo.copy(
                selectedOption = loaded.itemInfo.options[index]
            )
        )
    }
}
