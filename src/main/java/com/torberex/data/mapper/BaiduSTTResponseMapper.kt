/*
 * Builds the mapper with Mapper's lambda constructor. It copies corpusNo, errMsg, errNo, results
 * and sn unchanged into BaiduSttResult.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.BaiduSTTResponse
import com.torberex.domain.model.translate.BaiduSttResult

val BaiduSTTResponseMapper = Mapper<@JvmSuppressWildcards BaiduSTTResponse, BaiduSttResult> {
    BaiduSttResult(
        corpusNo = it.corpusNo,
        errMsg = it.errMsg,
        errNo = it.errNo,
        results = it.results,
        sn = it.sn
    )
}
