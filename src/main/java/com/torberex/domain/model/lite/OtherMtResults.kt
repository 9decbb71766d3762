/*
 * Content and its romanized form, with source and destination language records and MtResult
 * entries.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class OtherMtResults(
    val content: String,
    val contentRomanize: String,
    val srcLangInfo: OtherMtLangInfo,
    val dstLangInfo: OtherMtLangInfo,
    val mtList: List<MtResult>,
): DomainModel
