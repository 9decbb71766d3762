package com.torberex.domain.model.util

import com.torberex.domain.model.DomainModel

/**
 * A bank that store payouts can be sent to: its code and display name.
 */
data class BankEntity(
    val code: String,
    val name: String
) : DomainModel
