/*
 * Gets the string map for a language code by passing the call straight to UtilApi and returning
 * its result as is.
 */
package com.torberex.data.repository.langset.remote

import com.torberex.data.repository.langset.LangSetRemoteDataSource
import com.torberex.data.service.UtilApi

import javax.inject.Inject

class LangSetRemoteDataSourceImpl @Inject constructor(
    private val utilApi: UtilApi
): LangSetRemoteDataSource {

    override suspend fun getLangSet(langCode: String): Map<String, String> {
        return utilApi.getLangSet(langCode)
    }

}
