/*
 * Pairs a source and a target text with their language ids.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class ElasticSearchResult(
    val fromLangId: Int,
    val toLangId: Int,
    val contentFrom: String,
    val contentTo: String
) : DomainModel
