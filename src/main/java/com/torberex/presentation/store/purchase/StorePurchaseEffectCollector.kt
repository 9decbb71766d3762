/*
 * Turns each StorePurchaseEffect from the ViewModel into a side effect on the fragment: a screen
 * change, an alert dialog, or writes into the three input state holders given to the constructor.
 * The form holders are changed here directly, not through StorePurchaseState, so a reset or
 * restored order shows up wherever those holder instances are read. The Builder fills each dialog,
 * and its buttons are bound to small action classes. Only the purchase confirmation's yes button
 * gets the viewModel.
 */
package com.torberex.presentation.store.purchase

import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * StorePurchaseEffectCollector.kt - StorePurchaseEffect를 수집하여
 * 네비게이션·다이얼로그·입력 상태 변경 등 사이드 이펙트를 처리하는 FlowCollector.
 *
 * Behavior:
 * - NavigateToNiceCheck: Nice 본인 인증 화면으로 이동
 * - ShowPurchaseDialog: 구매 확인 다이얼로그 표시 (예 → PurchaseConfirmAction)
 * - NavigateToDonationThanks: 기부 감사 화면으로 이동
 * - ShowEventApplied: 이벤트 적용 완료 알림 다이얼로그 표시
 * - ShowPurchaseSuccess: 구매 완료 다이얼로그 표시 (구매내역 보기 or 평가 후 복귀)
 * - RestoreLatestOrderInfo: 최신 주문 정보로 해외 구매 폼을 채움
 * - ResetOrderInfo: 해외 구매 폼 초기화 + 이메일 설정 + 키보드 숨김
 * - UpdateIdentifiedInfo: 인증된 이름/전화번호로 입력 상태 업데이트
 */
internal class StorePurchaseEffectCollector(
    private val fragment: StorePurchaseFragment,
    private val overseasInputStateHolder: InputStateHolder.OverseasUserInputStateHolder,
    private val mediaryBankStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder,
    private val inputStateHolder: InputStateHolder.UserInputStateHolder,
    private val viewModel: StorePurchaseViewModel,
) : FlowCollector<StorePurchaseEffect> {
    /**
     * Each branch touches only the targets named in it. No branch dispatches an intent directly.
     */
    override suspend fun emit(effect: StorePurchaseEffect) {
        when (effect) {
            is StorePurchaseEffect.NavigateToNiceCheck -> {
                // effect.value goes in as the only argument of the generated Safe Args direction
                // to the Nice check screen.
                fragment.navigate(
                    StorePurchaseFragmentDirections.actionStorePurchaseToNiceCheck(
                        effect.value,
                    )
                )
            }

            is StorePurchaseEffect.ShowPurchaseDialog -> {
                val spec = Builder().apply {
                    message = effect.message
                    positiveText = LangSet["yes"]
                    negativeText = LangSet["no"]
                    // Only the yes button gets a listener. It hands the whole effect to
                    // PurchaseConfirmClickAction.
                    positiveClicked = DialogButtonClickListener(
                        PurchaseConfirmClickAction(
                            viewModel = viewModel,
                            effect = effect,
                        )
                    )
                }.build()
                // The yes action gets the whole effect. The no button only gets its label, with no
                // click listener.
                fragment.showAlert(spec)
            }

            is StorePurchaseEffect.NavigateToDonationThanks -> {
                fragment.navigate(
                    StorePurchaseFragmentDirections.actionStorePurchaseToDonationThanks(
                        userName = effect.userName,
                        productName = effect.productName,
                        donatedPoint = effect.donatedPoint,
                    )
                )
            }
            // This is matched by equality instead of with is, so ShowEventApplied is handled as a
            // single object with no payload. It has one OK button, which starts the rating flow.
            StorePurchaseEffect.ShowEventApplied -> {
                val spec = Builder().apply {
                    message = LangSet["applied_to_event"]
                    positiveText = LangSet["ok"]
                    positiveClicked = DialogButtonClickListener(
                        EventAppliedOkAction(
                            fragment = fragment,
                        )
                    )
                }.build()
                fragment.showAlert(spec)
            }
            is StorePurchaseEffect.ShowPurchaseSuccess -> {
                val spec = Builder().apply {
                    message = LangSet["show_order"]
                    positiveText = LangSet["ok"]
                    negativeText = LangSet["cancel"]
                    // On OK, the history screen opens and the back stack pops up to the store
                    // screen. On cancel, the rating flow starts first, then it pops back to the
                    // store screen without removing it.
                    positiveClicked = DialogButtonClickListener(
                        OpenStoreHistoryAction(
                            fragment = fragment,
                        )
                    )
                    negativeClicked = DialogButtonClickListener(
                        PopBackRatingAction(
                            fragment = fragment,
                        )
                    )
                    // Only this dialog sets cancelable to false. The other two alerts leave it at
                    // the Builder default.
                    cancelable = false
                }.build()
                fragment.showAlert(spec)
            }
            is StorePurchaseEffect.RestoreLatestOrderInfo -> {
                // Both overseas holders and the restored order payload are passed to
                // loadLatestOrderInfo together.
                loadLatestOrderInfo(
                    overseasInputStateHolder,
                    mediaryBankStateHolder,
                    effect.value,
                )
            }
            is StorePurchaseEffect.ResetOrderInfo -> {
                // Both overseas forms are cleared first. The email is set after clear(), so the
                // holder ends with effect.value as its email whatever clear() resets.
                overseasInputStateHolder.clear()
                overseasInputStateHolder.email = effect.value

                mediaryBankStateHolder.clear()
                fragment.hideKeyboard()
            }
            is StorePurchaseEffect.UpdateIdentifiedInfo -> {
                // Only the domestic UserInputStateHolder gets the identified name and phone
                // number. The overseas and intermediary bank holders stay as they are.
                inputStateHolder.name = effect.identifiedUsername
                inputStateHolder.phoneNumber = effect.identifiedPhoneNumber
            }
        }
    }
}
