package com.torberex.presentation.store.purchase

/**
 * QuantitySelectedAction.kt - 구매 수량 선택 시 호출되는 액션.
 *
 * Behavior:
 * - 선택된 인덱스로 Loaded 상태의 purchaseInfo.selectableQuantities에서 수량을 꺼내
 *   viewModel.dispatch(QuantitySelected)로 전송합니다.
 *
 * @param viewModel 인텐트를 전송할 ViewModel 참조
 * @param uiState 현재 StorePurchaseState (Loaded 상태를 전제)
 */
internal class QuantitySelectedAction(
    private val viewModel: StorePurchaseViewModel,
    private val uiState: StorePurchaseState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index is a position in the list, not a quantity. For example, with [1, 5, 10], index
        // 1 dispatches 5. An out-of-range index throws.
        val quantity = (uiState as StorePurchaseState.Loaded)
            .purchaseInfo
            .selectableQuantities[index]

        viewModel.dispatch(StorePurchaseIntent.QuantitySelected(quantity))
    }
}
