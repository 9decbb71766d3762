/*
 * Pairs a bank name with its SWIFT code and exposes them as a single domain model value.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class MediaryBankInfoEntity(
    val bankName: String,
    val swiftCode: String
) : DomainModel
