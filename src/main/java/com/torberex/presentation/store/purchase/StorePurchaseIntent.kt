/*
 * Defines each user action the store purchase screen can emit as a ViewIntent, sealed so a when
 * over it can be exhaustive; single-payload actions are inline value classes, multi-field ones are
 * data classes, and payload-free ones are data objects.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.presentation.store.purchase.ui.InputStateHolder

sealed interface StorePurchaseIntent : ViewIntent {
    @JvmInline
    value class OptionSelected(val value: Int) : StorePurchaseIntent

    @JvmInline
    value class QuantitySelected(val value: Int) : StorePurchaseIntent

    @JvmInline
    value class PurchaseButtonClicked(val value: InputStateHolder.UserInputStateHolder) :
        StorePurchaseIntent

    /**
     * mediaryBankInfo may be null here, while OverseasItemPurchaseButtonClicked requires it.
     */
    data class PurchaseConfirmClicked(
        val inputStateHolder: InputStateHolder,
        val mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder?
    ) : StorePurchaseIntent // 주문 정보 일치 확인 후 최종 구매 버튼 클릭

    @JvmInline
    value class CountrySelected(val value: CountryInfoEntity) :
        StorePurchaseIntent // 해외 전용 현물 결제시 국가 선택

    /**
     * Carries the same payload type as CountrySelected, so only the intent class tells which
     * selection changed.
     */
    @JvmInline
    value class AccountCountryInfoSelected(val value: CountryInfoEntity) :
        StorePurchaseIntent

    @JvmInline
    value class BankSelected(val value: Int) : StorePurchaseIntent // 은행 선택

    /**
     * The number arrives as two separate strings, and no validation happens here.
     */
    data class SearchAccount(
        val accountNumber: String,
        val firstSocialSecurityNumber: String,
        val lastSocialSecurityNumber: String
    ) : StorePurchaseIntent

    data class OverseasItemPurchaseButtonClicked(
        val overseasUserInputStateHolder: InputStateHolder.OverseasUserInputStateHolder,
        val mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder
    ) : StorePurchaseIntent

    data object OnToggleAgreeToInvoice : StorePurchaseIntent

    data object OnClickResetOrderInfo : StorePurchaseIntent

    data object OnClickLoadLatestOrderInfo : StorePurchaseIntent

    data object IdentityVerificationButtonClicked : StorePurchaseIntent

    data object IdentityVerified : StorePurchaseIntent

    data object OnRefresh : StorePurchaseIntent
}
