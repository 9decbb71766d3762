/*
 * Holds immutable UI state for entering a bank account. Every field defaults to empty, false or
 * null, so a fresh instance has no bank selected and the search button disabled.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.store.model.Bank

data class BankAccountState(
    val bankList: List<Bank> = emptyList(),
    val selectableBankList: List<SelectableText> = emptyList(),
    val accountHolderName: String = "",
    val enableAccountSearchButton: Boolean = false,
    val selectedBank: Bank? = null,
    val accountCountryInfo: CountryInfoEntity? = null,
)
