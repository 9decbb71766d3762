package com.torberex.data.model.local

import com.torberex.data.model.DataModel

/**
 * One row of the langSet table: a string key and its text, as LangSetDao stores and reads them.
 */
data class LangSetEntity(
    val key: String,
    val value: String
) : DataModel
