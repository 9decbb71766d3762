package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * @param errMsg Error message
 * @param errNo Error code
 * @param results List of recognized text
 */
data class BaiduSttResult(
    val corpusNo: String,
    val errMsg: String,
    val errNo: Int,
    val results: List<String>,
    val sn: String
) : DomainModel
