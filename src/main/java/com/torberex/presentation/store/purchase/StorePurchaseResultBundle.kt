/*
 * Packs the user, the latest overseas order, countries and banks into a
 * StorePurchaseInitializeBundle, renaming each to the bundle's field names; a null latest order
 * passes through unchanged.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.store.OverseasOrderInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.util.BankEntity
import com.torberex.presentation.store.purchase.model.StorePurchaseInitializeBundle

internal fun storePurchaseInitializeBundle(
    user: UserEntity,
    lastOverseas: OverseasOrderInfoEntity?,
    countries: List<CountryInfoEntity>,
    banks: List<BankEntity>,
): StorePurchaseInitializeBundle {
    return StorePurchaseInitializeBundle(
        userInfo = user,
        latestOrderInfo = lastOverseas,
        countries = countries,
        bankEntities = banks
    )
}
