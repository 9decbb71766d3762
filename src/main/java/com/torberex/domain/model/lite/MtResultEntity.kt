package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

/**
 * 상세 정보
 */
data class MtResultEntity(
    val mtType: String,
    val mtContent: String,
    val mtContentRomanize: String,
    val mtColorLight: String,
    val mtColorDark: String
) : DomainModel
