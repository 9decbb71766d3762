/*
 * Fetches the language list from the remote util API for a given language code and converts each
 * returned item into a LanguageInfo, keeping the API's order.
 */
package com.torberex.data.repository.language.remote

import com.torberex.data.model.local.LanguageInfo
import com.torberex.data.model.remote.toExternalModel
import com.torberex.data.repository.language.LanguageListRemoteDataSource
import com.torberex.data.service.UtilApi
import javax.inject.Inject

class LanguageListRemoteDataSourceImpl @Inject constructor(
    private val utilApi: UtilApi
) : LanguageListRemoteDataSource {
    override suspend fun getLanguageList(langCode: String): List<LanguageInfo> {
        return utilApi.getLangList(langCode).map { it.toExternalModel() }
    }
}
