/*
 * Wraps the response's checksum string in a CheckSum. @JvmSuppressWildcards keeps wildcards out of
 * the generic type in Java signatures.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.AuthCheckSumResponse
import com.torberex.domain.model.auth.CheckSum

object AuthCheckSumResponseMapper : Mapper<@JvmSuppressWildcards AuthCheckSumResponse, CheckSum> {
    override fun mapDomain(input: AuthCheckSumResponse): CheckSum {
        return CheckSum(input.checksum)
    }
}
