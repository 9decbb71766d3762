/*
 * Holds two default-constructed bank entries and an invoice-agreement flag that starts false.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.store.model.Bank

data class MediaryBankAccountState(
    val primary: Bank = Bank(),
    val secondary: Bank = Bank(),
    val isAgreeToInvoice: Boolean = false
)
