/*
 * Holds one bank entry decoded by kotlinx.serialization, reading the JSON keys bank_code_std,
 * bank_name and bank_status.
 */
package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankResponse(
    @SerialName("bank_code_std")
    val code: String,
    @SerialName("bank_name")
    val name: String,
    @SerialName("bank_status")
    val status: String,
) : DataModel
