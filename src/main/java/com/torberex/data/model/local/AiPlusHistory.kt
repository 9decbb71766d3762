/*
 * Room entity for one translation record: the source text, the translated text, both language ids,
 * the document type and the creation time.
 */
package com.torberex.data.model.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torberex.data.model.DataModel

@Entity(
    indices = [Index("docType")]
)
data class AiPlusHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    val content: String,
    val translateContent: String,
    val fromLangId: Int,
    val toLangId: Int,
    val docType: String,
    val createTime: Long
) : DataModel
