/*
 * Language record holding a numeric id, a name and a code string.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class OtherMtLangInfo(
    val langId: Int,
    val language: String,
    val langCode: String
) : DomainModel
