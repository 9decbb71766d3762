/*
 * Marks one bank as chosen, both as the selected Bank and as the single highlighted entry in the
 * selectable list.
 */
package com.torberex.presentation.store.purchase

internal class BankSelectionStateReducer(
    private val loaded: StorePurchaseState.Loaded,
    private val index: Int
) : (StorePurchaseState) -> StorePurchaseState {
    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        // Both lists are indexed by the same value, so bankList and selectableBankList must stay
        // in the same order. An index outside bankList throws.
        return loaded.copy(
            bankAccountInfo = loaded.bankAccountInfo.copy(
                selectedBank = loaded.bankAccountInfo.bankList[index],
                selectableBankList = loaded.bankAccountInfo.selectableBankList.mapIndexed { idx, state ->
                    state.copy(selected = idx == index)
                }
            )
        )
    }
}
