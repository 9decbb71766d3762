/*
 * Decoded pair of counts; the key pf_prg maps to pfPrg, and either key missing yields zero.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PfCountResponse(
    val pf: Int = 0,
    @SerialName("pf_prg")
    val pfPrg: Int = 0
) : DataModel
