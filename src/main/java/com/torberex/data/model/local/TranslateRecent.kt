/*
 * Holds one stored translation: source and translated text, both language ids, a bookmark flag and
 * a creation time.
 */
package com.torberex.data.model.local

import com.torberex.data.model.DataModel

data class TranslateRecent(
    var id: Long = 0,
    var key: String,
    val content: String,
    val translateContent: String,
    var isBookmark: Boolean,
    val fromLangId: Int,
    val toLangId: Int,
    val createTime: Long
) : DataModel
