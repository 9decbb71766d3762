/*
 * Builds the first Loaded state from the initial data, combining the purchase bundle, user
 * profile, countries, banks and the quantity list prepared by the caller.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.store.OverseasOrderInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.SelectableItem
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.store.model.Bank
import com.torberex.presentation.store.model.OverseasOrderInfo
import com.torberex.presentation.store.model.toUiModel
import com.torberex.presentation.store.purchase.model.PurchaseBundle

internal class LoadedStateReducer(
    private val bundle: PurchaseBundle,
    private val latestOverseasOrderInfo: OverseasOrderInfoEntity?,
    private val selectableQuantities: List<Int>,
    private val userAvailablePoints: Int,
    private val countries: List<CountryInfoEntity>,
    private val userInfo: UserEntity,
    private val banks: List<Bank>
) : (StorePurchaseState) -> StorePurchaseState {

    override fun invoke(currentState: StorePurchaseState): StorePurchaseState {
        // Any earlier state is discarded; every field is filled from the constructor arguments.
        return StorePurchaseState.Loaded(
            itemInfo = bundle,
            customerInfo = CustomerInfoState(
                isShipping = bundle.isShipping,
                visibleMemo = bundle.memoRequired,
                shippingCountryInfo = countries.find { it.countryId == (userInfo as UserEntity.MeEntity).countryInfo.countryId },
                userEmail = (userInfo as UserEntity.MeEntity).email,
                userPhoneNumber = (userInfo as UserEntity.MeEntity).phone
            ),
            bankAccountInfo = BankAccountState(
                bankList = banks,
                selectableBankList = banks.map { SelectableText(it.bankName) },
                accountCountryInfo = countries.find { it.countryId == (userInfo as UserEntity.MeEntity).countryInfo.countryId }
            ),
            latestOrderInfo = latestOverseasOrderInfo?.toUiModel() ?: OverseasOrderInfo(),
            purchaseInfo = PurchaseDetailInfoState(
                selectableQuantities = selectableQuantities,
                selectableOptions = bundle.options.map { SelectableItem(it.name) },
                userAvailablePoints = userAvailablePoints
            )
        )
    }
}
