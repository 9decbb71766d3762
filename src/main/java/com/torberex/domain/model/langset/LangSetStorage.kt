package com.torberex.domain.model.langset

import com.torberex.domain.model.DomainModel

/**
 * The app's string table: key to text in the system language.
 */
data class LangSetStorage(
    val data: Map<String, String>
) : DomainModel
