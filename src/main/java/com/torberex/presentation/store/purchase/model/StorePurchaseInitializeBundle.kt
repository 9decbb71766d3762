/*
 * Carries user, country and bank data, plus an optional latest overseas order, as one plain value.
 */
package com.torberex.presentation.store.purchase.model

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.store.OverseasOrderInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.util.BankEntity

/**
 * Only latestOrderInfo may be null, and no field has a default value.
 */
data class StorePurchaseInitializeBundle(
    val userInfo: UserEntity,
    val latestOrderInfo: OverseasOrderInfoEntity?,
    val countries: List<CountryInfoEntity>,
    val bankEntities: List<BankEntity>
)
