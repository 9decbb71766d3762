/*
 * Holds a country's id, name and calling code, which is -1 when omitted; being Serializable lets
 * it be written out whole.
 */
package com.torberex.domain.model.country

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class CountryInfoEntity(
    val countryId: Int,
    val countryName: String,
    val callingCode : Int = -1
) : DomainModel, Serializable
