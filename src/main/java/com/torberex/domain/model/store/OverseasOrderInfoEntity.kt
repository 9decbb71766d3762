/*
 * Holds the data for an overseas order in one immutable DomainModel value: the recipient's name
 * and postal address, phone and email, and bank account details with a list of
 * MediaryBankInfoEntity records. Address country and account country are separate Int ids, so the
 * two can differ.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class OverseasOrderInfoEntity(
    val orderId: Int,
    val userId: Long,
    val addressCountryId: Int,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val region: String,
    val city: String,
    val address: String,
    val zip: String,
    val mediarybankInfoEntities: List<MediaryBankInfoEntity>,
    val swiftCode: String,
    val bankName: String,
    val bankAddress: String,
    val accountNumber: String,
    val accountCountryId: Int,
    val phone: String,
    val email: String,
) : DomainModel
