/*
 * Pairs a numeric id with two language-set key strings as a domain value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ChatQcReasonLangSetEntity(
    val id: Long,
    val langSetKey: String,
    val subLangSetKey: String,
) : DomainModel
