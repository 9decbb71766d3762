/*
 * Contract for fetching a key-to-text map for a language code.
 */
package com.torberex.data.repository.langset

interface LangSetRemoteDataSource {

    suspend fun getLangSet(langCode: String): Map<String, String>

}
