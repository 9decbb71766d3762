/*
 * Pairs text and its romanization with source and target languages and a list of
 * machine-translation results.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class OtherMtResultsEntity(
    val content: String,
    val contentRomanize: String,
    val srcLangInfo: OtherMtLangInfoEntity,
    val dstLangInfo: OtherMtLangInfoEntity,
    val mtList: List<MtResultEntity>
) : DomainModel
