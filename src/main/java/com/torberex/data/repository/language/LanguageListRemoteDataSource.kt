/*
 * Declares the remote fetch of LanguageInfo records for a language code.
 */
package com.torberex.data.repository.language

import com.torberex.data.model.local.LanguageInfo

interface LanguageListRemoteDataSource {
    suspend fun getLanguageList(langCode: String):  List<LanguageInfo>
}
