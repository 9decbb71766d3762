/*
 * Decodes a bank account's holder name from JSON; a missing key makes decoding fail.
 */
package com.torberex.data.model.remote.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccountResponse(
    @SerialName("account_holder_name") val accountHolder: String
)
