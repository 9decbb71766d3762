package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.purchase.ui.InputStateHolder

/**
 * OverseasPurchaseAction.kt - 해외 구매 버튼 클릭 이벤트 핸들러.
 *
 * Behavior:
 * - 전달받은 두 InputStateHolder를 각각 해외 사용자 입력/중개 은행 정보 입력 홀더로
 *   캐스팅하여 viewModel.dispatch(OverseasItemPurchaseButtonClicked)로 전송합니다.
 *
 * @param viewModel 인텐트를 전송할 ViewModel 참조
 */
internal class OverseasPurchaseAction(
    private val viewModel: StorePurchaseViewModel,
) : (
    InputStateHolder,
    InputStateHolder,
) -> Unit {
    override fun invoke(
        overseasInput: InputStateHolder,
        mediaryInput: InputStateHolder,
    ) {
        // The casts throw ClassCastException unless the first argument is the overseas holder and
        // the second the mediary bank holder, so argument order matters.
        viewModel.dispatch(
            StorePurchaseIntent.OverseasItemPurchaseButtonClicked(
                overseasInput as InputStateHolder.OverseasUserInputStateHolder,
                mediaryInput as InputStateHolder.MediaryBankInfoInputStateHolder,
            )
        )
    }
}
