/*
 * Groups a language's numeric id, name and code into one value.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class OtherMtLangInfoEntity(
    val langId: Int,
    val language: String,
    val langCode: String
) : DomainModel
