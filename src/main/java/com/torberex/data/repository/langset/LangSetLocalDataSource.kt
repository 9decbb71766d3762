/*
 * Contract for the local store of language-set strings: read all as LangSetStorage, count rows,
 * clear, and bulk insert, with the write operations returning None.
 */
package com.torberex.data.repository.langset

import com.torberex.data.model.local.LangSetEntity
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.langset.LangSetStorage

interface LangSetLocalDataSource {

    suspend fun getLangSet(): LangSetStorage

    suspend fun getInAppLangSetSize(): DomainTypeModel<Int>

    suspend fun clear(): None

    suspend fun insertAll(langSetEntities: List<LangSetEntity>): None

}
