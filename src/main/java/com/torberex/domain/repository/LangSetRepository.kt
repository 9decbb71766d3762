/*
 * Declares reading, sizing and clearing the stored language set. fetchAndInsertLangSet takes a
 * language code and returns a LangSetStorage.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.langset.LangSetStorage

interface LangSetRepository {

    suspend fun getLangSet(): LangSetStorage

    suspend fun getInAppLangSetSize(): DomainTypeModel<Int>

    suspend fun clear(): None

    suspend fun fetchAndInsertLangSet(langCode: String): LangSetStorage
}
