/*
 * Holds a source text, its translation, both language ids and creation time.
 */
package com.torberex.data.model.entity

import com.torberex.data.model.DataModel

/**
 * Only id, key and isBookmark are var, so only they can change after construction.
 */
data class TranslateRecentEntity(
    var id: Long = 0L,
    var key: String,
    val content: String,
    val translateContent: String,
    var isBookmark: Boolean,
    val fromLangId: Int,
    val toLangId: Int,
    val createTime: Long
) : DataModel
